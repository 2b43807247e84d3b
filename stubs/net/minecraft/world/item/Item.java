// Stand-in for Minecraft's Item: item settings and the overridable use hooks.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	private final int maxStackSize;
	private String descriptionId;

	public Item(Properties properties) {
		this.maxStackSize = properties.maxStackSize;
	}

	public InteractionResult m_6225_(UseOnContext ctx) {
		return InteractionResult.PASS;
	}

	/**
	 * Always false; the game returns true for enchanted stacks.
	 */
	public boolean m_5812_(ItemStack stack) {
		return false;
	}

	public int getMaxStackSize() {
		return maxStackSize;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public String getDescriptionId() {
		if (descriptionId == null)
			descriptionId = BuiltInRegistries.f_257033_.getKey(this).toLanguageKey("item");
		return descriptionId;
	}

	@Override
	public String toString() {
		return BuiltInRegistries.f_257033_.getKey(this).m_135815_();
	}

	public static class Properties {
		int maxStackSize = 64;
	}
}
