// Stand-in for Minecraft's ItemCooldowns: per-item cooldowns counted in player ticks.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
	private final Map<Item, int[]> cooldowns = new HashMap<>();
	private int tickCount;

	public void m_41524_(Item item, int ticks) {
		cooldowns.put(item, new int[]{tickCount, tickCount + ticks});
	}

	public boolean isOnCooldown(Item item) {
		return getCooldownPercent(item) > 0;
	}

	public float getCooldownPercent(Item item) {
		int[] c = cooldowns.get(item);
		return c == null || c[1] <= tickCount ? 0 : (c[1] - tickCount) / (float) (c[1] - c[0]);
	}

	public void tick() {
		tickCount++;
		cooldowns.values().removeIf(c -> c[1] <= tickCount);
	}
}
