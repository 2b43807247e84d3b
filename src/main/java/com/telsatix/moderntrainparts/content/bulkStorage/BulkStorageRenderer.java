/*
 * Draws a bulk storage's material as its block model shrunk inside the frame. The world renderer
 * reads material, fill and facing from the block entity. renderInContraption reads them from a
 * matching contraption block entity or, failing that, from saved NBT. Both routes end in
 * renderFill, which does the scaling.
 */
package com.telsatix.moderntrainparts.content.bulkStorage;

import com.jozufozu.flywheel.core.virtual.VirtualRenderWorld;
import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;
import com.simibubi.create.content.contraptions.render.ContraptionMatrices;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Draws the stored material inside the storage as its block, shortened to the fill level along the
 * storage's direction (UP fills from the bottom, EAST from the west side, SOUTH from the north).
 */
public class BulkStorageRenderer implements BlockEntityRenderer<BulkStorageBlockEntity> {
    // The material sits a pixel inside the frame.
    private static final float INSET = 1 / 16f;

    /**
     * Keeps nothing from the context.
     */
    public BulkStorageRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(BulkStorageBlockEntity be, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        renderFill(be.getMaterial(), be.getFilledpercent(), be.getFacing(), ms, buffer, light, overlay);
    }

    /**
     * Same on a contraption, from its client block entity (the contraption packets keep its
     * controller current) or else from the block entity data it carries.
     */
    public static void renderInContraption(MovementContext context, VirtualRenderWorld renderWorld, ContraptionMatrices matrices, MultiBufferSource buffer) {
        PoseStack ms = matrices.getModelViewProjection();
        BlockPos pos = context.localPos;
        ms.m_85836_();
        // Moves to the block's local position in the contraption; the pose is popped again at the
        // end.
        ms.m_85837_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        BulkStorageBlockEntity storage = null;
        // Only a block entity at the same local position that already knows its controller counts;
        // if several match, the last one wins.
        for (BlockEntity be : context.contraption.maybeInstancedBlockEntities)
            if (be instanceof BulkStorageBlockEntity found && pos.equals(found.m_58899_()) && found.getControllerBE() != null)
                storage = found;
        if (storage != null) {
            renderFill(storage.getMaterial(), storage.getFilledpercent(), storage.getFacing(), ms, buffer, LightTexture.f_173040_, OverlayTexture.f_118083_);
        } else {
            CompoundTag data = context.blockEntityData;
            HolderGetter<Block> blocks = blockHolderGetter(context.world);
            BlockState material = NbtUtils.m_247651_(blocks, data.m_128469_("Material"));
            // When Material holds Blocks.f_50016_, the block renderFill skips, LastMaterial is
            // used instead if it is stored.
            if (material.m_60734_() == Blocks.f_50016_ && data.m_128441_("LastMaterial"))
                material = NbtUtils.m_247651_(blocks, data.m_128469_("LastMaterial"));
            // Without MaxHeight the divisor is 1.
            double max = data.m_128441_("MaxHeight") ? data.m_128459_("MaxHeight") : 1;
            // Fill is the share above MinHeight: FilledPercentage 0.75, MinHeight 0.25 and
            // MaxHeight 1 give 0.5. A MaxHeight of 0 or less gives 0 instead of dividing by it.
            double fill = max > 0 ? (data.m_128459_("FilledPercentage") - data.m_128459_("MinHeight")) / max : 0;
            renderFill(material, Mth.m_14008_(fill, 0, 1), BulkStorageBlockEntity.getFacing((char) data.m_128445_("Direction")),
                    ms, buffer, LightTexture.f_173040_, OverlayTexture.f_118083_);
        }
        ms.m_85849_();
    }

    private static void renderFill(BlockState material, double fill, Direction facing, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
        // Nothing is drawn for a fill of 0 or less or for Blocks.f_50016_.
        if (fill <= 0 || material.m_60734_() == Blocks.f_50016_)
            return;
        Direction.Axis axis = facing.m_122434_();
        // Inner size is 1 - 2/16 = 0.875, so at fill 0.5 the part is 0.4375.
        float size = 1 - 2 * INSET;
        float part = size * (float) fill;
        ms.m_85836_();
        ms.m_85837_(INSET, INSET, INSET);
        // Only the facing's axis is shortened, e.g. UP at fill 0.5 scales by (0.875, 0.4375,
        // 0.875). Since scaling runs from the inset corner, material grows from the low side, so
        // DOWN fills like UP.
        ms.m_85841_(axis == Direction.Axis.X ? part : size, axis == Direction.Axis.Y ? part : size, axis == Direction.Axis.Z ? part : size);
        Minecraft.m_91087_().m_91289_().m_110912_(material, ms, buffer, light, overlay);
        ms.m_85849_();
    }

    public static HolderGetter<Block> blockHolderGetter(Level level) {
        // Block lookup from the level, used to turn NBT back into block states.
        return level.m_246945_(Registries.f_256747_);
    }
}
