/*
 * Registers the mod's client tick handler and particle factories with the Fabric client events.
 */
package com.telsatix.moderntrainparts.events.fabric;

import com.telsatix.moderntrainparts.events.ClientEvents;
import com.telsatix.moderntrainparts.init.MTParticlesInit;

import io.github.fabricators_of_create.porting_lib.event.client.ParticleManagerRegistrationCallback;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class ClientEventsFabric {
    public static void init(){
        ClientTickEvents.START_CLIENT_TICK.register(ClientEvents::onClientTickStart);

        ParticleManagerRegistrationCallback.EVENT.register(MTParticlesInit::registerFactories);
    }
}
