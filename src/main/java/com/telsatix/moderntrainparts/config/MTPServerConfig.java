/*
 * Declares four integer settings through ConfigBase.i, each given as default, minimum, maximum,
 * key and description; MTPConfigs binds them to the server spec.
 */
package com.telsatix.moderntrainparts.config;

import com.simibubi.create.foundation.config.ConfigBase;

/**
 * Server-side settings: wire reach and storage sizes.
 */
public class MTPServerConfig extends ConfigBase {
    /**
     * Wire length has a default of 32 and an allowed range of 1 to 250.
     */
    public final ConfigInt WIRE_LENGTH = i(32, 1, 250, "wireLength",
            "Longest span, in blocks, that one wire may cover between its two ends.");
    public final ConfigInt WIRE_TRACK_PL_HEIGHT = i(5, 1, 64, "wireTrackPlacementHeight",
            "How many blocks above a track a wire end is placed.");
    public final ConfigInt CONTAINER_CAPACITY = i(20, 1, 256, "containerCapacity",
            "Item slots per container block.");
    public final ConfigInt BULK_STORAGE_CAPACITY = i(20, 1, 256, "bulkStorageCapacity",
            "Item slots per bulk storage block.");

    @Override
    public String getName() {
        return "server";
    }
}
