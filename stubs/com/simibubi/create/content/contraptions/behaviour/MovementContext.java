// Stand-in for Create's MovementContext: one moving block's state while its contraption ticks.
package com.simibubi.create.content.contraptions.behaviour;

import com.simibubi.create.content.contraptions.Contraption;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.Vec3;

public class MovementContext {
	public Level world;
	public Contraption contraption;
	public BlockState state;
	public BlockPos localPos;
	public CompoundTag blockEntityData;
	public CompoundTag data = new CompoundTag();
	public Vec3 position;
	public boolean disabled;

	public MovementContext(Level world, StructureTemplate.StructureBlockInfo info, Contraption contraption) {
		this.world = world;
		this.contraption = contraption;
		state = info.f_74676_;
		localPos = info.f_74675_;
		// A block with no data gets an empty tag here, while Create passes the block info's data
		// on as it is, so it can be null there.
		blockEntityData = info.f_74677_ == null ? new CompoundTag() : info.f_74677_;
	}
}
