// Stand-in for Minecraft's BlockLootSubProvider: block loot tables, each dropping one item.
package net.minecraft.data.loot;

import java.util.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public abstract class BlockLootSubProvider {
	// The item each block with a table drops when broken (and survives the explosion, if any).
	public final Map<Block, Item> drops = new LinkedHashMap<>();

	// dropOther
	public void m_246125_(Block block, ItemLike drop) {
		drops.put(block, drop.asItem());
	}
}
