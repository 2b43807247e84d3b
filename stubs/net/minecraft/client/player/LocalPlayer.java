// Stand-in for Minecraft's LocalPlayer: the client-side player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;

public class LocalPlayer extends net.minecraft.world.entity.player.Player {
	public LocalPlayer(ClientLevel level) {
		super(level, new BlockPos(0, 64, 0), 0);
	}
}
