// Stand-in for Minecraft's com.mojang.math.Axis: rotations about the unit axes as JOML quaternions.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
	Axis f_252436_ = a -> new Quaternionf().rotationY(a);
	Axis f_252403_ = a -> new Quaternionf().rotationZ(a);

	Quaternionf m_252961_(float radians);
}
