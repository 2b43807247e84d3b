/*
 * Drives the wire connector and wire blocks in the game through Play.run, each JUnit test naming
 * one static scenario here. A connection takes two clicks separated by the item's cooldown. The
 * first click stores a point on the held stack. The second places a wire block above the first
 * point, facing the second, with between blocks along the span that point back to it. Scenarios
 * cover refusals, ends on straight and curved track, breaking a wire and rendering it.
 */
package com.telsatix.moderntrainparts.content.wire;

import static com.telsatix.moderntrainparts.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.telsatix.moderntrainparts.init.MTPBlockEntitiesinit;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.telsatix.moderntrainparts.init.MTPIteminit;
import com.telsatix.moderntrainparts.init.MTPPacketsInit;
import com.simibubi.create.content.trains.track.CurvedTrackInteraction;
import com.simibubi.create.content.trains.track.TrackBlock;
import com.simibubi.create.content.trains.track.TrackBlockOutline;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import com.mojang.blaze3d.vertex.PoseStack;

import org.junit.jupiter.api.Test;

/** Wires: the wire connector and the wire blocks, used by the player in the game. */
class WireTest {
    @Test void connectTwoPoints() throws Exception { run(WireTest.class, "connectWire"); }
    @Test void refusals() throws Exception { run(WireTest.class, "refuse"); }
    @Test void endOnTrackGoesAboveIt() throws Exception { run(WireTest.class, "track"); }
    @Test void curvedTrack() throws Exception { run(WireTest.class, "curve"); }
    @Test void removeWire() throws Exception { run(WireTest.class, "remove"); }
    @Test void renderSpanAndShape() throws Exception { run(WireTest.class, "render"); }

    /**
     * Six blocks apart along x at one height, so a wire from A is 6 long, level and faces EAST.
     */
    static final BlockPos A = new BlockPos(0, 64, 0), B = new BlockPos(6, 64, 0);

    /**
     * Asserts a wire block first, so a missing wire fails with the position in the message.
     */
    static WireBlockEntity wireAt(BlockPos pos) {
        assertTrue(MTPBlockinit.WIRE_BLOCK.has(level().m_8055_(pos)), "wire block at " + pos);
        return (WireBlockEntity) level().m_7702_(pos);
    }

    /** First click, wait out the cooldown, second click. */
    static void connect(BlockPos first, BlockPos second) {
        use(first, Direction.UP);
        tick(6);
        use(second, Direction.UP);
        // The last wait lets the cooldown from the second click pass, so a following connect is
        // not blocked by it.
        tick(6);
    }

    /** A click while sneaking: clears the connector's first point. */
    static void sneakClick(BlockPos pos) {
        // Sneak is cleared at once so later clicks place points normally.
        player().setShiftKeyDown(true);
        use(pos, Direction.UP);
        player().setShiftKeyDown(false);
    }

    static void connectWire() {
        ItemStack held = hold(MTPIteminit.WIRE_CONNECTOR_ITEM.get(), 2);
        // The first click only stores a point: the stack's m_5812_ check turns true and the
        // cooldown starts.
        use(A, Direction.UP);
        assertTrue(held.m_41720_().m_5812_(held));
        assertTrue(player().m_36335_().isOnCooldown(held.m_41720_()));
        tick(6);
        use(B, Direction.UP);
        // Wire block one above A; length 6 is the distance to B, both orientations are 0 since the
        // ends share a height and axis, and end_position is B minus A, (6,0,0).
        WireBlockEntity wire = wireAt(A.m_7494_());
        assertEquals(Direction.EAST, level().m_8055_(A.m_7494_()).m_61143_(WireBlock.FACING));
        assertEquals(6, wire.getLength(), 1e-6);
        assertEquals(0, wire.getHorizontalOrientation(), 1e-6);
        assertEquals(0, wire.getVerticalOrientation(), 1e-6);
        assertEquals(new BlockPos(6, 0, 0), wire.end_position);
        // Each of the five blocks from x 1 to 5 at height 65 is a between block whose pop() gives
        // the wire block's position.
        for (int x = 1; x < 6; x++) {
            BlockPos between = new BlockPos(x, 65, 0);
            assertTrue(WireBetweenBlock.isWireBetweenBlock(level().m_8055_(between)));
            assertEquals(A.m_7494_(), ((WireBetweenBlockEntity) level().m_7702_(between)).pop());
        }
        // One connector used per wire, and m_5812_ turns false once the stored point is spent.
        assertEquals(1, held.m_41613_());
        assertFalse(held.m_41720_().m_5812_(held));
        assertTrue(player().m_36335_().isOnCooldown(held.m_41720_()));

        player().m_150110_().f_35937_ = true;
        tick(6);
        connect(A.m_7918_(0, 0, 3), B.m_7918_(0, 0, 3));
        wireAt(A.m_7918_(0, 0, 3).m_7494_());
        assertEquals(1, held.m_41613_());
    }

