// Stand-in for Minecraft's MultiBufferSource.BufferSource: records every finished vertex per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;

public class RecordingBufferSource implements MultiBufferSource {
	public record Vertex(float x, float y, float z, int r, int g, int b, int a, float u, float v, int overlay, int light, float nx, float ny, float nz) {}

	public final Map<RenderType, List<Vertex>> vertices = new LinkedHashMap<>();

	@Override
	public VertexConsumer m_6299_(RenderType type) { return new Buffer(vertices.computeIfAbsent(type, t -> new ArrayList<>())); }

	public List<Vertex> get(RenderType type) { return vertices.getOrDefault(type, List.of()); }

	public static class Buffer implements VertexConsumer {
		private final List<Vertex> out;
		private float x, y, z, u, v, nx, ny, nz;
		private int r = 255, g = 255, b = 255, a = 255, overlay, light;

		public Buffer(List<Vertex> out) { this.out = out; }

		public VertexConsumer vertex(double x, double y, double z) { this.x = (float) x; this.y = (float) y; this.z = (float) z; return this; }

		public VertexConsumer m_6122_(int r, int g, int b, int a) { this.r = r; this.g = g; this.b = b; this.a = a; return this; }

		public VertexConsumer uv(float u, float v) { this.u = u; this.v = v; return this; }

		public VertexConsumer overlayCoords(int overlay) { this.overlay = overlay; return this; }

		public VertexConsumer uv2(int light) { this.light = light; return this; }

		public VertexConsumer normal(float x, float y, float z) { nx = x; ny = y; nz = z; return this; }

		public void m_5752_() { out.add(new Vertex(x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz)); }
	}
}
