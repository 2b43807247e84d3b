// Stand-in for Minecraft's BlockBehaviour: block settings (Properties) and the overridable per-state behaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public Properties properties() {
		return properties;
	}

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
	}

	// Default: a block entity goes away when the block at its position changes.
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		if (state.m_155947_() && !state.m_60713_(newState.m_60734_()))
			level.m_46747_(pos);
	}

	public void neighborChanged(BlockState state, Level level, BlockPos pos, Block from, BlockPos fromPos, boolean isMoving) {
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
		return Shapes.m_83144_();
	}

	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	public boolean m_7278_(BlockState state) {
		return false;
	}

	public int m_6782_(BlockState state, Level level, BlockPos pos) {
		return 0;
	}

	public boolean canBeReplaced(BlockState state, BlockPlaceContext ctx) {
		return state.m_247087_() && (ctx.m_43722_().m_41619_() || ctx.m_43722_().m_41720_() != ((Block) this).asItem());
	}

	public static class Properties {
		public boolean isAir, replaceable;
		public SoundType soundType = SoundType.STONE;

		public static Properties of() {
			return new Properties();
		}

		/**
		 * Copies only the air, replaceable and sound settings, as they are all this stub keeps;
		 * Minecraft's copy carries over every setting, strength and collision included.
		 */
		public static Properties m_60926_(BlockBehaviour block) {
			Properties p = new Properties(), o = block.properties;
			p.isAir = o.isAir;
			p.replaceable = o.replaceable;
			p.soundType = o.soundType;
			return p;
		}

		public Properties m_60918_(SoundType sound) {
			soundType = sound;
			return this;
		}

		// Strength, explosion resistance, occlusion, collision, push reaction and dynamic shape: nothing
		// in the stand-in world reads them, so these setters keep nothing.
		public Properties m_60978_(float strength) {
			return this;
		}

		public Properties m_155956_(float resistance) {
			return this;
		}

		public Properties m_60955_() {
			return this;
		}

		public Properties m_60910_() {
			return this;
		}

		public Properties m_278166_(PushReaction reaction) {
			return this;
		}

		public Properties m_60988_() {
			return this;
		}

		public Properties replaceable() {
			replaceable = true;
			return this;
		}

		public Properties air() {
			isAir = true;
			return this;
		}
	}
}
