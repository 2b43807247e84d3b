// Stand-in for Minecraft's ParticleEngine: where particle data registers its client factories (no particle data here does).
package net.minecraft.client.particle;

public class ParticleEngine {
}
