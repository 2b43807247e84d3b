// Stand-in for Create's AbstractContraptionEntity: the entity that carries a contraption, ticks its actors and takes player clicks.
package com.simibubi.create.content.contraptions;

import com.simibubi.create.*;
import com.simibubi.create.content.contraptions.behaviour.*;
import java.util.Collection;
import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
import net.minecraft.world.phys.Vec3;

public class AbstractContraptionEntity extends Entity {
	public static final EntityType<AbstractContraptionEntity> TYPE = new EntityType<>();
	protected Contraption contraption;
	private AbstractContraptionEntity clientCopy;

	public AbstractContraptionEntity(EntityType<?> type, Level level) {
		super(type, level);
	}

	// Takes the blocks at positions out of the level into a new contraption entity placed at the
	// contraption's anchor and adds it (the client level gets its copy); null when there was nothing.
	public static AbstractContraptionEntity assemble(Level level, Collection<BlockPos> positions) {
		Contraption contraption = new Contraption();
		if (!contraption.assemble(level, positions))
			return null;
		AbstractContraptionEntity entity = new AbstractContraptionEntity(TYPE, level);
		entity.setPos(Vec3.atLowerCornerOf(contraption.anchor));
		entity.setContraption(contraption);
		level.addFreshEntity(entity);
		return entity;
	}

	public void setContraption(Contraption contraption) {
		this.contraption = contraption;
		contraption.entity = this;
		for (MovementContext ctx : contraption.actors) {
			ctx.position = actorPosition(ctx);
			AllMovementBehaviours.getBehaviour(ctx.state).startMoving(ctx);
		}
	}

	public Contraption getContraption() {
		return contraption;
	}

	@Override
	public Entity makeClientCopy(Level clientLevel) {
		clientCopy = new AbstractContraptionEntity(getType(), clientLevel);
		clientCopy.setPos(position());
		clientCopy.setContraption(contraption.copyForClient(clientLevel));
		return clientCopy;
	}

	private Vec3 actorPosition(MovementContext ctx) {
		return position().add(ctx.localPos.m_123341_() + .5, ctx.localPos.m_123342_() + .5, ctx.localPos.m_123343_() + .5);
	}

	// Every actor follows the entity; active ones tick, and visit each new block position they enter.
	@Override
	public void tick() {
		super.tick();
		// The entity tracker keeps the client's copy where the server's entity is.
		if (clientCopy != null)
			clientCopy.setPos(position());
		for (MovementContext ctx : contraption.actors) {
			MovementBehaviour behaviour = AllMovementBehaviours.getBehaviour(ctx.state);
			Vec3 now = actorPosition(ctx);
			BlockPos block = BlockPos.containing(now.f_82479_, now.f_82480_, now.f_82481_);
			boolean moved = !block.equals(BlockPos.containing(ctx.position.f_82479_, ctx.position.f_82480_, ctx.position.f_82481_));
			ctx.position = now;
			if (moved)
				behaviour.visitNewPosition(ctx, block);
			if (behaviour.isActive(ctx))
				behaviour.tick(ctx);
		}
	}

	// A player's click on the block at localPos: its interaction behaviour if it has one, else its mounted storage.
	public boolean handlePlayerInteraction(Player player, BlockPos localPos, Direction side, InteractionHand hand) {
		StructureBlockInfo info = contraption.getBlocks().get(localPos);
		if (info == null)
			return false;
		MovingInteractionBehaviour behaviour = AllInteractionBehaviours.getBehaviour(info.f_74676_);
		if (behaviour != null)
			return behaviour.handlePlayerInteraction(player, hand, localPos, this);
		return contraption.getStorage().handlePlayerStorageInteraction(contraption, player, localPos);
	}

	// Contraption controls, on both sides.
	public void setActorsActive(ItemStack filter, boolean enable) {
		contraption.setActorsActive(filter, enable);
		if (clientCopy != null)
			clientCopy.contraption.setActorsActive(filter, enable);
	}

	// Puts the blocks back at the entity's block position and removes the entity (and its client copy).
	public void disassemble() {
		for (MovementContext ctx : contraption.actors)
			AllMovementBehaviours.getBehaviour(ctx.state).stopMoving(ctx);
		contraption.addBlocksToWorld(m_9236_(), m_20183_());
		discard();
	}
}
