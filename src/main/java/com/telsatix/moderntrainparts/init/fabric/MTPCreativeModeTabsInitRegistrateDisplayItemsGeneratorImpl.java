/*
 * Hands the check of whether a Registrate entry belongs to a given tab key straight to
 * CreateRegistrate, adding no logic of its own.
 */
package com.telsatix.moderntrainparts.init.fabric;

import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.util.entry.RegistryEntry;

import net.minecraft.class_1761;
import net.minecraft.class_5321;

public class MTPCreativeModeTabsInitRegistrateDisplayItemsGeneratorImpl {
	public static boolean isInCreativeTab(RegistryEntry<?> entry, class_5321<class_1761> tabKey) {
		return CreateRegistrate.isInCreativeTab(entry, tabKey);
	}
}
