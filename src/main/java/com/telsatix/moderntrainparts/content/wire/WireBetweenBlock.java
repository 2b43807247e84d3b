package com.telsatix.moderntrainparts.content.wire;

import com.telsatix.moderntrainparts.init.MTPBlockEntitiesinit;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Invisible placeholder along a wire's path; the wire itself is drawn by the WireBlock at its
 * start. It remembers that start so the wire can remove it again.
 */
public class WireBetweenBlock extends Block implements IBE<WireBetweenBlockEntity> {
    // A small centre box, so a stray placeholder can still be targeted and broken.
    private static final VoxelShape SHAPE = Shapes.m_83048_(0.4375, 0.4375, 0.4375, 0.5625, 0.5625, 0.5625);

    public WireBetweenBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public static boolean isWireBetweenBlock(BlockState state) {
        return MTPBlockinit.WIRE_BETWEEN_BLOCK.has(state);
    }

    @Override
    public VoxelShape m_5940_(BlockState blockState, BlockGetter blockGetter, BlockPos pos, CollisionContext collisionContext) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    @Override
    public Class<WireBetweenBlockEntity> getBlockEntityClass() {
        return WireBetweenBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends WireBetweenBlockEntity> getBlockEntityType() {
        return MTPBlockEntitiesinit.WIRE_BETWEEN_ENTITY.get();
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        IBE.onRemove(state, worldIn, pos, newState);
    }
}
