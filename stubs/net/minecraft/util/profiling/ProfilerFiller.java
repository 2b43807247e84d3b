// Stand-in for Minecraft's ProfilerFiller: named timing sections (the stand-in records nothing and nothing opens one).
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
