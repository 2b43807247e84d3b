// Stand-in for Minecraft's ItemStack: an item, a count and an optional NBT tag.
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
	private final Item item;
	private int count;
	private CompoundTag tag;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public static ItemStack of(CompoundTag saved) {
		Item item = BuiltInRegistries.f_257033_.get(ResourceLocation.tryParse(saved.m_128461_("id")));
		ItemStack s = new ItemStack(item, saved.m_128445_("Count"));
		if (saved.contains("tag", 10))
			s.tag = saved.m_128469_("tag").copy();
		return s;
	}

	public CompoundTag save(CompoundTag out) {
		out.m_128359_("id", BuiltInRegistries.f_257033_.getKey(m_41720_()).toString());
		out.m_128344_("Count", (byte) count);
		if (tag != null)
			out.m_128365_("tag", tag.copy());
		return out;
	}

	public boolean m_41619_() {
		return item == null || item == Items.AIR || count <= 0;
	}

	public Item m_41720_() {
		return m_41619_() ? Items.AIR : item;
	}

	public boolean is(TagKey<Item> t) {
		return BuiltInRegistries.f_257033_.isInTag(t, m_41720_());
	}

	public int m_41613_() {
		return m_41619_() ? 0 : count;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public void m_41774_(int n) {
		count -= n;
	}

	public int getMaxStackSize() {
		return m_41720_().getMaxStackSize();
	}

	public ItemStack m_41777_() {
		if (m_41619_())
			return f_41583_;
		ItemStack s = new ItemStack(item, count);
		if (tag != null)
			s.tag = tag.copy();
		return s;
	}

	public CompoundTag m_41783_() {
		return tag;
	}

	public boolean m_41782_() {
		return !m_41619_() && tag != null && !tag.isEmpty();
	}

	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	public void m_41751_(CompoundTag tag) {
		this.tag = tag;
	}

	/**
	 * Calls straight into the item; the game first passes when an adventure-mode player may not
	 * place on the clicked block, and counts a use statistic on success.
	 */
	public InteractionResult useOn(UseOnContext ctx) {
		return m_41720_().m_6225_(ctx);
	}

	public static boolean isSameItem(ItemStack a, ItemStack b) {
		return a.m_41720_() == b.m_41720_();
	}

	public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
		return isSameItem(a, b) && (a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag));
	}

	public static boolean matches(ItemStack a, ItemStack b) {
		return a.m_41619_() && b.m_41619_() || a.m_41613_() == b.m_41613_() && isSameItemSameTags(a, b);
	}

	@Override
	public String toString() {
		return m_41613_() + " " + m_41720_();
	}
}
