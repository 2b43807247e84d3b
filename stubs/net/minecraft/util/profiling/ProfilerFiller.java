// Stand-in for Minecraft's ProfilerFiller: named timing sections (the stand-in records nothing).
package net.minecraft.util.profiling;

public interface ProfilerFiller {
	void push(String name);

	void pop();

	default void popPush(String name) {
		pop();
		push(name);
	}
}
