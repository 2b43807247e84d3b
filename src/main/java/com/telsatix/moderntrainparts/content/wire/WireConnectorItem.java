/*
 * Implements a two-click tool that strings a wire between two points. The first use records the
 * clicked position, face and a track flag in the stack's FirstPulley tag. The second use resolves
 * both anchor points with getCorrectPos, checks the path with canConnect, and builds the wire with
 * createWire. createWire places a WireBlock anchor at the start and in-between blocks along the
 * line. canConnect, createWire and WireBlockEntity.destroy all share one sampling rule built on
 * enlarge and linear interpolation.
 */
package com.telsatix.moderntrainparts.content.wire;

import com.telsatix.moderntrainparts.config.MTPConfigs;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.simibubi.create.content.trains.track.FakeTrackBlock;
import com.simibubi.create.content.trains.track.FakeTrackBlockEntity;
import com.simibubi.create.content.trains.track.TrackBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.Tuple;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class WireConnectorItem extends Item {

    public WireConnectorItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult m_6225_(UseOnContext context) {
        // Gives SUCCESS only when useItem returns true and FAIL otherwise, including when sneaking
        // cleared the stored point.
        return useItem(context.m_43723_(), context.m_43725_(), context.m_8083_(), context.m_43719_()) ?
                InteractionResult.SUCCESS : InteractionResult.FAIL;
    }

    /**
     * A position counts as track if its block is a Create track or fake track, or if its block
     * entity is a fake track entity.
     */
    public static Boolean onTrack(Level lvl, BlockPos pos) {
        var block = lvl.m_8055_(pos).m_60734_();
        return block instanceof TrackBlock || block instanceof FakeTrackBlock || lvl.m_7702_(pos) instanceof FakeTrackBlockEntity;
    }

    /**
     * By default each clicked block is stepped one block out of its clicked face. If the first
     * clicked block is already wire, the pair is swapped: that block becomes the second point, and
     * the first point becomes the second click stepped out of face2. Otherwise, an existing wire
     * at the second click is used as it is. Track flags then replace either point with the clicked
     * block raised by trackHeight, using the clicked positions whether or not a swap happened.
     */
    public static Tuple<BlockPos, BlockPos> getCorrectPos(Level lvl, BlockPos start, BlockPos end, Direction face1, Direction face2, Boolean onTrack1, Boolean onTrack2) {
        Tuple<BlockPos, BlockPos> result = new Tuple<>(BlockPos.f_121853_, BlockPos.f_121853_);

        result.m_145023_(start.m_121945_(face1));
        result.m_145025_(end.m_121945_(face2));

        if (WireBlock.isWireBlock(lvl.m_8055_(start))) {
            result.m_145023_(end.m_121945_(face2));
            result.m_145025_(start);
        } else {
            if (WireBlock.isWireBlock(lvl.m_8055_(end))) {
                result.m_145025_(end);
            }
        }

        if (onTrack1) {
            result.m_145023_(start.m_6630_(trackHeight()));
        }

        if (onTrack2) {
            result.m_145025_(end.m_6630_(trackHeight()));
        }

        return result;
    }

    /**
     * Plain right-click path; onTrack starts as false and is then decided from the block itself.
     */
    public boolean useItem(Player playerEntity, Level world, BlockPos pos, Direction face) {
        return useItem(playerEntity, world, pos, face, false);
    }
    public boolean useItem(Player playerEntity, Level world, BlockPos pos, Direction face, Boolean onTrack) {
        ItemStack heldItem = playerEntity.m_21205_();

        // Sneaking drops the whole tag, discarding any pending first point, and reports failure.
        if (playerEntity.m_6144_()) {
            heldItem.m_41751_(null);
            return false;
        }

        boolean validAxis = validateAxis(world, pos);
        CompoundTag tag = heldItem.m_41784_();
        BlockPos firstPulley = null;

        if (tag.m_128441_("FirstPulley")) {
            firstPulley = NbtUtils.m_129239_(tag.m_128469_("FirstPulley"));

            // A stored point is discarded if it is no longer loaded or lies at least maxLength * 2
            // blocks from this click. firstPulley keeps its value, but the missing key sends the
            // flow on to record a new first point.
            if (!validateAxis(world, firstPulley) || !firstPulley.m_123314_(pos, maxLength() * 2)) {
                tag.m_128473_("FirstPulley");
                heldItem.m_41751_(tag);
            }
        }

        // An unloaded clicked block fails here, after any stale stored point has already been
        // cleared.
        if (!validAxis) {
            return false;
        }

        if (tag.m_128441_("FirstPulley") && firstPulley != null) {
            // The face and track flag for the first point come from the stored tag. The flag for
            // the current click is true if the caller forced it or if the block is track.
            Tuple<BlockPos, BlockPos> positions = getCorrectPos(
                    world,
                    firstPulley,
                    pos,
                    Direction.m_122402_(tag.m_128469_("FirstPulley").m_128461_("ClickedFace")),
                    face,
                    tag.m_128469_("FirstPulley").m_128471_("OnTrack"),
                    onTrack || onTrack(world, pos)
            );


            // Failing here keeps the stored first point, so another second point can be tried.
            if (!canConnect(world, positions.m_14418_(), positions.m_14419_())) {
                return false;
            }
            // Identical anchors build nothing and use no item, yet the stored point is still
            // cleared below and true is returned.
            if (!positions.m_14418_().equals(positions.m_14419_())) {
                createWire(world, positions.m_14418_(), positions.m_14419_(), playerEntity);
                if (!playerEntity.m_7500_()) {
                    heldItem.m_41774_(1);
                }
            }

            // If the last item was used up there is no stack to clear; otherwise the pending point
            // is cleared and a 5-tick cooldown is applied.
            if (!heldItem.m_41619_()) {
                heldItem.m_41751_(null);
                playerEntity.m_36335_().m_41524_(this, 5);
            }
            return true;
        }

        // First click: store the position, the name of the clicked face and the track flag for the
        // second click to read.
        CompoundTag compoundTag = NbtUtils.m_129224_(pos);
        compoundTag.m_128359_("ClickedFace", face.m_122433_());
        compoundTag.m_128379_("OnTrack",
                onTrack || onTrack(world, pos)
        );
        tag.m_128365_("FirstPulley", compoundTag);
        heldItem.m_41751_(tag);
        playerEntity.m_36335_().m_41524_(this, 5);
        return true;
    }

    /**
     * Rejects a wire unless both ends are loaded, the second end is closer than maxLength blocks,
     * the two ends are not both wire already, and every sampled point between them is either wire
     * or replaceable.
     */
    public static boolean canConnect(Level world, BlockPos first, BlockPos second) {
        if (!validateAxis(world, first)) {
            return false;
        }
        if (!validateAxis(world, second)) {
            return false;
        }
        if (!second.m_123314_(first, maxLength())) {
            return false;
        }

        BlockState firstState = world.m_8055_(first);
        BlockState secondState = world.m_8055_(second);
        // The straight-line distance sets the sampling step of 0.25 / distance, about four samples
        // per block. A distance of 8 gives a step of 0.03125 and 32 samples. Identical ends give
        // an infinite step and a single sample at t = 0.
        double distance = Math.sqrt(first.m_123331_(second));

        if (WireBlock.isWireBlock(firstState) && WireBlock.isWireBlock(secondState)) {
            return false;
        }

        int limit = 1000;
        for (double t = 0; t < 1.0 && limit-- > 0; t += (0.25 / distance)) {
            BlockPos pos = new BlockPos(
                    (int) Mth.m_14139_(t, enlarge(first.m_123341_()), enlarge(second.m_123341_())),
                    (int) Mth.m_14139_(t, enlarge(first.m_123342_()), enlarge(second.m_123342_())),
                    (int) Mth.m_14139_(t, enlarge(first.m_123343_()), enlarge(second.m_123343_()))
            );

            BlockState blockState = world.m_8055_(pos);
            if (!WireBlock.isWireBlock(blockState) && !blockState.m_247087_()) {
                return false;
            }
        }

        return true;
    }

    static public Integer maxLength() {
        // Read from the server config on each call.
        return MTPConfigs.server().WIRE_LENGTH.get();
    }

    static public Integer trackHeight() {
        // Number of blocks a track-side anchor is raised, read from the server config on each
        // call.
        return MTPConfigs.server().WIRE_TRACK_PL_HEIGHT.get();
    }

    public static boolean validateAxis(Level world, BlockPos pos) {
        // Only tests that the position is loaded; nothing else is checked.
        if (!world.m_46749_(pos)) {
            return false;
        }

        return true;
    }

    // Moves a block coordinate half a block away from zero
    public static double enlarge(int val) {
        // Moving away from zero pairs with the (int) casts after interpolation, which truncate
        // toward zero. For example, -3 becomes -3.5 and truncates back to -3, and 2 becomes 2.5
        // and truncates back to 2, so each end of the line maps to its own block.
        if (val >= 0) {
            return val + 0.5;
        } else {
            return val - 0.5;
        }
    }
    /**
     * Places the anchor and in-between blocks of one wire from start to end. The anchor's facing
     * comes from the horizontal angle, and its entity receives the length, both angles and the end
     * as an offset from start.
     */
    public static void createWire(Level world, BlockPos start, BlockPos end, Player plr) {
        Vec3 startVector = new Vec3(start.m_123341_(), start.m_123342_(), start.m_123343_());
        Vec3 endVector = new Vec3(end.m_123341_(), end.m_123342_(), end.m_123343_());

        // run is the horizontal x/z distance and rise the y difference. For start (0,0,0) and end
        // (3,4,4), run is 5 and rise is 4, so the vertical angle is atan(0.8). A vertical wire has
        // run 0, so the slope is infinite and the angle is ±π/2.
        double run = Math.sqrt((endVector.f_82479_ - startVector.f_82479_) * (endVector.f_82479_ - startVector.f_82479_) + (endVector.f_82481_ - startVector.f_82481_) * (endVector.f_82481_ - startVector.f_82481_));
        double rise = endVector.f_82480_ - startVector.f_82480_;

        float horizontal_angle = angleFromVectors(startVector.f_82479_, endVector.f_82479_, startVector.f_82481_, endVector.f_82481_);
        float vertical_angle = angleFromSlope(rise / run);
        double distance = startVector.m_82554_(endVector);

        // The anchor is set before its entity is fetched, so the entity read below belongs to this
        // placement.
        world.m_46597_(start, MTPBlockinit.WIRE_BLOCK.getDefaultState().m_61124_(WireBlock.FACING, getDirFromAngle(horizontal_angle)));
        BlockEntity entity = world.m_7702_(start);

        // Each placed wire emits a game event and a sound at its anchor.
        world.m_142346_(plr, GameEvent.f_157797_ , start);
        world.m_5594_(null, start, SoundEvents.f_144119_ , SoundSource.BLOCKS, 0.75f, 1);


        if (entity instanceof WireBlockEntity wBE) {
            wBE.setLength((float) distance);
            wBE.setHorizontalOrientation(horizontal_angle);
            wBE.setVerticalOrientation(vertical_angle);
            // Stored relative to start so that destroy can rebuild the end from the anchor's own
            // position.
            wBE.end_position = end.m_121996_(start);
        }



        int limit = 1000;
        // Uses the same sampling as canConnect, here with the 3D distance: about four points per
        // block, capped at 1000.
        for (double t = 0; t < 1.0 && limit-- > 0; t += (0.25 / distance)) {
            BlockPos pos = new BlockPos(
                    (int) Mth.m_14139_(t, enlarge(start.m_123341_()), enlarge(end.m_123341_())),
                    (int) Mth.m_14139_(t, enlarge(start.m_123342_()), enlarge(end.m_123342_())),
                    (int) Mth.m_14139_(t, enlarge(start.m_123343_()), enlarge(end.m_123343_())));

            BlockState blockState = world.m_8055_(pos);
            // Only replaceable blocks that are not wire are overwritten; existing wire blocks stay
            // as they are, and reaching the end block stops placement.
            if (blockState.m_247087_() && !WireBlock.isWireBlock(blockState)) {
                if (pos.equals(end)) {
                    return;
                }
                world.m_46597_(pos, MTPBlockinit.WIRE_BETWEEN_BLOCK.getDefaultState());
                if (world.m_7702_(pos) instanceof WireBetweenBlockEntity be) {
                    // The start anchor is registered only when isInitialized() reports false for
                    // the in-between entity.
                    if (!be.isInitialized()) {
                        be.addBlockPos(start);
                    }
                }
            }
        }



    }

    /**
     * Maps an atan2 angle to a facing in 90-degree sectors: |a| ≤ π/4 gives EAST, (π/4, 3π/4)
     * gives SOUTH, (−3π/4, −π/4) gives NORTH and |a| ≥ 3π/4 gives WEST. These ranges cover every
     * number, so UP is returned only for NaN. For example, 0.927 from the (3,4,4) wire falls in
     * the SOUTH sector.
     */
    private static Direction getDirFromAngle(float orientation_horizontal) {
        if (orientation_horizontal <= WireBlock.PI4 && orientation_horizontal >= -WireBlock.PI4) {
            return Direction.EAST;
        }
        if (orientation_horizontal > WireBlock.PI4 && orientation_horizontal < 3 * WireBlock.PI4) {
            return Direction.SOUTH;
        }
        if (orientation_horizontal > -3 * WireBlock.PI4 && orientation_horizontal < -WireBlock.PI4) {
            return Direction.NORTH;
        }
        if (orientation_horizontal >= 3 * WireBlock.PI4 || orientation_horizontal <= -3 * WireBlock.PI4) {
            return Direction.WEST;
        }
        return Direction.UP;
    }

    private static float angleFromVectors(double x1, double x2, double z1, double z2) {
        // atan2 of the z and x differences: 0 points along +x and π/2 along +z, with results in
        // [−π, π].
        double angle = Math.atan2(z2 - z1, x2 - x1);
        return (float) angle;
    }

    private static float angleFromSlope(double slope) {
        double angle = Math.atan(slope);
        return (float) angle;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128441_("FirstPulley");
    }
}
