// Stand-in for Create's AllTags: the create-namespace item tags the mod uses.
package com.simibubi.create;

import java.util.Locale;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class AllTags {
	public enum AllItemTags {
		CONTRAPTION_CONTROLLED;

		public final TagKey<Item> tag = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("create", name().toLowerCase(Locale.ROOT)));
	}
}
