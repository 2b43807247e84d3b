/*
 * Runs in-game scenarios through Play.run: each JUnit test names one static method of this class,
 * which then executes inside the game. One more test runs Play's idle scenario with data
 * generation into a temporary folder. The train scenario builds a pantograph under a wire and
 * assembles it into a contraption. It then checks the stored arm height as the contraption moves,
 * is clicked and has its actors switched off, and renders the client copy to compare the drawn top
 * with that height. The other scenarios check cantilever placement and tag membership, both live
 * and in the generated JSON.
 */
package com.telsatix.moderntrainparts.content.pantograph;

import static com.telsatix.moderntrainparts.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.telsatix.moderntrainparts.Moderntrainparts;
import com.telsatix.moderntrainparts.Play;
import com.telsatix.moderntrainparts.content.cantilever.Cantilever;
import com.telsatix.moderntrainparts.init.MTPBlockEntitiesinit;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.telsatix.moderntrainparts.init.MTPTagsInit;
import com.google.gson.JsonParser;
import com.simibubi.create.AllTags;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import com.mojang.blaze3d.vertex.PoseStack;

import org.junit.jupiter.api.Test;

/** The pantograph on a train, the cantilever, and the block tags. */
class PantographCantileverTagsTest {
    @Test void pantographOnATrain() throws Exception { run(PantographCantileverTagsTest.class, "train"); }
    @Test void cantilever() throws Exception { run(PantographCantileverTagsTest.class, "placeCantilever"); }
    @Test void blockTagsInTheGame() throws Exception { run(PantographCantileverTagsTest.class, "tags"); }

