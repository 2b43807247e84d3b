/*
 * Fabric side of PlayerSelection's two tracking lookups. Each wraps the collection from
 * PlayerLookup.tracking in a new PlayerSelection, which stores that collection as it is.
 */
package com.telsatix.moderntrainparts.multiloader.fabric;

import com.telsatix.moderntrainparts.multiloader.PlayerSelection;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;

public class PlayerSelectionImpl {
    public static PlayerSelection tracking(BlockEntity blockEntity) {
        return new PlayerSelection(PlayerLookup.tracking(blockEntity));
    }

    public static PlayerSelection tracking(Entity entity) {
        return new PlayerSelection(PlayerLookup.tracking(entity));
    }
}
