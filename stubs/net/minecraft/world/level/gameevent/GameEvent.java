// Stand-in for Minecraft's GameEvent: a named world event (vibrations); the stand-in level counts them.
package net.minecraft.world.level.gameevent;

public class GameEvent {
	public static final GameEvent f_157797_ = new GameEvent("block_place");
	public static final GameEvent BLOCK_DESTROY = new GameEvent("block_destroy");
	private final String name;

	public GameEvent(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return "Game Event{ " + name + "}";
	}
}
