/*
 * Container end section that fills six positions around a given position with the passed state,
 * each tagged with its POSITION value. These are the left and right neighbours for the facing,
 * plus the blocks above and below each. Its next default state is the door's and its previous one
 * is the wall's, the reverse of the door's pairing.
 */
package com.telsatix.moderntrainparts.content.containers;

import com.telsatix.moderntrainparts.enums.Container_Position;
import com.telsatix.moderntrainparts.init.MTPBlockinit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ContainerEnd extends ContainerBlock {
    public ContainerEnd(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockState getNextBlockDefaultState() {
        return MTPBlockinit.CONTAINER_DOOR.getDefaultState();
    }

    @Override
    public BlockState getPrevBlockDefaultState() {
        return MTPBlockinit.CONTAINER_WALL.getDefaultState();
    }

    @Override
    public void placeSides(Level lvl, BlockState state, BlockPos pos, Direction facing) {
        BlockPos posLeft;
        BlockPos posRight;
        // Left and right swap with the facing: EAST mirrors WEST and SOUTH mirrors NORTH. Any
        // facing not listed falls through to the NORTH case.
        switch (facing) {
            case EAST:
                posLeft = pos.m_122019_();
                posRight = pos.m_122012_();
                break;
            case SOUTH:
                posLeft = pos.m_122024_();
                posRight = pos.m_122029_();
                break;
            case WEST:
                posLeft = pos.m_122012_();
                posRight = pos.m_122019_();
                break;
            case NORTH:
            default:
                posLeft = pos.m_122029_();
                posRight = pos.m_122024_();
                break;
        }

        // Only POSITION differs between the six placements. Other properties of the passed state
        // reach every block unchanged, and the centre position is left for the caller.
        lvl.m_46597_(posLeft, state.m_61124_(POSITION, Container_Position.CENTER_LEFT));
        lvl.m_46597_(posRight,state.m_61124_(POSITION, Container_Position.CENTER_RIGHT));
        lvl.m_46597_(posLeft.m_7494_() ,state.m_61124_(POSITION, Container_Position.TOP_LEFT));
        lvl.m_46597_(posRight.m_7494_(),state.m_61124_(POSITION, Container_Position.TOP_RIGHT));
        lvl.m_46597_(posLeft.m_7495_(), state.m_61124_(POSITION, Container_Position.BOTTOM_LEFT));
        lvl.m_46597_(posRight.m_7495_(),state.m_61124_(POSITION, Container_Position.BOTTOM_RIGHT));
    }
}
