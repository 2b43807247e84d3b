// Stand-in for Create's CreateRegistrate: a Registrate that also records the creative tab current when each entry is declared.
package com.simibubi.create.foundation.data;

import com.tterrag.registrate.AbstractRegistrate;
import com.tterrag.registrate.builders.AbstractBuilder;
import com.tterrag.registrate.util.entry.RegistryEntry;
import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public class CreateRegistrate extends AbstractRegistrate<CreateRegistrate> {
	private static final Map<RegistryEntry<?>, ResourceKey<CreativeModeTab>> TAB_LOOKUP = new IdentityHashMap<>();
	private ResourceKey<CreativeModeTab> currentTab;

	protected CreateRegistrate(String modid) {
		super(modid);
	}

	public static CreateRegistrate create(String modid) {
		return new CreateRegistrate(modid);
	}

	public CreateRegistrate setCreativeTab(ResourceKey<CreativeModeTab> tab) {
		currentTab = tab;
		return this;
	}

	public static boolean isInCreativeTab(RegistryEntry<?> entry, ResourceKey<CreativeModeTab> tab) {
		return tab.equals(TAB_LOOKUP.get(entry));
	}

	@Override
	public <B extends AbstractBuilder<?, ?, ?, ?>> B declare(B builder) {
		// Every declared builder's entry is recorded here, while Create records the current tab
		// only for item entries.
		if (currentTab != null) TAB_LOOKUP.put(builder.getEntry(), currentTab);
		return builder;
	}
}
