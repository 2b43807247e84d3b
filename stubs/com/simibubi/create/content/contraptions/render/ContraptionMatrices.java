// Stand-in for Create's ContraptionMatrices: the transforms a contraption is rendered with.
package com.simibubi.create.content.contraptions.render;

import com.mojang.blaze3d.vertex.PoseStack;

public class ContraptionMatrices {
	private final PoseStack modelViewProjection = new PoseStack();

	public PoseStack getModelViewProjection() {
		return modelViewProjection;
	}
}
