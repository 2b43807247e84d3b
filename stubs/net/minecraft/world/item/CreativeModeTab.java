// Stand-in for Minecraft's CreativeModeTab: title, icon and a generator that lists the tab's items.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
	private final Component displayName;
	private final Supplier<ItemStack> iconGenerator;
	private final DisplayItemsGenerator displayItemsGenerator;
	private List<ItemStack> displayItems = new ArrayList<>();
	private ItemStack icon;

	CreativeModeTab(Component displayName, Supplier<ItemStack> icon, DisplayItemsGenerator generator) {
		this.displayName = displayName;
		this.iconGenerator = icon;
		this.displayItemsGenerator = generator;
	}

	public Component getDisplayName() {
		return displayName;
	}

	public ItemStack getIconItem() {
		if (icon == null)
			icon = iconGenerator.get();
		return icon;
	}

	// Runs the generator; what it accepts (one item per stack) becomes the tab's list.
	public void buildContents(ItemDisplayParameters parameters) {
		List<ItemStack> tab = new ArrayList<>();
		// Keeps repeated stacks; the game throws when the same item with the same tag is added
		// twice.
		displayItemsGenerator.accept(parameters, stack -> {
			if (stack.m_41613_() != 1)
				throw new IllegalArgumentException("Stack size must be exactly 1");
			tab.add(stack);
		});
		displayItems = tab;
	}

	public Collection<ItemStack> getDisplayItems() {
		return Collections.unmodifiableList(displayItems);
	}

	/**
	 * Carries only the permission flag; the game's parameters also hold the enabled features and a
	 * registry lookup.
	 */
	public record ItemDisplayParameters(boolean hasPermissions) {
	}

	@FunctionalInterface
	public interface DisplayItemsGenerator {
		void accept(ItemDisplayParameters parameters, Output output);
	}

	@FunctionalInterface
	public interface Output {
		void accept(ItemStack stack);

		default void accept(ItemLike item) {
			accept(new ItemStack(item));
		}
	}

	public static class Builder {
		private Component displayName = Component.empty();
		private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
		private DisplayItemsGenerator displayItemsGenerator = (p, o) -> {
		};

		public Builder m_257941_(Component title) {
			displayName = title;
			return this;
		}

		public Builder m_257737_(Supplier<ItemStack> icon) {
			iconGenerator = icon;
			return this;
		}

		public Builder m_257501_(DisplayItemsGenerator generator) {
			displayItemsGenerator = generator;
			return this;
		}

		public CreativeModeTab m_257652_() {
			return new CreativeModeTab(displayName, iconGenerator, displayItemsGenerator);
		}
	}
}
