// Stand-in for Flywheel's VirtualRenderWorld: a client-side level holding a contraption's blocks and block entities for rendering.
package com.jozufozu.flywheel.core.virtual;

import java.util.Collection;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;

public class VirtualRenderWorld extends Level {
	public VirtualRenderWorld() {
		super(true);
	}

	// Places the blocks (making their block entities) without any world side effects.
	public void addBlocks(Collection<StructureBlockInfo> blocks) {
		for (StructureBlockInfo info : blocks)
			m_7731_(info.f_74675_, info.f_74676_, 0);
	}
}
