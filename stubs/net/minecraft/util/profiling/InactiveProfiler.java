// Stand-in for Minecraft's InactiveProfiler: the profiler that ignores every section.
package net.minecraft.util.profiling;

public class InactiveProfiler implements ProfilerFiller {
	public static final InactiveProfiler INSTANCE = new InactiveProfiler();
}
