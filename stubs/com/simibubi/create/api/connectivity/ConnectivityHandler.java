// Stand-in for Create's ConnectivityHandler: groups same-type block entities into cuboid multiblocks.
package com.simibubi.create.api.connectivity;

import com.simibubi.create.foundation.blockEntity.IMultiBlockEntityContainer;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;

public class ConnectivityHandler {
	// Regroups every connected part of be's type and main axis into cuboids: a square cross-section
	// (width <= getMaxWidth) running along the axis (length <= getMaxLength), each controlled by its
	// part at the lowest coordinates. Server only; a maxWidth of 0 means the type forms no multiblocks.
	public static <T extends BlockEntity & IMultiBlockEntityContainer> void formMulti(T be) {
		Level level = be.m_58904_();
		int maxWidth = be.getMaxWidth();
		if (level == null || level.f_46443_ || maxWidth <= 0)
			return;
		Direction.Axis axis = be.getMainConnectionAxis();
		Map<BlockPos, T> parts = new HashMap<>();
		parts.put(be.m_58899_(), be);
		ArrayDeque<BlockPos> todo = new ArrayDeque<>(parts.keySet());
		while (!todo.isEmpty()) {
			BlockPos p = todo.poll();
			for (Direction d : Direction.values()) {
				BlockPos n = p.m_121945_(d);
				T part = parts.containsKey(n) ? null : partAt(be.getType(), level, n);
				if (part != null && part.getMainConnectionAxis() == axis) {
					parts.put(n, part);
					todo.add(n);
				}
			}
		}
		List<BlockPos> order = new ArrayList<>(parts.keySet());
		order.sort(Comparator.comparingInt((BlockPos p) -> axis == Direction.Axis.X ? p.m_123341_() : axis == Direction.Axis.Y ? p.m_123342_() : p.m_123343_()).thenComparingInt(BlockPos::m_123341_)
				.thenComparingInt(BlockPos::m_123342_).thenComparingInt(BlockPos::m_123343_));
		Map<BlockPos, int[]> box = new HashMap<>(); // part -> {controller index in order, width, length}
		for (int c = 0; c < order.size(); c++) {
			BlockPos p = order.get(c);
			if (box.containsKey(p))
				continue;
			int bestW = 1, bestL = 1;
			for (int w = 1; w <= maxWidth && layerFree(parts, box, p, axis, 0, w); w++) {
				int l = 1;
				while (l < be.getMaxLength(axis, w) && layerFree(parts, box, p, axis, l, w))
					l++;
				if (w * w * l >= bestW * bestW * bestL) {
					bestW = w;
					bestL = l;
				}
			}
			for (int m = 0; m < bestL; m++)
				for (int i = 0; i < bestW; i++)
					for (int j = 0; j < bestW; j++)
						box.put(offset(p, axis, m, i, j), new int[] {c, bestW, bestL});
		}
		for (BlockPos p : order) {
			T part = parts.get(p);
			int[] b = box.get(p);
			BlockPos controller = order.get(b[0]);
			boolean changed = !controller.equals(part.getController()) || part.getWidth() != b[1] || part.getHeight() != b[2];
			part.setWidth(b[1]);
			part.setHeight(b[2]);
			part.setController(controller);
			part.preventConnectivityUpdate();
			if (changed)
				part.notifyMultiUpdated();
		}
	}

	private static boolean layerFree(Map<BlockPos, ?> parts, Map<BlockPos, int[]> box, BlockPos p, Direction.Axis axis, int m, int w) {
		for (int i = 0; i < w; i++)
			for (int j = 0; j < w; j++) {
				BlockPos q = offset(p, axis, m, i, j);
				if (!parts.containsKey(q) || box.containsKey(q))
					return false;
			}
		return true;
	}

	// m runs along the axis; i and j across it (X: y,z; Y: x,z; Z: x,y).
	private static BlockPos offset(BlockPos p, Direction.Axis axis, int m, int i, int j) {
		return switch (axis) {
			case X -> p.m_7918_(m, i, j);
			case Y -> p.m_7918_(i, m, j);
			case Z -> p.m_7918_(i, j, m);
		};
	}

	// Every part of be's multiblock drops its controller (removeController(true)) and regroups on its own tick.
	public static <T extends BlockEntity & IMultiBlockEntityContainer> void splitMulti(T be) {
		Level level = be.m_58904_();
		if (level == null || level.f_46443_ || be.getMaxWidth() <= 0)
			return;
		IMultiBlockEntityContainer controller = be.isController() ? be : be.getControllerBE();
		if (controller == null)
			return;
		BlockPos origin = be.getController();
		int height = controller.getHeight(), width = controller.getWidth(); // read once: the controller resets its own
		for (int m = 0; m < height; m++)
			for (int i = 0; i < width; i++)
				for (int j = 0; j < width; j++) {
					T part = partAt(be.getType(), level, offset(origin, be.getMainConnectionAxis(), m, i, j));
					if (part != null && part != be && origin.equals(part.getController()))
						part.removeController(true);
				}
	}

	@SuppressWarnings("unchecked")
	public static <T extends BlockEntity & IMultiBlockEntityContainer> T partAt(BlockEntityType<?> type, BlockGetter level, BlockPos pos) {
		BlockEntity be = level.m_7702_(pos);
		return be instanceof IMultiBlockEntityContainer && be.getType() == type && !be.m_58901_() ? (T) be : null;
	}
}
