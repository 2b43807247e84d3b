/*
 * Defines the pantograph block: its only state is a horizontal FACING, which the renderer uses to
 * turn the model, and a block entity holds the arm. Using the block flips the entity's lowered
 * flag on the server. The entity's own tick then moves the arm, and the block entity renderer
 * draws all of it.
 */
package com.telsatix.moderntrainparts.content.pantograph;

import com.telsatix.moderntrainparts.init.MTPBlockEntitiesinit;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Roof-mounted current collector, drawn entirely by PantographRenderer. Using it lowers or raises
 * its arm.
 */
public class PantographBlock extends Block implements IBE<PantographTileEntity> {
    /**
     * Reuses the vanilla horizontal property, so only the four horizontal directions are possible.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public PantographBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // FACING must already be in the state definition built during the super constructor, or
        // setting it here throws.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The block faces the player's horizontal look direction, e.g. a player looking east
        // places an east-facing pantograph.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the server changes the flag; notifyUpdate in the entity carries it to clients.
        if (!level.f_46443_)
            withBlockEntityDo(level, pos, PantographTileEntity::toggleLowered);
        // Success on the client so the hand swings, consume on the server.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // With no baked model drawn, every visible part comes from the block entity renderer.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        IBE.onRemove(state, worldIn, pos, newState);
    }

    @Override
    public Class<PantographTileEntity> getBlockEntityClass() {
        return PantographTileEntity.class;
    }

    @Override
    public BlockEntityType<? extends PantographTileEntity> getBlockEntityType() {
        return MTPBlockEntitiesinit.PANTOGRAPH_ENTITIY.get();
    }
}
