/*
 * Stops Create's mounted storage handling from running for ContainerBlock blocks on a contraption.
 * The injection runs at the head of the player storage-interaction handler and finds the block at
 * the given contraption-local position. For a ContainerBlock it returns false at once; any other
 * block leaves the handler to run as usual.
 */
package com.telsatix.moderntrainparts.mixin;

import com.telsatix.moderntrainparts.content.containers.ContainerBlock;
import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.MountedStorageManager;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MountedStorageManager.class)
public class MountedStorageManagerMixin {

    @Inject(method = "handlePlayerStorageInteraction(Lcom/simibubi/create/content/contraptions/Contraption;Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/core/BlockPos;)Z", at = @At("HEAD"), remap = false, cancellable = true)
    private void handlePlayerStorageInteraction(Contraption contraption, Player player, BlockPos localPos, CallbackInfoReturnable<Boolean> callbackInfoReturnable) {
        // The lookup uses the contraption-local position passed to the handler, not a world
        // position.
        BlockState state = contraption.getBlocks().get(localPos).f_74676_;
        Block block = state.m_60734_();

        if (block instanceof ContainerBlock) {
            // Setting a return value on this cancellable callback ends the handler early with
            // false, so Create's own interaction code is skipped.
            callbackInfoReturnable.setReturnValue(false);
        }
    }
}
