// Stand-in for Minecraft's BlockRenderDispatcher: records each single-block draw (state and pose matrix).
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Matrix4f;

public class BlockRenderDispatcher {
	public record SingleBlock(BlockState state, Matrix4f pose) {}

	public final List<SingleBlock> rendered = new ArrayList<>();

	public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
		// Draws nothing, unlike the game: only the state and pose are kept.
		rendered.add(new SingleBlock(state, new Matrix4f(poseStack.m_85850_().m_252922_())));
	}
}
