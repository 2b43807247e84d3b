/*
 * Makes Create's mounted storage accept the mod's container and bulk storage block entities. When
 * such a block is moved by a contraption, the storage takes the block's own slot handler instead
 * of using Create's handling. When the contraption is placed again, the held handler's slots are
 * copied back into the block. Other block entities go through Create's original code.
 */
package com.telsatix.moderntrainparts.fabric.mixin;

import com.telsatix.moderntrainparts.content.bulkStorage.fabric.BulkStorageBlockEntityImpl;
import com.telsatix.moderntrainparts.content.containers.ItemContainerTileEntity;
import com.telsatix.moderntrainparts.content.containers.fabric.ItemContainerTileEntityImpl;
import com.simibubi.create.content.contraptions.MountedStorage;

import io.github.fabricators_of_create.porting_lib.transfer.item.ItemStackHandler;

import net.minecraft.class_2586;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = MountedStorage.class)
public class MountedStorageMixin {

    /**
     * The injected methods read and write handler, valid and blockEntity.
     */
    ItemStackHandler handler;
    boolean noFuel;
    boolean valid;

    private class_2586 blockEntity;

    /**
     * Accepts both storage types; for any other block entity no value is set, so Create's check
     * decides.
     */
    @Inject(at = @At("HEAD"), method = {"canUseAsStorage(Lnet/minecraft/world/level/block/entity/BlockEntity;)Z"}, cancellable = true, remap = false)
    private static void canUseAsStorage(class_2586 te, CallbackInfoReturnable<Boolean> callback){
        if(te instanceof ItemContainerTileEntity){
            callback.setReturnValue(true);
        }else if(te instanceof BulkStorageBlockEntityImpl){
            callback.setReturnValue(true);
        }
    }

    /**
     * Keeps a reference to the block's own handler rather than a copy, and cancels Create's
     * removal code.
     */
    @Inject(at = @At("HEAD"), method = {"removeStorageFromWorld()V"}, cancellable = true, remap = false)
    private void removeStorageFromWorld(CallbackInfo ci) {
        if (blockEntity instanceof ItemContainerTileEntityImpl) {
            // This is the block's own inventory, not the combined multi-block storage, so each
            // mounted part holds only its own slots.
            handler = ((ItemContainerTileEntityImpl) blockEntity).getInventoryOfBlock();
            valid = true;
            ci.cancel();
        }else if(blockEntity instanceof BulkStorageBlockEntityImpl){
            ((BulkStorageBlockEntityImpl) blockEntity).setMaterial(((BulkStorageBlockEntityImpl) blockEntity).getMaterial());
            handler = ((BulkStorageBlockEntityImpl) blockEntity).getInventoryOfBlock();
            valid = true;
            ci.cancel();
        }
    }

    /**
     * Copies the held handler's slots into the placed block and skips Create's placement logic for
     * both storage types.
     */
    @Inject(at = @At("HEAD"), method = {"addStorageToWorld(Lnet/minecraft/world/level/block/entity/BlockEntity;)V"},cancellable = true, remap = false)
    public void addStorageToWorld(class_2586 te,CallbackInfo ci) {
        if (te instanceof ItemContainerTileEntityImpl) {
            // Apply stored inventory to the container
            ((ItemContainerTileEntityImpl) te).applyInventoryToBlock(handler);
            ci.cancel();
        }else if(te instanceof BulkStorageBlockEntityImpl){
            ((BulkStorageBlockEntityImpl)te).applyInventoryToBlock(this.handler);
            ci.cancel();
        }
    }
}
