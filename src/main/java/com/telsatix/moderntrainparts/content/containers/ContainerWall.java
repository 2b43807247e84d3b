/*
 * Concrete wall blocks come from the platform factory create. The class sets the wall's neighbours
 * in the door, wall, end cycle, lays out the six side blocks of each slice, and ties each wall
 * block to ItemContainerTileEntity through IBE. The facing's axis it reports is the axis along
 * which wall block entities group.
 */
package com.telsatix.moderntrainparts.content.containers;

import com.telsatix.moderntrainparts.content.containers.fabric.ContainerWallImpl;
import com.telsatix.moderntrainparts.enums.Container_Position;
import com.telsatix.moderntrainparts.init.MTPBlockEntitiesinit;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.simibubi.create.foundation.block.IBE;

import dev.architectury.injectables.annotations.ExpectPlatform;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Wall segment of a container, the only one holding items: its block entities join into one
 * multiblock inventory along the container's length. Next block is the end, previous the door.
 */
public abstract class ContainerWall extends ContainerBlock implements IBE<ItemContainerTileEntity> {
    protected ContainerWall(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static ContainerWall create(BlockBehaviour.Properties properties) {
        return ContainerWallImpl.create(properties);
    }

    public static boolean isContainer(BlockState state) {
        // Only wall states count as container blocks here, so doors and ends stay out of the item
        // multiblock.
        return MTPBlockinit.CONTAINER_WALL.has(state);
    }

    /**
     * A container runs along its facing, so slices stack on that axis.
     */
    public static Direction.Axis getContainerBlockAxis(BlockState state) {
        // Both opposite facings give the same axis, so a container's walls group whichever end
        // they face.
        return state.m_61143_(FACING).m_122434_();
    }

    @Override
    public BlockState getNextBlockDefaultState() {
        // Using a wall turns its whole slice into an end; sneaking turns it into a door, as
        // ContainerBlock describes.
        return MTPBlockinit.CONTAINER_END.getDefaultState();
    }

    @Override
    public BlockState getPrevBlockDefaultState() {
        return MTPBlockinit.CONTAINER_DOOR.getDefaultState();
    }

    @Override
    public void placeSides(Level lvl, BlockState state, BlockPos pos, Direction facing) {
        // Same layout as the door and end: CENTER_LEFT on facing's clockwise side.
        BlockPos posLeft = pos.m_121945_(facing.m_122427_());
        // posRight is the neighbour opposite posLeft, so the two side columns straddle pos.
        BlockPos posRight = pos.m_121945_(facing.m_122427_().m_122424_());
        // Centre row first, then the top and bottom rows; the centre column itself is placed by
        // placeSlice, not here.
        lvl.m_46597_(posLeft, state.m_61124_(POSITION, Container_Position.CENTER_LEFT));
        lvl.m_46597_(posRight, state.m_61124_(POSITION, Container_Position.CENTER_RIGHT));
        lvl.m_46597_(posLeft.m_7494_(), state.m_61124_(POSITION, Container_Position.TOP_LEFT));
        lvl.m_46597_(posRight.m_7494_(), state.m_61124_(POSITION, Container_Position.TOP_RIGHT));
        lvl.m_46597_(posLeft.m_7495_(), state.m_61124_(POSITION, Container_Position.BOTTOM_LEFT));
        lvl.m_46597_(posRight.m_7495_(), state.m_61124_(POSITION, Container_Position.BOTTOM_RIGHT));
    }

    @Override
    public boolean m_7278_(BlockState state) {
        return true;
    }

    @Override
    public Class<ItemContainerTileEntity> getBlockEntityClass() {
        // Block entity class and type used by IBE's helpers such as withBlockEntityDo.
        return ItemContainerTileEntity.class;
    }

    @Override
    public BlockEntityType<? extends ItemContainerTileEntity> getBlockEntityType() {
        return MTPBlockEntitiesinit.CONTAINER_ENTITY.get();
    }
}
