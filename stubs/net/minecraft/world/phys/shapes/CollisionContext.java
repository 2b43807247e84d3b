// Stand-in for Minecraft's CollisionContext: who asks for a shape (an entity, or nobody).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
	static CollisionContext empty() {
		return EntityCollisionContext.EMPTY;
	}

	static CollisionContext of(Entity entity) {
		return new EntityCollisionContext(entity);
	}

	boolean isDescending();

	record EntityCollisionContext(Entity entity) implements CollisionContext {
		static final EntityCollisionContext EMPTY = new EntityCollisionContext(null);

		@Override
		public boolean isDescending() {
			return entity != null && entity.m_6144_();
		}
	}
}
