/*
 * Defines the block that anchors one end of a wire. It carries a horizontal FACING, narrows its
 * shape toward that facing, and links to WireBlockEntity through Create's IBE interface for its
 * data and rendering. WireConnectorItem.createWire places it, choosing the facing from the wire's
 * horizontal angle. The static isWireBlock test, used by both placement and validation, treats
 * this block and the in-between wire block alike.
 */
package com.telsatix.moderntrainparts.content.wire;

import com.telsatix.moderntrainparts.init.MTPBlockEntitiesinit;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.telsatix.moderntrainparts.init.MTPIteminit;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WireBlock extends Block implements IBE<WireBlockEntity> {

    /**
     * Horizontal facing, set by createWire from the wire's horizontal angle; it picks the shape
     * returned below.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public WireBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // FACING has to be registered in the state definition, or the facing lookup in the shape
        // method and the facing set in createWire would have no property to act on.
        pBuilder.m_61104_(FACING);
        super.m_7926_(pBuilder);
    }

    @Override
    public VoxelShape m_5940_(BlockState blockState, BlockGetter blockGetter, BlockPos pos, CollisionContext collisionContext) {
        // Each facing keeps a slab 0.625 blocks deep on that side of the block; for example, EAST
        // spans x from 0.375 to 1. The default branch covers any value outside the four horizontal
        // cases.
        return switch (blockState.m_61143_(FACING)) {
            case WEST -> Shapes.m_83048_(0, 0, 0, 0.625, 1, 1);
            case EAST -> Shapes.m_83048_(0.375, 0, 0, 1, 1, 1);
            case NORTH -> Shapes.m_83048_(0, 0, 0, 1, 1, 0.625);
            case SOUTH -> Shapes.m_83048_(0, 0, 0.375, 1, 1, 1);
            default -> Shapes.m_83144_();
        };
    }

    @Override
    public Class<WireBlockEntity> getBlockEntityClass() {
        return WireBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends WireBlockEntity> getBlockEntityType() {
        return MTPBlockEntitiesinit.WIRE_BLOCK_ENTITY.get();
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public ItemStack m_7397_(BlockGetter pLevel, BlockPos pPos, BlockState pState) {
        // Returns a wire connector stack rather than an item for this block itself.
        return new ItemStack(MTPIteminit.WIRE_CONNECTOR_ITEM.get());
    }

    /**
     * Forty-five degrees in radians; getDirFromAngle uses its multiples as the boundaries between
     * facings.
     */
    public static double PI4 = Math.PI / 4;

    public static boolean isWireBlock(BlockState state) {
        // True for both the anchor block and the in-between block, so canConnect, getCorrectPos
        // and createWire treat either one as wire already in place.
        return MTPBlockinit.WIRE_BLOCK.has(state) || MTPBlockinit.WIRE_BETWEEN_BLOCK.has(state);
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // Removal is handed entirely to IBE.onRemove; no other removal logic runs here.
        IBE.onRemove(state, worldIn, pos, newState);
    }
}
