/*
 * Groups container wall block entities into one cuboid inventory. Each starts as its own
 * controller with updateConnectivity set. Its first tick with the flag calls updateConnectivity,
 * and only a controller hands itself to ConnectivityHandler.formMulti. The shared state is
 * controller (null for a controller) plus radius and length, which only a controller stores. Every
 * grouping change calls ClearItemCapabalitiy so the platform half drops its combined inventory. A
 * block entity found at a new position leaves its group first.
 */
package com.telsatix.moderntrainparts.content.containers;

import com.telsatix.moderntrainparts.content.containers.fabric.ItemContainerTileEntityImpl;
import com.simibubi.create.api.connectivity.ConnectivityHandler;
import com.simibubi.create.foundation.blockEntity.IMultiBlockEntityContainer;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Container wall block entity. Walls form cuboids through ConnectivityHandler: up to 3x3 across
 * (radius), up to MAX_LENGTH along the container's axis (length); the platform half combines the
 * cuboid's per-block inventories.
 */
public abstract class ItemContainerTileEntity extends SmartBlockEntity implements IMultiBlockEntityContainer.Inventory {
    /**
     * Returned by getMaxLength whatever the axis or width.
     */
    public static final int MAX_LENGTH = 16;

    /**
     * Null, or equal to this position, means this block is the controller.
     */
    protected BlockPos controller;
    protected BlockPos lastKnownPos;
    // A new block entity looks for its neighbours on its first server tick.
    protected boolean updateConnectivity = true;
    /**
     * When set, tick clears it and updates comparators once.
     */
    protected boolean recalculateComparatorsNextTick;
    /**
     * Cuboid size across and along the axis; both reset to 1 when the block leaves its group.
     */
    protected int radius = 1;
    protected int length = 1;

    public ItemContainerTileEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static ItemContainerTileEntity create(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        return ItemContainerTileEntityImpl.create(type, pos, state);
    }

    // Drops the cached combined inventory.
    protected abstract void ClearItemCapabalitiy();

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    }

    @Override
    public void tick() {
        super.tick();
        // A block entity that finds itself somewhere else (moved) leaves its multiblock first.
        if (lastKnownPos == null)
            lastKnownPos = m_58899_();
        else if (!lastKnownPos.equals(f_58858_)) {
            // Leaving the group and returning skips the connectivity step this tick; the block
            // regroups on the next one.
            removeController(true);
            lastKnownPos = f_58858_;
            return;
        }
        if (updateConnectivity)
            updateConnectivity();
        if (recalculateComparatorsNextTick) {
            recalculateComparatorsNextTick = false;
            updateComparators();
        }
    }

    protected void updateConnectivity() {
        updateConnectivity = false;
        // The flag is cleared before the early return, so members and the f_46443_ side don't
        // retry every tick.
        if (f_58857_ == null || f_58857_.f_46443_ || !isController())
            return;
        ConnectivityHandler.formMulti(this);
    }

    // Every block reports the whole container's fill, so all of the cuboid's comparators update.
    protected void updateComparators() {
        ItemContainerTileEntity c = getControllerBE();
        if (c == null)
            return;
        // Offsets run from the controller's position, so the loop assumes the controller sits at
        // the cuboid's low corner. Along Z, l steps z while a and b step x and y; otherwise l
        // steps x. A 3x3 container of length 2 notifies 18 positions.
        boolean alongZ = getMainConnectionAxis() == Direction.Axis.Z;
        for (int l = 0; l < c.length; l++)
            for (int a = 0; a < c.radius; a++)
                for (int b = 0; b < c.radius; b++)
                    f_58857_.m_46717_(alongZ ? c.f_58858_.m_7918_(a, b, l) : c.f_58858_.m_7918_(l, a, b), m_58900_().m_60734_());
    }

    @Override
    public boolean isController() {
        return controller == null || controller.equals(f_58858_);
    }

    @Override
    public ItemContainerTileEntity getControllerBE() {
        if (isController())
            return this;
        // A member looks up its controller; a missing or other kind of block entity there gives
        // null.
        BlockEntity be = f_58857_.m_7702_(controller);
        return be instanceof ItemContainerTileEntity c ? c : null;
    }

    @Override
    public BlockPos getController() {
        return isController() ? f_58858_ : controller;
    }

    @Override
    public void setController(BlockPos controller) {
        // Read as (f_46443_ and not virtual) or unchanged, so a repeat of the same controller
        // sends nothing.
        if (f_58857_.f_46443_ && !isVirtual() || controller.equals(this.controller))
            return;
        this.controller = controller;
        ClearItemCapabalitiy();
        m_6596_();
        sendData();
    }

    @Override
    public void removeController(boolean keepContents) {
        // Back to a lone block that regroups on its next tick; each block keeps its own items.
        if (f_58857_.f_46443_)
            return;
        // Setting the flag makes the next tick regroup, and radius and length go back to a lone
        // block.
        updateConnectivity = true;
        controller = null;
        radius = 1;
        length = 1;
        ClearItemCapabalitiy();
        m_6596_();
        sendData();
    }

    @Override
    public BlockPos getLastKnownPos() {
        return lastKnownPos;
    }

    @Override
    public void preventConnectivityUpdate() {
        // With the flag cleared, tick won't call formMulti for this block.
        updateConnectivity = false;
    }

    @Override
    public void notifyMultiUpdated() {
        ClearItemCapabalitiy();
        m_6596_();
        sendData();
    }

    @Override
    public Direction.Axis getMainConnectionAxis() {
        return ContainerWall.getContainerBlockAxis(m_58900_());
    }

    @Override
    public int getMaxLength(Direction.Axis longAxis, int width) {
        return MAX_LENGTH;
    }

    @Override
    public int getMaxWidth() {
        return 3;
    }

    @Override
    public int getHeight() {
        // The interface's height is the length along the container's axis, and its width is
        // radius.
        return length;
    }

    @Override
    public void setHeight(int height) {
        length = height;
    }

    @Override
    public int getWidth() {
        return radius;
    }

    @Override
    public void setWidth(int width) {
        radius = width;
    }

    @Override
    public boolean hasInventory() {
        return true;
    }

    @Override
    protected void read(CompoundTag compound, boolean clientPacket) {
        super.read(compound, clientPacket);
        // Uninitialized is written only while the flag is set, so a block entity saved before it
        // regrouped regroups again after loading.
        updateConnectivity = compound.m_128441_("Uninitialized");
        lastKnownPos = compound.m_128441_("LastKnownPos") ? NbtUtils.m_129239_(compound.m_128469_("LastKnownPos")) : null;
        controller = compound.m_128441_("Controller") ? NbtUtils.m_129239_(compound.m_128469_("Controller")) : null;
        // Only the controller stores the cuboid's size.
        if (isController()) {
            // A stored 0 or less becomes 1; members keep their current values.
            radius = Math.max(1, compound.m_128451_("Size"));
            length = Math.max(1, compound.m_128451_("Length"));
        }
        ClearItemCapabalitiy();
    }

    @Override
    protected void write(CompoundTag compound, boolean clientPacket) {
        if (updateConnectivity)
            compound.m_128379_("Uninitialized", true);
        if (lastKnownPos != null)
            compound.m_128365_("LastKnownPos", NbtUtils.m_129224_(lastKnownPos));
        // Mirrors read: a member saves its controller, and a controller saves its Size and Length.
        if (!isController())
            compound.m_128365_("Controller", NbtUtils.m_129224_(controller));
        else {
            compound.m_128405_("Size", radius);
            compound.m_128405_("Length", length);
        }
        super.write(compound, clientPacket);
    }
}
