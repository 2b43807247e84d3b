/*
 * Bulk storage blocks join into multiblocks. When a controller runs a connectivity update, it
 * walks every storage block that touches it face to face. It then stamps each member with the
 * controller's position, the member count, and a fractional height band built from how many
 * members sit on each Y level. Shared state lives on the controller: fill, material, last material
 * and direction. Members read and write that state through getControllerBE and fall back to their
 * own fields when it returns null. splitMultiblock resets the neighbours of a block so they
 * regroup on later ticks. read and write persist all fields, while getUpdateTag and onDataPacket
 * carry a smaller set to the client.
 */
package com.telsatix.moderntrainparts.content.bulkStorage;

import com.telsatix.moderntrainparts.content.bulkStorage.fabric.BulkStorageBlockEntityImpl;
import com.simibubi.create.foundation.blockEntity.IMultiBlockEntityContainer;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import dev.architectury.injectables.annotations.ExpectPlatform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Subclasses supply the item capability handling through ClearItemCapabalitiy, updateInventory and
 * initCapability. This class calls the first two after every regrouping or controller change.
 */
public abstract class BulkStorageBlockEntity extends SmartBlockEntity implements IMultiBlockEntityContainer.Inventory {
    /**
     * A null value means this block is its own controller, because isController returns true when
     * it is null.
     */
    protected BlockPos controller;
    /**
     * tick compares this with the current position to detect that the block has moved.
     */
    protected BlockPos lastKnownPos;
    protected boolean updateConnectivity;
    protected boolean isInContraption = false;
    protected int length;
    protected Direction.Axis axis;
    /**
     * minHeight and maxHeight are fractions of the member count, not block heights: minHeight is
     * the share of members on lower layers and maxHeight is the share on this layer.
     */
    protected double minHeight;
    protected double maxHeight;
    /**
     * Meaningful on the controller. Other members read the controller's value in getFilledpercent.
     */
    protected double filledpercent;
    /**
     * Holds 'x', 'y', 'z' or 0. Zero is left out of the client tag, and getFacing maps it to UP.
     */
    protected char direction;
    protected boolean updateInventory;
    /**
     * removeController restores this same default state. getMaterial treats that block as empty
     * and falls back to lastMaterial.
     */
    protected BlockState material = Blocks.f_50016_.m_49966_();
    protected BlockState lastMaterial;

    protected abstract void ClearItemCapabalitiy();
    protected abstract void updateInventory();

