// Stand-in for Minecraft's PartDefinition: a part's boxes, pose and named children, baked into a ModelPart.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.*;

public class PartDefinition {
	private final CubeListBuilder cubes;
	private final PartPose pose;
	private final Map<String, PartDefinition> children = new LinkedHashMap<>();

	PartDefinition(CubeListBuilder cubes, PartPose pose) { this.cubes = cubes; this.pose = pose; }

	// A replaced child hands its own children to the new one.
	public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
		PartDefinition child = new PartDefinition(cubes, pose), old = children.put(name, child);
		if (old != null) child.children.putAll(old.children);
		return child;
	}

	public ModelPart bake(int texW, int texH) {
		Map<String, ModelPart> kids = new LinkedHashMap<>();
		children.forEach((name, c) -> kids.put(name, c.bake(texW, texH)));
		List<ModelPart.Cube> list = new ArrayList<>();
		for (float[] b : cubes.boxes) list.add(new ModelPart.Cube(b[2], b[3], b[4], b[2] + b[5], b[3] + b[6], b[4] + b[7], b[0], b[1], texW, texH));
		ModelPart part = new ModelPart(list, kids);
		part.f_104200_ = pose.x(); part.f_104201_ = pose.y(); part.f_104202_ = pose.z();
		part.f_104203_ = pose.xRot(); part.f_104204_ = pose.yRot(); part.f_104205_ = pose.zRot();
		return part;
	}
}
