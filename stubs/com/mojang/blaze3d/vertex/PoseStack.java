// Stand-in for Minecraft's PoseStack: a stack of model matrices (JOML) with their normal matrices.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
	private final Deque<Pose> poses = new ArrayDeque<>();

	public PoseStack() { poses.add(new Pose(new Matrix4f(), new Matrix3f())); }

	public void m_85836_() { Pose p = poses.getLast(); poses.addLast(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal))); }

	public void m_85849_() { poses.removeLast(); }

	public void m_85837_(double x, double y, double z) { poses.getLast().pose.translate((float) x, (float) y, (float) z); }

	public void m_85841_(float x, float y, float z) {
		Pose p = poses.getLast();
		p.pose.scale(x, y, z);
		// Non-uniform scales use plain reciprocals for normals, unlike Minecraft, which also
		// multiplies them by an inverse cube root.
		if (x != y || y != z) p.normal.scale(1 / x, 1 / y, 1 / z); // inverse transpose of a diagonal
		else if (x < 0) p.normal.scale(-1);
	}

	public void m_252781_(Quaternionf q) { Pose p = poses.getLast(); p.pose.rotate(q); p.normal.rotate(q); }

	public Pose m_85850_() { return poses.getLast(); }

	public static final class Pose {
		final Matrix4f pose;
		final Matrix3f normal;

		Pose(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }

		public Matrix4f m_252922_() { return pose; }

		public Matrix3f m_252943_() { return normal; }
	}
}
