// Stand-in for Registrate's RegistrateBlockLootTables: the block loot of a registrate, as JSON.
package com.tterrag.registrate.providers.loot;

import com.google.gson.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;

public class RegistrateBlockLootTables extends BlockLootSubProvider {
	/**
	 * Only a single-item drop with the survives_explosion condition, the shape vanilla's dropSelf
	 * gives, can be expressed here.
	 */
	public JsonObject toJson(Block block) {
		JsonObject table = new JsonObject();
		table.addProperty("type", "minecraft:block");
		Item item = drops.get(block);
		if (item == null) return table;
		JsonObject entry = new JsonObject(), cond = new JsonObject(), pool = new JsonObject();
		entry.addProperty("type", "minecraft:item");
		entry.addProperty("name", BuiltInRegistries.f_257033_.getKey(item).toString());
		cond.addProperty("condition", "minecraft:survives_explosion");
		pool.addProperty("rolls", 1.0);
		pool.addProperty("bonus_rolls", 0.0);
		pool.add("entries", arr(entry));
		pool.add("conditions", arr(cond));
		table.add("pools", arr(pool));
		return table;
	}

	private static JsonArray arr(JsonObject o) {
		JsonArray a = new JsonArray();
		a.add(o);
		return a;
	}
}
