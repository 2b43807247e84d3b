// Stand-in for Minecraft's ParticleProvider: creates a client particle for given options at a position.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;

@FunctionalInterface
public interface ParticleProvider<T extends ParticleOptions> {
	Particle createParticle(T options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd);
}
