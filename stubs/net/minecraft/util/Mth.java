// Stand-in for Minecraft's Mth: the math helpers the game code calls.
package net.minecraft.util;

public final class Mth {
	public static double m_14139_(double delta, double start, double end) {
		return start + delta * (end - start);
	}

	public static double m_14008_(double value, double min, double max) {
		return value < min ? min : Math.min(value, max);
	}
}
