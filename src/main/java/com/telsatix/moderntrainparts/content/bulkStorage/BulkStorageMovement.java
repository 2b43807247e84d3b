/*
 * Platform-bound movement behaviour for bulk storage carried on moving contraptions. create is
 * bound by Architectury to the platform implementation, and rendering inside a contraption is
 * passed to BulkStorageRenderer.
 */
package com.telsatix.moderntrainparts.content.bulkStorage;

import com.telsatix.moderntrainparts.content.bulkStorage.fabric.BulkStorageMovementImpl;
import com.jozufozu.flywheel.core.virtual.VirtualRenderWorld;
import com.simibubi.create.content.contraptions.behaviour.MovementBehaviour;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;
import com.simibubi.create.content.contraptions.render.ContraptionMatrices;

import dev.architectury.injectables.annotations.ExpectPlatform;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public abstract class BulkStorageMovement implements MovementBehaviour {
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static BulkStorageMovement create() {
        return BulkStorageMovementImpl.create();
    }
    /**
     * Client-only, because it draws through the renderer using the contraption's matrices and
     * buffers.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderInContraption(MovementContext context, VirtualRenderWorld renderWorld, ContraptionMatrices matrices, MultiBufferSource buffer) {
        BulkStorageRenderer.renderInContraption(context, renderWorld, matrices, buffer);
    }
}
