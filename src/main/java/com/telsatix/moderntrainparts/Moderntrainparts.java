package com.telsatix.moderntrainparts;

import com.telsatix.moderntrainparts.data.MTPTagGen;
import com.telsatix.moderntrainparts.fabric.ModerntrainpartsImpl;
import com.telsatix.moderntrainparts.init.MTPBlockEntitiesinit;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.telsatix.moderntrainparts.init.MTPIteminit;
import com.telsatix.moderntrainparts.init.MTPPacketsInit;
import com.telsatix.moderntrainparts.init.MTParticlesInit;
import com.simibubi.create.foundation.data.CreateRegistrate;

import dev.architectury.injectables.annotations.ExpectPlatform;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared entry point. Every block, item and block entity goes through the one registrate below.
 */
public class Moderntrainparts {
    public static final String MOD_ID = "moderntrainparts";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    private static final CreateRegistrate REGISTRATE = CreateRegistrate.create(MOD_ID);

    /**
     * The base tab is set first so every entry below lands in it. The init classes register their
     * entries when they load; finalizeRegistrate then hands everything to the game registries.
     */
    public static void init() {
        useBaseTab();
        MTPBlockinit.register();
        MTPIteminit.register();
        MTPBlockEntitiesinit.register();
        MTParticlesInit.ParticleEntry.register();
        MTPPacketsInit.PACKETS.registerC2SReceivers();
        MTPTagGen.addGenerators();
        finalizeRegistrate();
    }

    public static CreateRegistrate registrate() {
        return REGISTRATE;
    }

    public static ResourceLocation asResource(String path) {
        return new ResourceLocation(MOD_ID, path);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static void finalizeRegistrate() {
        ModerntrainpartsImpl.finalizeRegistrate();
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static void useBaseTab() {
        ModerntrainpartsImpl.useBaseTab();
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        ModerntrainpartsImpl.registerConfig(type, spec);
    }
}
