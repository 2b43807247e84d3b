/*
 * Fabric entry point for the mod. It runs the shared setup, registers the configs and the common
 * Fabric events, and gives shared code static hooks to finish Registrate registration, set the
 * creative tab and register config specs under the id "moderntrainparts".
 */
package com.telsatix.moderntrainparts.fabric;

import com.telsatix.moderntrainparts.Moderntrainparts;
import com.telsatix.moderntrainparts.config.fabric.MTPConfigsImpl;
import com.telsatix.moderntrainparts.fabric.events.CommonEventsFabric;
import com.telsatix.moderntrainparts.init.fabric.MTPCreativeModeTabsInitImpl;

import fuzs.forgeconfigapiport.api.config.v2.ForgeConfigRegistry;

import net.fabricmc.api.ModInitializer;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModerntrainpartsImpl implements ModInitializer {

    public void onInitialize() {
        Moderntrainparts.init();
        // Configs are registered after the shared init has run.
        MTPConfigsImpl.register();
        CommonEventsFabric.init();
    }

    public static void finalizeRegistrate() {
        Moderntrainparts.registrate().register();
    }

    public static void useBaseTab() {
        // Items registered after this call use the base creative tab key.
        Moderntrainparts.registrate().setCreativeTab(MTPCreativeModeTabsInitImpl.getBaseTabKey());
    }

    /**
     * Registers the spec through the Forge config API port, which lets Forge-style configs load on
     * Fabric.
     */
    public static void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        ForgeConfigRegistry.INSTANCE.register("moderntrainparts", type, spec);
    }
}
