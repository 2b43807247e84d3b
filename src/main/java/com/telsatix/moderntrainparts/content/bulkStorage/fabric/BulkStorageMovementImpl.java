/*
 * Movement behaviour for a bulk storage carried on a contraption. Storages whose saved data has a
 * "Controller" key only run the inherited tick. For the others, when the world's field_9236 flag
 * is false, it computes the fill fraction of the contraption's shared inventory for this storage's
 * material. It sends that fraction to players tracking the contraption entity whenever it differs
 * from the last value sent. The inherited tick runs at the end in both cases.
 */
package com.telsatix.moderntrainparts.content.bulkStorage.fabric;

import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageMovement;
import com.telsatix.moderntrainparts.content.bulkStorage.BulkStorageRenderer;
import com.telsatix.moderntrainparts.content.bulkStorage.packets.BulkStorageContraptionFilledPacket;
import com.telsatix.moderntrainparts.init.MTPPacketsInit;
import com.telsatix.moderntrainparts.multiloader.PlayerSelection;
import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2512;
import net.minecraft.class_2680;

public class BulkStorageMovementImpl extends BulkStorageMovement {
    /**
     * Last fraction sent. It starts at 0, so a contraption that begins empty sends no packet until
     * something is stored.
     */
    private double lastFilledValue;

    public static BulkStorageMovement create() {
        return new BulkStorageMovementImpl();
    }

    @Override
    public void tick(MovementContext context) {
        if(context.blockEntityData.method_10545("Controller")) {
            super.tick(context);
            return;
        }
        class_1937 lvl = context.world;
        if(!lvl.field_9236) {
            AtomicInteger filled = new AtomicInteger();
            AtomicInteger space = new AtomicInteger();

            // Falls back to "LastMaterial" when "Material" reads as air, so a storage that
            // has been emptied still counts slots of its previous block.
            class_2680 materialState = class_2512.method_10681(BulkStorageRenderer.blockHolderGetter(context.world), context.blockEntityData.method_10562("Material"));
            if(materialState.method_26204() == class_2246.field_10124)
                materialState = class_2512.method_10681(BulkStorageRenderer.blockHolderGetter(context.world), context.blockEntityData.method_10562("LastMaterial"));
            class_2248 materialBlock = materialState.method_26204();
            Contraption.ContraptionInvWrapper inv = context.contraption.getSharedInventory();
            // A slot holding the material's block item adds both its amount and its capacity, and
            // an empty slot adds only its capacity. A slot holding any other item adds nothing, so
            // it does not dilute the fraction.
            inv.forEach((item) -> {
                if(!item.isResourceBlank()) {
                    class_1792 itemType = item.getResource().getItem();
                    if (itemType instanceof class_1747 && ((class_1747) itemType).method_7711() == materialBlock) {
                        filled.addAndGet((int) item.getAmount());
                        space.addAndGet((int) item.getCapacity());
                        return;
                    }
                }
                if(item.isResourceBlank()) {
                    space.addAndGet((int) item.getCapacity());
                }
            });
            // Example: a stone material with one slot of 64 stone and one empty slot of capacity
            // 64 gives 64/128 = 0.5. With no counted slots the result is 0.
            double filledVal = space.get() >= 1 ? (double) filled.get() / space.get() : 0.0;
            // The comparison is exact, so an unchanged fraction sends nothing, and any change at
            // all triggers a packet.
            if(lastFilledValue != filledVal) {
                lastFilledValue = filledVal;
                MTPPacketsInit.PACKETS.sendTo(PlayerSelection.tracking(context.contraption.entity), new BulkStorageContraptionFilledPacket(context.contraption.entity, filledVal));
            }
        }

        super.tick(context);
    }

}