    /**
     * Architectury binds this to the platform's implementation class, so the body shown only names
     * the Fabric one.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static BulkStorageBlockEntity create(BlockEntityType<?> tileEntityTypeIn, BlockPos pos, BlockState state) {
        return BulkStorageBlockEntityImpl.create(tileEntityTypeIn, pos, state);
    }
    /**
     * These defaults describe a single-block group: one member whose band covers the whole fill
     * range.
     */
    public BulkStorageBlockEntity(BlockEntityType<?> tileEntityTypeIn, BlockPos pos, BlockState state) {
        super(tileEntityTypeIn, pos, state);
        minHeight = 0f;
        maxHeight = 1f;
        length = 1;
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {

    }

    /**
     * The flag is cleared before the early returns, so a block that is not a controller drops its
     * request rather than retrying. Only the controller rebuilds the group.
     */
    protected void updateConnectivity() {
        updateConnectivity = false;
        if (f_58857_ == null || f_58857_.m_5776_())
            return;
        if (!isController())
            return;

        initializeMultiblockIfNecessary();
    }

    /**
     * Walks depth-first from the removed block and resets every member connected through it.
     * removeController sets updateConnectivity, so each piece regroups with whatever it still
     * touches on its next tick.
     */
    public static void splitMultiblock(BulkStorageBlockEntity be) {
        List<BulkStorageBlockEntity> connectedStorages = new ArrayList<>();
        Stack<BulkStorageBlockEntity> traversingStorages = new Stack<BulkStorageBlockEntity>();
        Level level = be.m_58904_();
        if (level == null)
            return;
        traversingStorages.add(be);
        while (!traversingStorages.isEmpty()) {
            BulkStorageBlockEntity storage = traversingStorages.pop();
            // The starting block itself is not reset here. Only the blocks reached through it lose
            // their controller.
            if (storage != be)
                storage.removeController(true);
            connectedStorages.add(storage);

            BlockPos storage_pos = storage.m_58899_();
            for (Direction d : Direction.values()) {
                BlockEntity te = level.m_7702_(storage_pos.m_121945_(d));
                if (!(te instanceof BulkStorageBlockEntity)) continue;
                // Visited blocks are checked before pushing so that cycles in a cube of blocks
                // end. The list lookup is linear, so large groups cost quadratic time.
                if (connectedStorages.contains(te)) continue;
                if (te.m_58901_()) continue;
                traversingStorages.add((BulkStorageBlockEntity) te);
            }
        }
    }

    /**
     * Depth-first walk that also counts members per Y level and finds the lowest Y. Those counts
     * feed the height band that each member gets in the loop below.
     */
    private void initializeMultiblockIfNecessary() {
        List<BulkStorageBlockEntity> connectedStorages = new ArrayList<>();
        Stack<BulkStorageBlockEntity> traversingStorages = new Stack<BulkStorageBlockEntity>();
        Map<Integer, Integer> storagesAtHeight = new HashMap<>();
        int lowestHeight = Integer.MAX_VALUE;
        BulkStorageBlockEntity controller = this;
        traversingStorages.add(this);
        while (!traversingStorages.isEmpty()) {
            BulkStorageBlockEntity storage = traversingStorages.pop();
            // When several members are already controllers, the last one popped wins. If none is,
            // this block becomes the controller.
            if (storage.isController())
                controller = storage;

            connectedStorages.add(storage);

            BlockPos storage_pos = storage.m_58899_();
            if (storagesAtHeight.containsKey(storage_pos.m_123342_()))
                storagesAtHeight.put(storage_pos.m_123342_(), 1 + storagesAtHeight.get(storage_pos.m_123342_()));
            else
                storagesAtHeight.put(storage_pos.m_123342_(), 1);
            if (storage_pos.m_123342_() < lowestHeight)
                lowestHeight = storage_pos.m_123342_();

            for (Direction d : Direction.values()) {
                BlockEntity te = f_58857_.m_7702_(storage_pos.m_121945_(d));
                if (!(te instanceof BulkStorageBlockEntity)) continue;
                // The stack is checked as well, so a block reachable from two members is queued
                // only once.
                if (connectedStorages.contains(te) || traversingStorages.contains(te)) continue;
                traversingStorages.add((BulkStorageBlockEntity) te);
            }
        }
        // Debug output written to standard out on every regrouping.
        System.out.println("Setting master to " + controller.m_58899_() + " for " + connectedStorages.size() + " blocks");

        // all storages in this connectivity are now assigned to the new controller
        int Length = connectedStorages.size();
        for (BulkStorageBlockEntity storage : connectedStorages) {
            storage.setController(controller.m_58899_());
            storage.preventConnectivityUpdate();
            storage.setLength(Length);
            storage.notifyMultiUpdated();
            // Example: two members at y=64 and one at y=65 give Length 3. The y=64 members get
            // maxHeight 2/3 and the y=65 member gets 1/3.
            storage.setMaxHeight((double)storagesAtHeight.get(storage.m_58899_().m_123342_()) / (double) Length);
            // Continuing the example, y=64 gets minHeight 0 and y=65 gets 2/3, since two members
            // lie below it.
            storage.setMinHeight((double)getMinHeight(storagesAtHeight, lowestHeight, storage.m_58899_().m_123342_()) / (double) Length);
        }

        // The inventory is rebuilt only on the controller and only after every member points to
        // it.
        controller.ClearItemCapabalitiy();
        controller.updateInventory();
    }

    /**
     * Despite its name, this runs the connectivity update at once on the controller instead of
     * setting the flag.
     */
    public void setUpdateConnectivity() {
        BulkStorageBlockEntity controller = getControllerBE();
        if (controller != null)
            controller.updateConnectivity();
    }

    public void setMaxHeight(double maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMinHeight(double minHeight) {
        this.minHeight = minHeight;
    }

    // Number of storages on all layers below curHeight
    private int getMinHeight(Map<Integer, Integer> storagesAtHeight, int lowestHeight, int curHeight) {
        if (curHeight == lowestHeight)
            return 0;
        return storagesAtHeight.get(curHeight - 1) + getMinHeight(storagesAtHeight, lowestHeight, curHeight - 1);
    }

    protected void updateComparators() {
        BulkStorageBlockEntity controllerTE = getControllerBE();
        if (controllerTE == null)
            return;
        controllerTE.m_58899_();
    }

    /**
     * Turns the shared fill into this layer's local fill, clamped to 0..1. With fill 0.8, the y=65
     * member gives (0.8−2/3)/(1/3)=0.4, and a y=64 member gives 0.8/(2/3)=1.2, clamped to 1.
     */
    public double getFilledpercent() {
        BulkStorageBlockEntity controllerTE = getControllerBE();
        double fill = this.filledpercent;
        if (controllerTE != null)
            fill = controllerTE.filledpercent;
        double val = (fill - minHeight) / maxHeight;
        if (val < 0)
            return 0;
        if (val > 1)
            return 1;
        return val;
    }

    /**
     * Writes only to the controller when one is found, so the member's own field goes stale until
     * it is read back through the controller.
     */
    public void setFilledpercent(double percent) {
        BulkStorageBlockEntity controllerTE = getControllerBE();
        if(controllerTE == null) {
            filledpercent = percent;
            return;
        }
        controllerTE.filledpercent = percent;
    }

    /**
     * As a side effect this copies the controller's materials into this block's fields, which
     * keeps its own saved tag in step.
     */
    public BlockState getMaterial() {
        BulkStorageBlockEntity controllerTE = getControllerBE();
        BlockState curMaterial = this.material;
        BlockState lastMat = this.lastMaterial;
        if(controllerTE != null) {
            curMaterial = controllerTE.material;
            lastMat = controllerTE.lastMaterial;
            this.material = curMaterial;
            this.lastMaterial = lastMat;
        }
        if(curMaterial.m_60734_() == Blocks.f_50016_ && lastMat != null)
            return lastMat;
        return curMaterial;
    }

    /**
     * Both this block and the controller are updated. A controller's getControllerBE returns
     * itself, so it is simply set twice.
     */
    public void setMaterial(BlockState state) {
        BulkStorageBlockEntity controllerTE = getControllerBE();
        this.material = state;
        if(controllerTE == null)
            return;
        controllerTE.material = state;
    }

    public void setLastMaterial(BlockState state) {
        BulkStorageBlockEntity controllerTe = getControllerBE();
        this.lastMaterial = state;
        if(controllerTe == null)
            return;
        controllerTe.lastMaterial = state;
    }

    @Override
    public void tick() {
        super.tick();

        if (lastKnownPos == null)
            lastKnownPos = m_58899_();
        else if (!lastKnownPos.equals(f_58858_)  && f_58858_ != null) {
            onPositionChanged();
            return;
        }

        if (updateConnectivity)
            updateConnectivity();
        if (updateInventory && !m_58901_())
            updateInventory();
    }

    public void rotate(Direction facing) {
        // The controller, when there is one, is told first, but this block's own direction is
        // still set, so both stay in step.
        if (!isController() && getControllerBE() != null)
            getControllerBE().rotate(facing);
        switch (facing) {
            case UP:
            case DOWN:
                direction = 'y';
                break;
            case EAST:
            case WEST:
                direction = 'x';
                break;
            case SOUTH:
            case NORTH:
                direction = 'z';
                break;
        }
    }

    public Direction getFacing() {
        BulkStorageBlockEntity controllerTE = getControllerBE();
        return getFacing(controllerTE != null ? controllerTE.direction : direction);
    }

    /**
     * Any other character, including the 0 of an unset direction, falls through to UP.
     */
    public static Direction getFacing(char dir) {
        switch (dir) {
            case 'x':
                return Direction.EAST;
            case 'z':
                return  Direction.SOUTH;
            case 'y':
            default:
                return  Direction.UP;
        }
    }

    public BlockPos getLastKnownPos() {
        return lastKnownPos;
    }

    /**
     * Compares coordinates one by one. A stored controller position equal to this block's own also
     * counts as controller.
     */
    public boolean isController() {
        return controller == null || f_58858_.m_123341_() == controller.m_123341_() && f_58858_.m_123342_() == controller.m_123342_() && f_58858_.m_123343_() == controller.m_123343_();
    }

    private void onPositionChanged() {
        removeController(true);
        lastKnownPos = f_58858_;
    }

    /**
     * Returns null when the stored controller position holds no bulk storage entity.
     */
    @Override
    public BulkStorageBlockEntity getControllerBE() {
        if (isController())
            return this;
        BlockEntity tileEntity = f_58857_.m_7702_(controller);
        if (tileEntity instanceof BulkStorageBlockEntity)
            return (BulkStorageBlockEntity) tileEntity;
        return null;
    }

    /**
     * Restores the single-block defaults from the constructor and flags connectivity, so this
     * block looks for a new group on its next tick.
     */
    public void removeController(boolean keepContents) {
        if (f_58857_.m_5776_())
            return;
        updateConnectivity = true;
        controller = null;
        length = 1;
        material = Blocks.f_50016_.m_49966_();
        minHeight = 0f;
        maxHeight = 1f;

        BlockState state = m_58900_();
        if (BulkStorageBlock.isStorage(state)) {
            m_58904_().m_7731_(f_58858_, state, 22);
        }
        // The capability is cleared, the entity is marked changed and the data is sent, so saved
        // and client state drop the old group.
        ClearItemCapabalitiy();
        m_6596_();
        sendData();
    }

    public void setController(BlockPos controller) {
        if (f_58857_.f_46443_ && !isVirtual())
            return;
        // Re-assigning the same controller skips clearing the capability and resending data.
        if (controller.equals(this.controller))
            return;
        this.controller = controller;
        ClearItemCapabalitiy();
        m_6596_();
        sendData();
    }

    public BlockPos getController() {
        return isController() ? f_58858_ : controller;
    }

    @Override
    protected void read(CompoundTag compound, boolean clientPacket) {
        super.read(compound, clientPacket);

        BlockPos controllerBefore = this.controller;
        int prevLength = length;
        updateConnectivity = compound.m_128441_("Uninitialized");
        controller = null;
        lastKnownPos = null;
        if (compound.m_128441_("LastKnownPos"))
            lastKnownPos = NbtUtils.m_129239_(compound.m_128469_("LastKnownPos"));
        if (compound.m_128441_("Controller"))
            controller = NbtUtils.m_129239_(compound.m_128469_("Controller"));

        filledpercent = compound.m_128459_("FilledPercentage");
        minHeight = compound.m_128459_("MinHeight");
        maxHeight = compound.m_128459_("MaxHeight");
        direction = (char) compound.m_128445_("Direction");
        material = NbtUtils.m_247651_(blockHolderGetter(), compound.m_128469_("Material"));
        if (compound.m_128441_("LastMaterial"))
            lastMaterial = NbtUtils.m_247651_(blockHolderGetter(), compound.m_128469_("LastMaterial"));
        if (isController())
            length = compound.m_128451_("Length");
        if (!clientPacket)
            return;
        // On client packets, a new controller or length triggers a world call with this block's
        // state so the change shows.
        boolean changeOfController = !Objects.equals(controllerBefore, controller);
        if (m_58898_() && (changeOfController || prevLength != length))
            f_58857_.m_6550_(m_58899_(), Blocks.f_50016_.m_49966_(), m_58900_());
    }

    @Override
    protected void write(CompoundTag compound, boolean clientPacket) {
        if (updateConnectivity)
            compound.m_128379_("Uninitialized", true);
        if (lastKnownPos != null)
            compound.m_128365_("LastKnownPos", NbtUtils.m_129224_(lastKnownPos));
        if (!isController())
            compound.m_128365_("Controller", NbtUtils.m_129224_(controller));
        if (isController())
            compound.m_128405_("Length", length);

        compound.m_128347_("FilledPercentage", filledpercent);
        compound.m_128347_("MinHeight", minHeight);
        compound.m_128347_("MaxHeight", maxHeight);
        compound.m_128344_("Direction", (byte) direction);
        compound.m_128365_("Material", NbtUtils.m_129202_(material));
        if(lastMaterial != null)
            compound.m_128365_("LastMaterial", NbtUtils.m_129202_(lastMaterial));
        super.write(compound, clientPacket);

        // StorageType is added only to saved data, not to client packets.
        if (!clientPacket)
            compound.m_128359_("StorageType", "CombinedInv");
    }

    protected abstract void initCapability();

    /**
     * Called on every member during regrouping so that none of them starts its own connectivity
     * pass.
     */
    public void preventConnectivityUpdate() {
        updateConnectivity = false;
    }

    public void notifyMultiUpdated() {
        BlockState state = this.m_58900_();
        if (BulkStorageBlock.isStorage(state)) {
            f_58857_.m_7731_(m_58899_(), state, 6);
        }

        ClearItemCapabalitiy();
        m_6596_();
    }

    public Direction.Axis getMainConnectionAxis() {
        return getMainAxisOf(this);
    }

    public int getLength() {
        return length;
    }

    public void setLength(int height) {
        this.length = height;
    }

    public boolean hasInventory() {
        return true;
    }

    @Override
    public void destroy() {

    }

    /**
     * Returns 10 whatever axis or width is passed.
     */
    public int getMaxLength(Direction.Axis longAxis, int width) {
        return 10;
    }

    /**
     * Builds the client tag from fill, material, a non-zero direction and any last material.
     * onDataPacket reads each key only if it is present.
     */
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128347_("FilledPercentage", filledpercent);
        tag.m_128365_("Material", NbtUtils.m_129202_(material));
        if (direction != 0) {
            tag.m_128344_("Direction", (byte) direction);
        }
        if (lastMaterial != null)
            tag.m_128365_("LastMaterial", NbtUtils.m_129202_(lastMaterial));
        return writeClient(tag);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        CompoundTag tag = packet.m_131708_();
        if (tag.m_128441_("FilledPercentage")) {
            filledpercent = tag.m_128459_("FilledPercentage");
        }
        if (tag.m_128441_("Material"))
            material = NbtUtils.m_247651_(blockHolderGetter(), tag.m_128469_("Material"));
        if (tag.m_128441_("LastMaterial"))
            lastMaterial = NbtUtils.m_247651_(blockHolderGetter(), tag.m_128469_("LastMaterial"));
        if (tag.m_128441_("Direction")) {
            direction = (char) tag.m_128445_("Direction");
        }
        super.onDataPacket(connection, packet);
    }
}
