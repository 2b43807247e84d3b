/*
 * Defines a block with a single horizontal facing, reusing the facing property from
 * HorizontalDirectionalBlock. The constructor sets north as the default, the state builder
 * registers the property so states can hold it, and placement copies the default state with facing
 * taken from the placing context.
 */
package com.telsatix.moderntrainparts.content.cantilever;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class Cantilever extends Block {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public Cantilever(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Every state starts out facing north, so a copy of the default state, like the one the
        // item places, already holds a valid FACING before it is overwritten.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // FACING has to be registered here, or setting it in the constructor and in getStateForPlacement would
        // fail.
        pBuilder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Only FACING is replaced, so every other property keeps its default value.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }
}