    static void refuse() {
        ItemStack held = hold(MTPIteminit.WIRE_CONNECTOR_ITEM.get(), 8);
        // A 40-block span is refused: nothing is placed above A.
        connect(A, A.m_7918_(40, 0, 0));
        assertTrue(level().m_8055_(A.m_7494_()).isAir());
        // A refused second point keeps the first one; sneaking clears it.
        assertTrue(held.m_41720_().m_5812_(held));
        sneakClick(A);
        assertFalse(held.m_41782_() && held.m_41783_().m_128441_("FirstPulley"));

        // This block lies in the row the wire from (0,64,3) to (6,64,3) would fill one block up,
        // so the connection is refused and all 8 items remain.
        level().m_46597_(new BlockPos(3, 65, 3), Blocks.f_50069_.m_49966_());
        connect(A.m_7918_(0, 0, 3), B.m_7918_(0, 0, 3));
        assertTrue(level().m_8055_(A.m_7918_(0, 1, 3)).isAir());
        assertEquals(8, held.m_41613_());
        // At negative coordinates too, the check looks at the blocks the wire would fill.
        sneakClick(A);
        level().m_46597_(new BlockPos(3, 65, -3), Blocks.f_50069_.m_49966_());
        connect(A.m_7918_(0, 0, -3), B.m_7918_(0, 0, -3));
        assertTrue(level().m_8055_(A.m_7918_(0, 1, -3)).isAir());
        assertEquals(8, held.m_41613_());
        // Over a long span the check reaches the far end too.
        sneakClick(A);
        level().m_46597_(new BlockPos(20, 65, 9), Blocks.f_50069_.m_49966_());
        connect(A.m_7918_(0, 0, 9), A.m_7918_(24, 0, 9));
        assertTrue(level().m_8055_(A.m_7918_(0, 1, 9)).isAir());
        assertEquals(8, held.m_41613_());

        sneakClick(A);
        // An unblocked span uses one item, 8 to 7.
        connect(A.m_7918_(0, 0, 6), B.m_7918_(0, 0, 6));
        assertEquals(7, held.m_41613_());
        // From the wire block to one of its between blocks: both ends are wire blocks.
        connect(A.m_7918_(0, 0, 6), new BlockPos(3, 65, 6));
        // No item used and nothing placed above the between block at (3,65,6).
        assertEquals(7, held.m_41613_());
        assertTrue(level().m_8055_(new BlockPos(3, 66, 6)).isAir());
    }

    static void track() {
        hold(MTPIteminit.WIRE_CONNECTOR_ITEM.get(), 2);
        // A bare track block at A; ending a wire on it puts the wire block five above A instead of
        // one.
        level().m_46597_(A, new TrackBlock(BlockBehaviour.Properties.of()).m_49966_());
        connect(A, B);
        wireAt(A.m_6630_(5));
    }

