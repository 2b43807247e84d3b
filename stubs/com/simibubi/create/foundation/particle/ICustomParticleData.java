// Stand-in for Create's ICustomParticleData: particle options that make their type and client factory.
package com.simibubi.create.foundation.particle;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.*;

public interface ICustomParticleData<T extends ParticleOptions> {
	ParticleType<T> createType();

	// Client only: registers this data's particle factory for the type.
	void register(ParticleType<T> type, ParticleEngine particles);
}
