// Stand-in for Create's ContraptionMatrices: the transforms a contraption is rendered with.
package com.simibubi.create.content.contraptions.render;

import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Matrix4f;

public class ContraptionMatrices {
	private final PoseStack model = new PoseStack();
	private final PoseStack viewProjection = new PoseStack();
	private final PoseStack modelViewProjection = new PoseStack();
	private final Matrix4f light = new Matrix4f();

	public PoseStack getModel() {
		return model;
	}

	public PoseStack getViewProjection() {
		return viewProjection;
	}

	public PoseStack getModelViewProjection() {
		return modelViewProjection;
	}

	public Matrix4f getLight() {
		return light;
	}
}
