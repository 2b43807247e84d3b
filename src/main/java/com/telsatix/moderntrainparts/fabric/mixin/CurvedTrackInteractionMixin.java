/*
 * Changes how Create's curved track interaction handles clicks. With no selected point on a curved
 * track, or no client player or world, the click is reported as not handled. When the player uses
 * a wire connector item on a selected point, the point's position is rounded to a block position
 * and sent in a WireCurvedTrackPlacePacket, and the click is reported as handled. In every other
 * case the method returns without setting a value, so Create's own code runs.
 */
package com.telsatix.moderntrainparts.fabric.mixin;

import com.telsatix.moderntrainparts.content.wire.WireConnectorItem;
import com.telsatix.moderntrainparts.content.wire.WireCurvedTrackPlacePacket;
import com.telsatix.moderntrainparts.init.MTPPacketsInit;
import com.simibubi.create.content.trains.track.CurvedTrackInteraction;
import com.simibubi.create.content.trains.track.TrackBlockOutline;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = CurvedTrackInteraction.class)
public class CurvedTrackInteractionMixin {

    /**
     * Runs at the start of onClickInput; setting a return value cancels the rest of Create's
     * method.
     */
    @Inject(at = @At("HEAD"), method = {"onClickInput(ZZ)Z"}, cancellable = true, remap = false)
    private static void onClickInput(boolean isUse, boolean isAttack, CallbackInfoReturnable<Boolean> callback){
        TrackBlockOutline.BezierPointSelection result = TrackBlockOutline.result;
        if(result == null) {
            callback.setReturnValue(false);
            return;
        }

        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        class_638 level = mc.field_1687;

        if(player == null || level == null) {
            callback.setReturnValue(false);
            return;
        }

        // An attack click, or a use click without a wire connector in the main hand, falls through
        // to Create's handling.
        if(isUse){
            class_1799 heldItem = player.method_6047();
            class_1792 item = heldItem.method_7909();
            if(item instanceof WireConnectorItem) {
                class_243 resultvec = result.vec();
                // Each coordinate is rounded to the nearest whole number, so for example a point
                // at (10.6, 64.2, -3.5) gives block position (11, 64, -3).
                MTPPacketsInit.PACKETS.send(new WireCurvedTrackPlacePacket(new class_2338((int) Math.round(resultvec.method_10216()), (int) Math.round(resultvec.method_10214()), (int) Math.round(resultvec.method_10215()))));
                callback.setReturnValue(true);
            }
        }
    }
}
