// Stand-in for Minecraft's PreparableReloadListener: prepares data, waits at the barrier, then applies it.
package net.minecraft.server.packs.resources;

import java.util.concurrent.*;
import net.minecraft.util.profiling.ProfilerFiller;

public interface PreparableReloadListener {
	CompletableFuture<Void> reload(PreparationBarrier barrier, ResourceManager manager, ProfilerFiller prepareProfiler,
								   ProfilerFiller applyProfiler, Executor backgroundExecutor, Executor gameExecutor);

	interface PreparationBarrier {
		<T> CompletableFuture<T> wait(T prepared);
	}
}
