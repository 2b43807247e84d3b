// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
	// The sound the wire connector plays when it makes a wire.
	public static final SoundEvent f_144119_ = SoundEvent.createVariableRangeEvent(new ResourceLocation("block.chain.place"));
}
