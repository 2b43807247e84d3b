package com.telsatix.moderntrainparts.multiloader;

import com.telsatix.moderntrainparts.multiloader.fabric.PlayerSelectionImpl;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.util.Collection;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The players a server-to-client packet goes to.
 */
public class PlayerSelection {
    public final Collection<ServerPlayer> players;

    public PlayerSelection(Collection<ServerPlayer> players) {
        this.players = players;
    }

    /**
     * The players that have the block entity's chunk loaded.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static PlayerSelection tracking(BlockEntity blockEntity) {
        return PlayerSelectionImpl.tracking(blockEntity);
    }

    /**
     * The players that can see the entity.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static PlayerSelection tracking(Entity entity) {
        return PlayerSelectionImpl.tracking(entity);
    }
}
