// Stand-in for Minecraft's VertexConsumer: builds vertices one attribute at a time; matrix forms transform first.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public interface VertexConsumer {
	VertexConsumer vertex(double x, double y, double z);

	VertexConsumer m_6122_(int r, int g, int b, int a);

	VertexConsumer uv(float u, float v);

	VertexConsumer overlayCoords(int overlay);

	VertexConsumer uv2(int light);

	VertexConsumer normal(float x, float y, float z);

	void m_5752_();

	default VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) {
		Vector4f v = m.transform(new Vector4f(x, y, z, 1));
		return vertex(v.x, v.y, v.z);
	}

	default VertexConsumer m_252939_(Matrix3f m, float x, float y, float z) {
		Vector3f n = m.transform(new Vector3f(x, y, z));
		return normal(n.x, n.y, n.z);
	}
}
