// Stand-in for Minecraft's ModelPart: a baked part (cubes + children) drawn as quads through a PoseStack.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.Quaternionf;

public final class ModelPart {
	public float f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_; // x, y, z, xRot, yRot, zRot
	public final List<Cube> cubes;
	public final Map<String, ModelPart> children;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }

	public ModelPart m_171324_(String name) {
		ModelPart p = children.get(name);
		if (p == null) throw new NoSuchElementException("Can't find part " + name);
		return p;
	}

	public void m_104301_(PoseStack ps, VertexConsumer vc, int light, int overlay) {
		ps.m_85836_();
		ps.m_85837_(f_104200_ / 16, f_104201_ / 16, f_104202_ / 16);
		if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0) ps.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
		for (Cube c : cubes) c.emit(ps.m_85850_(), vc, light, overlay);
		for (ModelPart c : children.values()) c.m_104301_(ps, vc, light, overlay);
		ps.m_85849_();
	}

	// Corners are numbered by bits: 1 = max x, 2 = max y, 4 = max z; faces -X, +X, -Y, +Y, -Z, +Z, counter-clockwise from outside.
	private static final int[][] FACES = {{0, 4, 6, 2}, {1, 3, 7, 5}, {0, 1, 5, 4}, {2, 6, 7, 3}, {0, 2, 3, 1}, {4, 5, 7, 6}};
	private static final float[][] NORMALS = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};

	// A box in part space (pixels) with its texture offset; faces use the box-unwrapped texture layout.
	public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ, float u, float v, int texW, int texH) {
		void emit(PoseStack.Pose pose, VertexConsumer vc, int light, int overlay) {
			float dx = maxX - minX, dy = maxY - minY, dz = maxZ - minZ;
			float[][] uvs = {{u, v + dz, u + dz, v + dz + dy}, {u + dz + dx, v + dz, u + 2 * dz + dx, v + dz + dy},
					{u + dz, v, u + dz + dx, v + dz}, {u + dz + dx, v, u + dz + 2 * dx, v + dz},
					{u + dz, v + dz, u + dz + dx, v + dz + dy}, {u + 2 * dz + dx, v + dz, u + 2 * dz + 2 * dx, v + dz + dy}};
			for (int f = 0; f < 6; f++) {
				float[] uv = uvs[f], n = NORMALS[f];
				for (int k = 0; k < 4; k++) {
					int c = FACES[f][k];
					vc.m_252986_(pose.m_252922_(), ((c & 1) == 0 ? minX : maxX) / 16, ((c & 2) == 0 ? minY : maxY) / 16, ((c & 4) == 0 ? minZ : maxZ) / 16)
							.m_6122_(255, 255, 255, 255).uv((k == 0 || k == 3 ? uv[0] : uv[2]) / texW, (k < 2 ? uv[3] : uv[1]) / texH)
							.overlayCoords(overlay).uv2(light).m_252939_(pose.m_252943_(), n[0], n[1], n[2]).m_5752_();
				}
			}
		}
	}
}
