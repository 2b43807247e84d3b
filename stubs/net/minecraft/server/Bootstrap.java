// Stand-in for Minecraft's Bootstrap: registers the vanilla blocks and items once.
package net.minecraft.server;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public final class Bootstrap {
	private static boolean done;

	private Bootstrap() {
	}

	public static synchronized void bootStrap() {
		if (done)
			return;
		done = true;
		Blocks.f_50016_.hashCode();
		Items.AIR.hashCode();
	}
}
