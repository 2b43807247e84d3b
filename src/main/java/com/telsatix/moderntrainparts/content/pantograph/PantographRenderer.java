/*
 * Poses and draws the pantograph model each frame from the block entity's arm height. One angle is
 * derived from that height and written into the nested model parts, then the whole model is turned
 * about the block's centre to its FACING. The mesh built in createBodyLayer must keep the part
 * names and nesting the constructor looks up.
 */
package com.telsatix.moderntrainparts.content.pantograph;

import com.telsatix.moderntrainparts.Moderntrainparts;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the pantograph: a base with a two-part arm folding like a Z, its contact head kept level.
 * Both arm parts are ARM pixels long, so the head stands 2 * ARM * sin(angle) above the pivot;
 * the angle is chosen so the head's top meets the block entity's arm height.
 */
public class PantographRenderer implements BlockEntityRenderer<PantographTileEntity> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Moderntrainparts.asResource("pantograph"), "main");
    private static final ResourceLocation TEXTURE = Moderntrainparts.asResource("textures/entity/pantograph.png");
    /**
     * In model pixels, 16 per block, so the head's top can rise at most 2 * 40 + PIVOT + 1 = 83
     * pixels, about 5.2 blocks.
     */
    private static final float ARM = 40;
    private static final float PIVOT = 2;

    private final ModelPart root;
    private final ModelPart lowerArm;
    private final ModelPart upperArm;
    private final ModelPart head;

    public PantographRenderer(BlockEntityRendererProvider.Context context) {
        root = context.m_173582_(LAYER_LOCATION);
        // Since upper_arm sits inside lower_arm and head inside upper_arm, each part's rotation
        // adds to its parent's.
        lowerArm = root.m_171324_("lower_arm");
        upperArm = lowerArm.m_171324_("upper_arm");
        head = upperArm.m_171324_("head");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("base", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(2, 0, 2, 12, PIVOT, 12), PartPose.m_171419_(0, 0, 0));
        // Each arm part points up its own y axis; xRot tilts it in the block's y-z plane.
        PartDefinition lower = root.m_171599_("lower_arm", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171481_(-1, 0, -1, 2, ARM, 2), PartPose.m_171419_(8, PIVOT, 8));
        PartDefinition upper = lower.m_171599_("upper_arm", CubeListBuilder.m_171558_().m_171514_(8, 14).m_171481_(-0.5f, 0, -0.5f, 1, ARM, 1), PartPose.m_171419_(0, ARM, 0));
        // Placed at the upper arm's tip; it is 24 pixels wide and 1 thick.
        upper.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 56).m_171481_(-12, 0, -1, 24, 1, 2), PartPose.m_171419_(0, ARM, 0));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6922_(PantographTileEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        // Removes the hinge height and the head's 1-pixel thickness, then divides by both arm
        // lengths; e.g. a wire one block up gives arm height 1.5, so (24 - 3) / 80 = 0.2625.
        float sin = (be.getArmHeight() * 16 - PIVOT - 1) / (2 * ARM);
        // The clamp keeps asin defined: a target at or below the hinge lays the arm flat, one
        // beyond reach stands it straight up.
        float up = (float) Math.asin(Math.max(0, Math.min(1, sin)));
        float halfPi = (float) Math.PI / 2;
        // The lower arm rises by up; the upper arm's turn leaves it at up - pi/2 overall,
        // mirroring the lower one, and the head's turn cancels the sum so the head stays level.
        lowerArm.f_104203_ = halfPi - up;
        upperArm.f_104203_ = 2 * up - 2 * halfPi;
        head.f_104203_ = halfPi - up;

        ms.m_85836_();
        ms.m_85837_(0.5, 0, 0.5);
        ms.m_252781_(Axis.f_252436_.m_252961_((float) Math.toRadians(-be.m_58900_().m_61143_(PantographBlock.FACING).m_122435_())));
        ms.m_85837_(-0.5, 0, -0.5);
        root.m_104301_(ms, buffer.m_6299_(RenderType.entityCutout(TEXTURE)), light, overlay);
        ms.m_85849_();
    }

    @Override
    public boolean shouldRenderOffScreen(PantographTileEntity be) {
        // The raised arm reaches well above the block, so drawing must not depend on the block
        // being on screen.
        return true;
    }
}
