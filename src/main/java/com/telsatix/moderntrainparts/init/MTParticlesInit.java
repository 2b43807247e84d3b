package com.telsatix.moderntrainparts.init;

import com.telsatix.moderntrainparts.init.fabric.MTParticlesInitParticleEntryImpl;
import com.simibubi.create.foundation.particle.ICustomParticleData;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

/**
 * The mod's particle types, one constant each. There are none yet; a new one is added as
 * NAME("id", DataClass::new).
 */
public enum MTParticlesInit {
    ;

    private final ParticleEntry<?> entry;

    <D extends ParticleOptions> MTParticlesInit(String id, Supplier<? extends ICustomParticleData<D>> data) {
        entry = new ParticleEntry<>(id, data.get());
    }

    /**
     * Loading the enum queues every constant's type; the platform registers the queue after this.
     */
    public static void init() {}

    /**
     * Client only: hands each type's factory to the particle engine.
     */
    public static void registerFactories() {
        ParticleEngine engine = Minecraft.m_91087_().f_91061_;
        for (MTParticlesInit particle : values())
            particle.entry.registerFactory(engine);
    }

    public static class ParticleEntry<D extends ParticleOptions> {
        private final ICustomParticleData<D> data;
        private ParticleType<D> type;

        private ParticleEntry(String id, ICustomParticleData<D> data) {
            this.data = data;
            register(id, () -> type = data.createType());
        }

        private void registerFactory(ParticleEngine engine) {
            registerFactory(type, engine, data);
        }

        @ExpectPlatform
        @ExpectPlatform.Transformed
        public static void register(String id, Supplier<ParticleType<?>> type) {
            MTParticlesInitParticleEntryImpl.register(id, type);
        }

        /**
         * Runs MTParticlesInit.init() and then registers every queued type.
         */
        @ExpectPlatform
        @ExpectPlatform.Transformed
        public static void register() {
            MTParticlesInitParticleEntryImpl.register();
        }

        @ExpectPlatform
        @ExpectPlatform.Transformed
        public static <T extends ParticleOptions> void registerFactory(ParticleType<T> type, ParticleEngine engine, ICustomParticleData<T> data) {
            MTParticlesInitParticleEntryImpl.registerFactory(type, engine, data);
        }
    }
}
