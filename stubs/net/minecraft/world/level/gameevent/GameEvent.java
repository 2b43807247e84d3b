// Stand-in for Minecraft's GameEvent: a world event (vibrations: block_place, block_destroy); the stand-in level ignores them.
package net.minecraft.world.level.gameevent;

public class GameEvent {
	public static final GameEvent f_157797_ = new GameEvent(), BLOCK_DESTROY = new GameEvent();
}
