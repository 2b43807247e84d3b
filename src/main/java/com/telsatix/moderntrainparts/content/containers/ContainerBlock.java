package com.telsatix.moderntrainparts.content.containers;

import com.telsatix.moderntrainparts.enums.Container_Position;
import com.telsatix.moderntrainparts.init.MTPIteminit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * One block of a container's 3x3 slice. Door, wall and end cycle into each other slice by slice:
 * using a block turns its slice into the next segment, sneaking into the previous one.
 */
public abstract class ContainerBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final IntegerProperty COLOR = IntegerProperty.m_61631_("color", 0, 15);
    public static final EnumProperty<Container_Position> POSITION = EnumProperty.m_61587_("position", Container_Position.class);

    public ContainerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public abstract BlockState getNextBlockDefaultState();

    public abstract BlockState getPrevBlockDefaultState();

    /**
     * Sets the six blocks left and right of the centre column at pos; pos itself is not set.
     */
    public abstract void placeSides(Level lvl, BlockState state, BlockPos pos, Direction facing);

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING, COLOR, POSITION);
        super.m_7926_(pBuilder);
    }

    /**
     * The centre block of the slice pos belongs to. placeSides puts CENTER_LEFT on facing's
     * clockwise side, so a left block finds the centre counter-clockwise and a right one clockwise.
     */
    public static BlockPos getCenter(BlockState state, BlockPos pos) {
        Direction left = state.m_61143_(FACING).m_122427_();
        BlockPos center = switch (state.m_61143_(POSITION)) {
            case TOP_LEFT, CENTER_LEFT, BOTTOM_LEFT -> pos.m_121945_(left.m_122424_());
            case TOP_RIGHT, CENTER_RIGHT, BOTTOM_RIGHT -> pos.m_121945_(left);
            default -> pos;
        };
        return switch (state.m_61143_(POSITION)) {
            case TOP_LEFT, TOP_CENTER, TOP_RIGHT -> center.m_7495_();
            case BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT -> center.m_7494_();
            default -> center;
        };
    }

    /**
     * Places a whole slice of the block in newState around center: the centre column here, the
     * sides through that block's placeSides. Facing and colour come from newState.
     */
    public static void placeSlice(Level level, BlockState newState, BlockPos center) {
        level.m_46597_(center, newState.m_61124_(POSITION, Container_Position.CENTER));
        level.m_46597_(center.m_7494_(), newState.m_61124_(POSITION, Container_Position.TOP_CENTER));
        level.m_46597_(center.m_7495_(), newState.m_61124_(POSITION, Container_Position.BOTTOM_CENTER));
        ((ContainerBlock) newState.m_60734_()).placeSides(level, newState, center, newState.m_61143_(FACING));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_) {
            BlockState next = player.m_6144_() ? getPrevBlockDefaultState() : getNextBlockDefaultState();
            placeSlice(level, next.m_61124_(FACING, state.m_61143_(FACING)).m_61124_(COLOR, state.m_61143_(COLOR)), getCenter(state, pos));
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public ItemStack m_7397_(BlockGetter pLevel, BlockPos pPos, BlockState pState) {
        return new ItemStack(MTPIteminit.getContainerFromColor(pState.m_61143_(COLOR)));
    }
}
