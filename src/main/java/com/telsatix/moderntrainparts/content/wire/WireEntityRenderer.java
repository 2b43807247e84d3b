package com.telsatix.moderntrainparts.content.wire;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/**
 * Draws a wire from the centre of its WireBlock towards its end as a line strip of about one
 * segment per block, sagging in the middle.
 */
public class WireEntityRenderer implements BlockEntityRenderer<WireBlockEntity> {
    public WireEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(WireBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        float length = be.getLength();
        int segments = Math.max(1, (int) Math.ceil(length));
        // Sag grows with the span; randomOffsety keeps neighbouring wires from lying on top of each other.
        float sag = (float) (length * (0.02 + be.randomOffsety));

        ms.m_85836_();
        ms.m_85837_(0.5, 0.5, 0.5);
        // Local +x now runs along the wire: turned to its horizontal angle, then tilted up or down.
        ms.m_252781_(Axis.f_252436_.m_252961_(-be.getHorizontalOrientation()));
        ms.m_252781_(Axis.f_252403_.m_252961_(be.getVerticalOrientation()));
        PoseStack.Pose pose = ms.m_85850_();
        VertexConsumer lines = buffer.m_6299_(RenderType.m_110504_());
        float px = 0, py = 0;
        for (int i = 1; i <= segments; i++) {
            float t = (float) i / segments;
            float x = length * t, y = -4 * sag * t * (1 - t);
            float dx = x - px, dy = y - py, d = (float) Math.sqrt(dx * dx + dy * dy);
            lines.m_252986_(pose.m_252922_(), px, py, 0).m_6122_(40, 40, 40, 255).m_252939_(pose.m_252943_(), dx / d, dy / d, 0).m_5752_();
            lines.m_252986_(pose.m_252922_(), x, y, 0).m_6122_(40, 40, 40, 255).m_252939_(pose.m_252943_(), dx / d, dy / d, 0).m_5752_();
            px = x;
            py = y;
        }
        ms.m_85849_();
    }

    @Override
    public boolean shouldRenderOffScreen(WireBlockEntity be) {
        return true;
    }
}
