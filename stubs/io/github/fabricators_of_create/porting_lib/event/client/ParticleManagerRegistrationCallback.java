// Stand-in for Porting Lib's ParticleManagerRegistrationCallback: fired once the client's particle engine exists.
package io.github.fabricators_of_create.porting_lib.event.client;

import net.fabricmc.fabric.api.event.*;

public interface ParticleManagerRegistrationCallback {
	Event<ParticleManagerRegistrationCallback> EVENT = EventFactory.createArrayBacked(ParticleManagerRegistrationCallback.class, cbs -> () -> {
		for (ParticleManagerRegistrationCallback cb : cbs)
			cb.onParticleManagerRegistration();
	});

	void onParticleManagerRegistration();
}
