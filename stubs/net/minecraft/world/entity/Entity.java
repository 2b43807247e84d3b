// Stand-in for Minecraft's Entity: id, level, position, rotation, sneaking and removal.
package net.minecraft.world.entity;

import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	private int id = ENTITY_COUNTER.incrementAndGet();
	protected Level level;
	private Vec3 position = Vec3.ZERO;
	private float yRot, xRot;
	private boolean shiftKeyDown;
	private RemovalReason removalReason;
	public int tickCount;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> getType() {
		return type;
	}

	public int m_19879_() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Level m_9236_() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	// Stand-in hook: the copy the client level gets when the server adds this entity (null: none).
	public Entity makeClientCopy(Level clientLevel) {
		return null;
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean down) {
		shiftKeyDown = down;
	}

	public boolean isSecondaryUseActive() {
		return m_6144_();
	}

	public Vec3 position() {
		return position;
	}

	public double getX() {
		return position.f_82479_;
	}

	public double getY() {
		return position.f_82480_;
	}

	public double getZ() {
		return position.f_82481_;
	}

	public void setPos(double x, double y, double z) {
		// Only swaps the vector, whereas Minecraft's also moves the bounding box and block
		// position.
		position = new Vec3(x, y, z);
	}

	public void setPos(Vec3 pos) {
		position = pos;
	}

	public BlockPos m_20183_() {
		return BlockPos.containing(getX(), getY(), getZ());
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public Direction m_6350_() {
		return Direction.fromYRot(yRot);
	}

	public void tick() {
		tickCount++;
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	public void remove(RemovalReason reason) {
		// Only records the reason, whereas Minecraft's also notifies the level's entity callback.
		removalReason = reason;
	}

	public void discard() {
		remove(RemovalReason.DISCARDED);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[id=" + id + ", pos=" + position + "]";
	}

	public enum RemovalReason {
		/**
		 * Minecraft also has KILLED and other reasons.
		 */
		DISCARDED
	}
}
