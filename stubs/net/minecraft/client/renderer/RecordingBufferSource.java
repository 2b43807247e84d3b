// Stand-in for Minecraft's MultiBufferSource.BufferSource: records every finished vertex's position per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;

public class RecordingBufferSource implements MultiBufferSource {
	public record Vertex(float x, float y, float z) {}

	public final Map<RenderType, List<Vertex>> vertices = new LinkedHashMap<>();

	@Override
	public VertexConsumer m_6299_(RenderType type) { return new Buffer(vertices.computeIfAbsent(type, t -> new ArrayList<>())); }

	public List<Vertex> get(RenderType type) { return vertices.getOrDefault(type, List.of()); }

	// Colour, uv, overlay, light and normal are taken and dropped: only positions are checked.
	public static class Buffer implements VertexConsumer {
		private final List<Vertex> out;
		private float x, y, z;

		public Buffer(List<Vertex> out) { this.out = out; }

		public VertexConsumer vertex(double x, double y, double z) { this.x = (float) x; this.y = (float) y; this.z = (float) z; return this; }

		public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }

		public VertexConsumer uv(float u, float v) { return this; }

		public VertexConsumer overlayCoords(int overlay) { return this; }

		public VertexConsumer uv2(int light) { return this; }

		public VertexConsumer normal(float x, float y, float z) { return this; }

		public void m_5752_() { out.add(new Vertex(x, y, z)); }
	}
}