    /**
     * Anchor of the train scenario; the wire-between block goes three blocks above it, and with it
     * the raised arm is expected at 3.5.
     */
    static final BlockPos P = new BlockPos(0, 64, 0);
    /**
     * Key for the vanilla mineable/pickaxe block tag, checked against live block states in tags().
     */
    static final TagKey<Block> PICKAXE = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("minecraft:mineable/pickaxe"));

    /**
     * Reads the ArmHeight float from the block data the server contraption keeps at local position
     * BlockPos.f_121853_, where the assembled pantograph is expected.
     */
    static float arm(AbstractContraptionEntity entity) {
        return entity.getContraption().getBlocks().get(BlockPos.f_121853_).f_74677_.m_128457_("ArmHeight");
    }

    static void train() {
        level().m_46597_(P, MTPBlockinit.PANTOGRAPH.getDefaultState());
        level().m_46597_(P.m_6630_(3), MTPBlockinit.WIRE_BETWEEN_BLOCK.getDefaultState());
        AbstractContraptionEntity entity = AbstractContraptionEntity.assemble(level(), List.of(P));
        // Forty ticks are given for the arm to finish moving before each height check.
        tick(40);
        assertEquals(3.5f, arm(entity), 1e-4);
        // Looks up the client copy by entity id in the client level, since rendering reads the
        // client's contraption, not the server's.
        var client = (AbstractContraptionEntity) Minecraft.m_91087_().f_91073_.m_6815_(entity.m_19879_());
        PantographTileEntity shown = (PantographTileEntity) client.getContraption().maybeInstancedBlockEntities.get(0);
        RecordingBufferSource buffers = new RecordingBufferSource();
        // Renders with partial tick, light and overlay all 0 into a recording buffer, so every
        // emitted vertex can be inspected.
        BlockEntityRenderers.create(MTPBlockEntitiesinit.PANTOGRAPH_ENTITIY.get(), new BlockEntityRendererProvider.Context())
                .m_6922_(shown, 0, new PoseStack(), buffers, 0, 0);
        // Highest vertex y over every buffer; with no vertices it falls back to 0, which fails the
        // next check against 3.5.
        float top = (float) buffers.vertices.values().stream().flatMap(List::stream).mapToDouble(v -> v.y()).max().orElse(0);
        assertEquals(3.5f, top, 1e-3);

        // Ten blocks along x the pantograph is no longer under the wire, so the arm drops to
        // LOWERED; moving back raises it to 3.5 again.
        entity.setPos(10, 64, 0);
        tick(40);
        assertEquals(PantographTileEntity.LOWERED, arm(entity), 1e-4);
        entity.setPos(0, 64, 0);
        tick(40);
        assertEquals(3.5f, arm(entity), 1e-4);

        // Each click toggles the pantograph: the first lowers it even under the wire, the second
        // raises it back.
        click(entity, client);
        tick(40);
        assertEquals(PantographTileEntity.LOWERED, arm(entity), 1e-4);
        click(entity, client);
        tick(40);
        assertEquals(3.5f, arm(entity), 1e-4);

        // Switching the contraption's actors off with an empty stack also lowers the arm.
        entity.setActorsActive(ItemStack.f_41583_, false);
        tick(40);
        assertEquals(PantographTileEntity.LOWERED, arm(entity), 1e-4);
    }

    /** The player's click runs on the client and, through Create's interaction packet, on the server. */
    static void click(AbstractContraptionEntity entity, AbstractContraptionEntity client) {
        assertTrue(client.handlePlayerInteraction(Minecraft.m_91087_().f_91074_, BlockPos.f_121853_, Direction.UP, InteractionHand.MAIN_HAND));
        assertTrue(entity.handlePlayerInteraction(player(), BlockPos.f_121853_, Direction.UP, InteractionHand.MAIN_HAND));
    }

    static void placeCantilever() {
        // Two cantilever items, so the count after one placement shows whether one was used.
        ItemStack held = hold(BuiltInRegistries.f_257033_.get(Moderntrainparts.asResource("cantilever")), 2);
        BlockPos clicked = new BlockPos(0, 64, 5);
        // Clicking the north face of (0,64,5) places the cantilever three blocks on, at (0,64,2),
        // turned SOUTH toward the clicked block, and uses one item.
        use(clicked, Direction.NORTH);
        assertSame(MTPBlockinit.CANTILEVER.get(), level().m_8055_(clicked.m_7918_(0, 0, -3)).m_60734_());
        assertEquals(Direction.SOUTH, level().m_8055_(clicked.m_7918_(0, 0, -3)).m_61143_(Cantilever.FACING));
        assertEquals(1, held.m_41613_());
        // With this ability flag set, the second placement, two blocks east, leaves the count at
        // 1.
        player().m_150110_().f_35937_ = true;
        use(clicked.m_7918_(2, 0, 0), Direction.NORTH);
        assertSame(MTPBlockinit.CANTILEVER.get(), level().m_8055_(clicked.m_7918_(2, 0, -3)).m_60734_());
        assertEquals(1, held.m_41613_());
    }

    static void tags() {
        // Only the two wire blocks carry the electricity tag; the pickaxe tag holds three mod
        // blocks but not the bulk storage block; the pantograph item is in Create's
        // contraption_controlled tag.
        var electric = MTPTagsInit.AllBlockTags.TRANSFERS_ELECTRICITY_TRAINS.tag;
        assertTrue(MTPBlockinit.WIRE_BLOCK.getDefaultState().m_204336_(electric));
        assertTrue(MTPBlockinit.WIRE_BETWEEN_BLOCK.getDefaultState().m_204336_(electric));
        assertFalse(MTPBlockinit.PANTOGRAPH.getDefaultState().m_204336_(electric));
        assertTrue(MTPBlockinit.CONTAINER_WALL.getDefaultState().m_204336_(PICKAXE));
        assertTrue(MTPBlockinit.CANTILEVER.getDefaultState().m_204336_(PICKAXE));
        assertTrue(MTPBlockinit.WIRE_BLOCK.getDefaultState().m_204336_(PICKAXE));
        assertFalse(MTPBlockinit.BULK_STORAGE_BLOCK.getDefaultState().m_204336_(PICKAXE));
        assertTrue(MTPBlockinit.PANTOGRAPH.asStack().is(AllTags.AllItemTags.CONTRAPTION_CONTROLLED.tag));
    }

    @Test
    void blockTagsInTheDataGeneration() throws Exception {
        // A fresh folder, so files from earlier runs cannot satisfy the checks.
        Path out = Files.createTempDirectory("mtp-gen");
        run(Play.class, "idle", "--datagen", out.toString());
        // Exact list, order included: the electricity tag must hold these two blocks and nothing
        // else, while the pickaxe check uses containsAll since that tag may list more.
        assertEquals(List.of("moderntrainparts:wire_block", "moderntrainparts:wire_between"), values(out, "moderntrainparts/tags/blocks/transfers_electricity_trains"));
        assertTrue(values(out, "minecraft/tags/blocks/mineable/pickaxe").containsAll(List.of("moderntrainparts:container_wall", "moderntrainparts:wire_block")));
        assertEquals(List.of("moderntrainparts:pantograph"), values(out, "create/tags/items/contraption_controlled"));
    }

    /**
     * Reads data/<tag>.json under the output folder and returns its values array as strings; a tag
     * that was not generated makes Files.readString throw.
     */
    static List<String> values(Path out, String tag) throws Exception {
        return JsonParser.parseString(Files.readString(out.resolve("data/" + tag + ".json"))).getAsJsonObject()
                .getAsJsonArray("values").asList().stream().map(e -> e.getAsString()).toList();
    }
}
