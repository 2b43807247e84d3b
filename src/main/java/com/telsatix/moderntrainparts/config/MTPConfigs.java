package com.telsatix.moderntrainparts.config;

import com.telsatix.moderntrainparts.config.fabric.MTPConfigsImpl;
import com.simibubi.create.foundation.config.ConfigBase;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.util.EnumMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Holds the mod's configs by type. The platform side registers each spec and routes the load and
 * reload events back here.
 */
public class MTPConfigs {
    public static final Map<ModConfig.Type, ConfigBase> CONFIGS = new EnumMap<>(ModConfig.Type.class);

    private static MTPServerConfig server;

    public static MTPServerConfig server() {
        return server;
    }

    public static void registerCommon() {
        server = register(new MTPServerConfig(), ModConfig.Type.SERVER);
    }

    /**
     * Binds every value of the config to a fresh spec. The values read from that spec once the
     * config file is loaded.
     */
    private static <T extends ConfigBase> T register(T config, ModConfig.Type type) {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        config.registerAll(builder);
        config.specification = builder.build();
        CONFIGS.put(type, config);
        return config;
    }

    public static void onLoad(ModConfig modConfig) {
        for (ConfigBase config : CONFIGS.values())
            if (config.specification == modConfig.getSpec())
                config.onLoad();
    }

    public static void onReload(ModConfig modConfig) {
        for (ConfigBase config : CONFIGS.values())
            if (config.specification == modConfig.getSpec())
                config.onReload();
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static void register() {
        MTPConfigsImpl.register();
    }
}
