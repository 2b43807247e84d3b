// Stand-in for Create's TrackBlockOutline: the curved-track point the client's cursor currently selects.
package com.simibubi.create.content.trains.track;

import net.minecraft.world.phys.Vec3;

public class TrackBlockOutline {
	// Null when no point on a curve is selected.
	public static BezierPointSelection result;

	public record BezierPointSelection(Vec3 vec) {}
}
