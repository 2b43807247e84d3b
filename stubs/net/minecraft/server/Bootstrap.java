// Stand-in for Minecraft's Bootstrap: registers the vanilla blocks and items once.
package net.minecraft.server;

import net.minecraft.world.item.Items;

public final class Bootstrap {
	// Loading Items (once, as class init) registers the vanilla items and, through them, the blocks.
	public static void bootStrap() {
		Items.AIR.hashCode();
	}
}
