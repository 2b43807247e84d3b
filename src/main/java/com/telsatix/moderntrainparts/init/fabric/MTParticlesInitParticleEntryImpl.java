/*
 * Queues particle types in a lazy registrar under the "moderntrainparts" namespace, then registers
 * them all in one call. A client-only helper passes a particle type and engine registry to custom
 * particle data.
 */
package com.telsatix.moderntrainparts.init.fabric;

import com.telsatix.moderntrainparts.init.MTParticlesInit;
import com.simibubi.create.foundation.particle.ICustomParticleData;

import io.github.fabricators_of_create.porting_lib.util.LazyRegistrar;

import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_702;
import net.minecraft.class_7924;

public class MTParticlesInitParticleEntryImpl {
    private static final LazyRegistrar<class_2396<?>> REGISTER = LazyRegistrar.create(class_7924.field_41210, "moderntrainparts");

	public static void register(String id, Supplier<class_2396<?>> type) {
        REGISTER.register(id, type);
	}

    /**
     * MTParticlesInit.init must run first so that its entries are queued through register(id,
     * type). The registrar's own register call then registers them all.
     */
    public static void register() {
        MTParticlesInit.init();

        REGISTER.register();
    }

    @Environment(EnvType.CLIENT)
    public static <T extends class_2394> void registerFactory(
            class_2396<T> particleType, class_702 registry,
            ICustomParticleData<T> data) {
        data.register(particleType, registry);
    }
}
