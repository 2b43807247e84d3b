// Stand-in for Minecraft's Abilities: a player's game-mode flags.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean invulnerable, flying, mayfly, f_35937_;
	public boolean mayBuild = true;
}
