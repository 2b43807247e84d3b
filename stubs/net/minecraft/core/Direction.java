// Stand-in for Minecraft's Direction: the six block faces with their axis, opposite and horizontal order.
package net.minecraft.core;

import java.util.Arrays;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.Entity;

public enum Direction implements StringRepresentable {
	DOWN(1, -1, "down", Axis.Y, 0, -1, 0),
	UP(0, -1, "up", Axis.Y, 0, 1, 0),
	NORTH(3, 2, "north", Axis.Z, 0, 0, -1),
	SOUTH(2, 0, "south", Axis.Z, 0, 0, 1),
	WEST(5, 1, "west", Axis.X, -1, 0, 0),
	EAST(4, 3, "east", Axis.X, 1, 0, 0);

	private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
	private final int oppositeIndex, data2d, x, y, z;
	private final String name;
	private final Axis axis;

	Direction(int oppositeIndex, int data2d, String name, Axis axis, int x, int y, int z) {
		this.oppositeIndex = oppositeIndex;
		this.data2d = data2d;
		this.name = name;
		this.axis = axis;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Direction m_122424_() {
		return values()[oppositeIndex];
	}

	public Axis m_122434_() {
		return axis;
	}

	public float m_122435_() {
		return (data2d & 3) * 90;
	}

	public Direction m_122427_() {
		return switch (this) {
			case NORTH -> EAST;
			case EAST -> SOUTH;
			case SOUTH -> WEST;
			case WEST -> NORTH;
			default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		};
	}

	public int getStepX() {
		return x;
	}

	public int getStepY() {
		return y;
	}

	public int getStepZ() {
		return z;
	}

	public String m_122433_() {
		return name;
	}

	@Override
	public String m_7912_() {
		return name;
	}

	public static Direction m_122402_(String name) {
		for (Direction d : values())
			if (d.name.equals(name))
				return d;
		return null;
	}

	public static Direction fromYRot(double yRot) {
		return BY_2D[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
	}

	// The six directions ordered by how closely they match where the entity looks.
	public static Direction[] orderedByNearest(Entity entity) {
		double yaw = Math.toRadians(entity.getYRot()), pitch = Math.toRadians(entity.getXRot());
		double lx = -Math.sin(yaw) * Math.cos(pitch), ly = -Math.sin(pitch), lz = Math.cos(yaw) * Math.cos(pitch);
		Direction[] out = values().clone();
		// Sorts the six faces by the dot product of their step with the look vector, best first,
		// while the game builds the array from the look's three largest components; both give the
		// three best faces, then their opposites in reverse, but their order can differ where
		// components tie.
		Arrays.sort(out, (a, b) -> Double.compare(b.x * lx + b.y * ly + b.z * lz, a.x * lx + a.y * ly + a.z * lz));
		return out;
	}

	@Override
	public String toString() {
		return name;
	}

	public enum Axis implements StringRepresentable {
		X, Y, Z;

		@Override
		public String m_7912_() {
			return name().toLowerCase();
		}

		@Override
		public String toString() {
			return m_7912_();
		}
	}
}
