// Stand-in for Minecraft's SimplePreparableReloadListener: prepare on the background executor, apply on the game executor.
package net.minecraft.server.packs.resources;

import java.util.concurrent.*;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimplePreparableReloadListener<T> implements PreparableReloadListener {
	@Override
	public final CompletableFuture<Void> reload(PreparationBarrier barrier, ResourceManager manager, ProfilerFiller prepareProfiler,
												ProfilerFiller applyProfiler, Executor backgroundExecutor, Executor gameExecutor) {
		return CompletableFuture.supplyAsync(() -> prepare(manager, prepareProfiler), backgroundExecutor)
			.thenCompose(barrier::wait)
			.thenAcceptAsync(prepared -> m_5787_(prepared, manager, applyProfiler), gameExecutor);
	}

	protected abstract T prepare(ResourceManager manager, ProfilerFiller profiler);

	// apply
	protected abstract void m_5787_(T prepared, ResourceManager manager, ProfilerFiller profiler);
}
