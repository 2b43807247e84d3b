// Stand-in for Minecraft's SoundType: the sounds a block makes, named "block.<name>.<action>".
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
	public static final SoundType STONE = new SoundType("stone");
	public static final SoundType f_56743_ = new SoundType("metal");
	private final String name;

	public SoundType(String name) {
		this.name = name;
	}

	public SoundEvent getPlaceSound() {
		return SoundEvent.createVariableRangeEvent(new ResourceLocation("block." + name + ".place"));
	}
}