    static void curve() {
        hold(MTPIteminit.WIRE_CONNECTOR_ITEM.get(), 2);
        tick(1);
        // With no track selection the click is not handled.
        TrackBlockOutline.result = null;
        assertFalse(CurvedTrackInteraction.onClickInput(true, false));
        // With a bezier point selection the same click is handled and stores the first point; the
        // click on B then builds the wire five above A.
        TrackBlockOutline.result = new TrackBlockOutline.BezierPointSelection(new Vec3(0.4, 63.8, -0.3));
        assertTrue(CurvedTrackInteraction.onClickInput(true, false));
        tick(6);
        use(B, Direction.UP);
        wireAt(A.m_6630_(5));

        // A curve packet while holding a stick leaves the stick without tag data.
        hold(Items.STICK, 1);
        MTPPacketsInit.PACKETS.send(new WireCurvedTrackPlacePacket(B.m_7918_(0, 0, 4)));
        assertFalse(player().m_21205_().m_41782_());
        // A curve point out of the player's reach is refused.
        hold(MTPIteminit.WIRE_CONNECTOR_ITEM.get(), 2);
        MTPPacketsInit.PACKETS.send(new WireCurvedTrackPlacePacket(B.m_7918_(40, 0, 0)));
        assertFalse(player().m_21205_().m_41782_());
    }

    static void remove() {
        // Two wires built directly, crossing at (4,70,0): one along x at z 0, one along z at x 4
        // from start.
        WireConnectorItem.createWire(level(), new BlockPos(0, 70, 0), new BlockPos(8, 70, 0), player());
        BlockPos start = new BlockPos(4, 70, -4);
        WireConnectorItem.createWire(level(), start, new BlockPos(4, 70, 4), player());
        // Breaking the wire block at start removes its between blocks from z -3 to 3, except z 0,
        // where the crossing wire's between block stays.
        player().gameMode.destroyBlock(start);
        for (int z = -3; z < 4; z++)
            assertEquals(z == 0, WireBetweenBlock.isWireBetweenBlock(level().m_8055_(new BlockPos(4, 70, z))), "z " + z);
        // Exactly one connector, a stack of one, drops within two blocks of start.
        var drops = level().getEntitiesOfClass(ItemEntity.class, new AABB(start).inflate(2));
        assertEquals(1, drops.size());
        assertEquals(MTPIteminit.WIRE_CONNECTOR_ITEM.get(), drops.get(0).getItem().m_41720_());
        assertEquals(1, drops.get(0).getItem().m_41613_());
    }

    static void render() {
        hold(MTPIteminit.WIRE_CONNECTOR_ITEM.get(), 2);
        // A wire eight blocks north of A, so the wire block faces NORTH.
        connect(A, new BlockPos(0, 64, -8));
        WireBlockEntity wire = (WireBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(A.m_7494_());
        RecordingBufferSource buffers = new RecordingBufferSource();
        BlockEntityRenderers.create(MTPBlockEntitiesinit.WIRE_BLOCK_ENTITY.get(), new BlockEntityRendererProvider.Context())
                .m_6922_(wire, 0, new PoseStack(), buffers, 0, 0);
        // The last line vertex is the far end: x 0.5, and z -8 + 0.5 = -7.5, the end block's
        // centre relative to the wire block.
        var lines = buffers.get(RenderType.m_110504_());
        assertFalse(lines.isEmpty());
        var end = lines.get(lines.size() - 1);
        assertEquals(0.5, end.x(), 1e-3);
        assertEquals(-7.5, end.z(), 1e-3);
        // The outline of the north-facing wire block reaches 0.625 along z.
        AABB shape = level().m_8055_(A.m_7494_()).getShape(level(), A.m_7494_()).bounds();
        assertEquals(0.625, shape.maxZ, 1e-6);
        assertEquals(Direction.NORTH, level().m_8055_(A.m_7494_()).m_61143_(WireBlock.FACING));
    }
}
