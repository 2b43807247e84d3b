package com.telsatix.moderntrainparts.events;

import net.minecraft.client.Minecraft;

/**
 * Client event handlers shared by both loaders; the platform side hooks them up.
 */
public class ClientEvents {
    public static void onClientTickStart(Minecraft mc) {
        // Nothing needs to run at the start of a client tick yet.
    }
}
