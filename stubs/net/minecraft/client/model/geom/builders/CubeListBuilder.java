// Stand-in for Minecraft's CubeListBuilder: collects boxes (with their texture offsets) for one part.
package net.minecraft.client.model.geom.builders;

import java.util.*;

public class CubeListBuilder {
	final List<float[]> boxes = new ArrayList<>(); // u, v, x, y, z, width, height, depth
	private int u, v;

	public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }

	public CubeListBuilder m_171514_(int u, int v) { this.u = u; this.v = v; return this; }

	public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) {
		boxes.add(new float[] {u, v, x, y, z, w, h, d});
		return this;
	}
}
