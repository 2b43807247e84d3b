/*
 * Builds and registers the mod's one item group, "main", when the class loads, and exposes its key
 * as the base tab. The group gets a translated title, the pantograph block's stack as its icon,
 * and a display-items generator scoped to the main tab. The static field calls register, so the
 * key is ready before getBaseTabKey is used.
 */
package com.telsatix.moderntrainparts.init.fabric;

import com.telsatix.moderntrainparts.Moderntrainparts;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.telsatix.moderntrainparts.init.MTPCreativeModeTabsInit;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * See {@link MTPCreativeModeTabsInit}.
 */
public class MTPCreativeModeTabsInitImpl {
	private static final MTPCreativeModeTabsInit.TabInfo MAIN_TAB = register(
			"main",
			() -> FabricItemGroup.builder()
					.method_47321(class_2561.method_43471("itemGroup.moderntrainparts"))
					.method_47320(() -> MTPBlockinit.PANTOGRAPH.asStack())
					.method_47317(new MTPCreativeModeTabsInit.RegistrateDisplayItemsGenerator(MTPCreativeModeTabsInit.Tabs.MAIN))
					.method_47324());

	/**
	 * The main tab acts as the single base tab.
	 */
	public static class_5321<class_1761> getBaseTabKey() {
		return MAIN_TAB.key();
	}

	/**
	 * Makes the key from the mod's resource location, calls the supplier to build the tab, and
	 * registers it under that key. It returns both the key and the instance.
	 */
	private static MTPCreativeModeTabsInit.TabInfo register(String name, Supplier<class_1761> makeTab) {
		class_2960 loc = Moderntrainparts.asResource(name);
		class_5321<class_1761> tabKey = class_5321.method_29179(class_7924.field_44688, loc);
		class_1761 tab = makeTab.get();
		class_2378.method_39197(class_7923.field_44687, tabKey, tab);
		return new MTPCreativeModeTabsInit.TabInfo(tabKey, tab);
	}
}
