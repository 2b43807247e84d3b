/*
 * Supplies blockstate rotations for the container blocks: the X rotation is always 0, and the Y
 * rotation is an angle read from the state, then folded by block type. create is resolved per
 * platform.
 */
package com.telsatix.moderntrainparts.content.containers;

import com.telsatix.moderntrainparts.content.containers.fabric.ContainerGeneratorImpl;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.simibubi.create.foundation.data.SpecialBlockStateGen;

import dev.architectury.injectables.annotations.ExpectPlatform;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public abstract class ContainerGenerator extends SpecialBlockStateGen {
    /**
     * ExpectPlatform resolves this per platform; this body delegates to the Fabric
     * ContainerGeneratorImpl.
     */
    @ExpectPlatform
    public static ContainerGenerator create() {
        return ContainerGeneratorImpl.create();
    }

    protected int getXRotation(BlockState state) {
        return 0;
    }

    protected int getYRotation(BlockState state) {
        int horizontal_angle = (int) state.m_61143_(BlockStateProperties.f_61374_).m_122435_();

        // Worked cases: a container state at 270 becomes 90, and one at 90 stays 90. A door state
        // always moves by 180, so 0 becomes 180 and 270 becomes 90.
        if(ContainerWall.isContainer(state) && horizontal_angle >= 180) {
            horizontal_angle -= 180;
        } else if(MTPBlockinit.CONTAINER_DOOR.has(state)) {
            if(horizontal_angle >= 180) horizontal_angle -= 180;
            else horizontal_angle += 180;
        }

        return horizontal_angle;
    }
}
