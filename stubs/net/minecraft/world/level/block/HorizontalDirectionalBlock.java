// Stand-in for Minecraft's HorizontalDirectionalBlock: only its shared horizontal FACING property (no block here extends it).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.*;

public abstract class HorizontalDirectionalBlock {
	public static final DirectionProperty f_54117_ = BlockStateProperties.f_61374_;
}
