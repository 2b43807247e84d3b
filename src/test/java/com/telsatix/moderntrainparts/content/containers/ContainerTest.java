/*
 * JUnit tests that boot the game through Play.run and run one static scenario each on shipping
 * containers: slices of nine blocks around C, placed one per use. twoSlices places two red slices,
 * and the scenarios check placing and cycling slice types, one shared storage across both slices,
 * m_6782_ readings, breaking and regrouping, carrying on a contraption, and the JSON written by
 * data generation. Block entities are read through wall and items move through the Fabric transfer
 * Storage. Ticks let groups form before checks.
 */
package com.telsatix.moderntrainparts.content.containers;

import static com.telsatix.moderntrainparts.Play.*;

import com.telsatix.moderntrainparts.Play;
import static org.junit.jupiter.api.Assertions.*;

import com.telsatix.moderntrainparts.content.containers.fabric.ItemContainerTileEntityImpl;
import com.telsatix.moderntrainparts.enums.Container_Position;
import com.telsatix.moderntrainparts.init.MTPBlockEntitiesinit;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.telsatix.moderntrainparts.init.MTPIteminit;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** Shipping containers: slices placed and cycled by the player, one inventory per container. */
class ContainerTest {
    @Test void placeCycleAndPick() throws Exception { run(ContainerTest.class, "place"); }
    @Test void oneInventoryPerContainer() throws Exception { run(ContainerTest.class, "inventory"); }
    @Test void comparatorFollowsTheContainer() throws Exception { run(ContainerTest.class, "comparator"); }
    @Test void breakDropsOwnItemsAndSplits() throws Exception { run(ContainerTest.class, "breakWall"); }
    @Test void onAContraption() throws Exception { run(ContainerTest.class, "contraption"); }

    static final BlockPos C = new BlockPos(0, 70, 0);

    /** The player (facing south) places two red wall slices along z: an 18 block container. */
    static void twoSlices() {
        hold(MTPIteminit.RED_CONTAINER.get(), 2);
        use(C.m_7495_(), Direction.UP);
        use(C.m_122019_().m_7495_(), Direction.UP);
        tick(2);
    }

    static ItemContainerTileEntityImpl wall(BlockPos pos) {
        return (ItemContainerTileEntityImpl) level().m_7702_(pos);
    }

    /**
     * Fails the scenario unless the whole amount of stone is accepted.
     */
    static void insert(Storage<ItemVariant> storage, long amount) {
        assertEquals(amount, move(storage, Items.STONE, amount));
    }

    static void place() {
        // Clicked on the top face of stone, the slice stands on it.
        BlockPos ground = C.m_6630_(-2), d = C.m_7918_(10, 0, 0);
        level().m_46597_(ground, Blocks.f_50069_.m_49966_());
        ItemStack held = hold(MTPIteminit.RED_CONTAINER.get(), 2);
        use(ground, Direction.UP);
        // One item is used for the slice, so the held stack drops from 2 to 1, and the clicked
        // block keeps its f_50069_ state.
        assertEquals(1, held.m_41613_());
        assertSame(Blocks.f_50069_, level().m_8055_(ground).m_60734_());
        // One of the nine places taken: nothing is placed and the item is kept.
        level().m_46597_(d, Blocks.f_50069_.m_49966_());
        level().m_46597_(d.m_7918_(1, 3, 0), Blocks.f_50069_.m_49966_());
        use(d, Direction.UP);
        assertEquals(1, held.m_41613_());
        assertTrue(level().m_8055_(d.m_7494_()).isAir());
        BlockState state = level().m_8055_(C);
        // The slice placed by twoSlices faces SOUTH and carries COLOR 13 from the red item. Each
        // of the nine cells gets its own Container_Position.
        assertEquals(Direction.SOUTH, state.m_61143_(ContainerBlock.FACING));
        assertEquals(13, state.m_61143_(ContainerBlock.COLOR));
        assertEquals(Container_Position.CENTER, state.m_61143_(ContainerBlock.POSITION));
        assertEquals(Container_Position.TOP_CENTER, level().m_8055_(C.m_7494_()).m_61143_(ContainerBlock.POSITION));
        assertEquals(Container_Position.BOTTOM_LEFT, level().m_8055_(C.m_122024_().m_7495_()).m_61143_(ContainerBlock.POSITION));
        assertEquals(Container_Position.TOP_RIGHT, level().m_8055_(C.m_122029_().m_7494_()).m_61143_(ContainerBlock.POSITION));

        // Using the container item on a slice cell changes the whole slice, going wall, end, door,
        // then wall again. With an empty hand and sneaking it steps back to door, and m_7397_ on
        // the cell gives the red container item.
        BlockPos side = C.m_122029_().m_7495_();
        use(side, Direction.UP);
        assertSlice(MTPBlockinit.CONTAINER_END.get());
        use(side, Direction.UP);
        assertSlice(MTPBlockinit.CONTAINER_DOOR.get());
        use(side, Direction.UP);
        assertSlice(MTPBlockinit.CONTAINER_WALL.get());
        // A count of 0 empties the main hand for the sneaking use.
        hold(Items.AIR, 0);
        player().setShiftKeyDown(true);
        use(side, Direction.UP);
        assertSlice(MTPBlockinit.CONTAINER_DOOR.get());
        assertEquals(MTPIteminit.RED_CONTAINER.get(), level().m_8055_(side).m_60734_().m_7397_(level(), side, level().m_8055_(side)).m_41720_());
    }

    /**
     * Checks all nine cells of the slice at C's z for the same block object, COLOR 13 and SOUTH
     * facing. A cycle that misses any cell fails here.
     */
    static void assertSlice(Object block) {
        for (int x = -1; x <= 1; x++)
            for (int y = -1; y <= 1; y++) {
                BlockState state = level().m_8055_(C.m_7918_(x, y, 0));
                assertSame(block, state.m_60734_());
                assertEquals(13, state.m_61143_(ContainerBlock.COLOR));
                assertEquals(Direction.SOUTH, state.m_61143_(ContainerBlock.FACING));
            }
    }

    static void inventory() {
        twoSlices();
        // first and last sit in opposite corners of the two slices, so counting through last shows
        // that the storage is shared.
        ItemContainerTileEntityImpl first = wall(C.m_122024_().m_7494_()), last = wall(C.m_122019_().m_122029_().m_7495_());
        assertEquals(3, first.getControllerBE().getWidth());
        assertEquals(2, first.getControllerBE().getHeight());
        int slots = 0;
        for (StorageView<ItemVariant> view : last.getItemStorage(null))
            slots++;
        // 2 × 3 × 3 blocks times 20 slots each gives 360 slot views.
        assertEquals(2 * 3 * 3 * 20, slots);
        insert(first.getItemStorage(null), 100);
        assertEquals(100, count(last.getItemStorage(null)));

        // The items went to the first block of the combined storage, the controller.
        ItemContainerTileEntityImpl controller = (ItemContainerTileEntityImpl) first.getControllerBE();
        ItemContainerTileEntityImpl loaded = (ItemContainerTileEntityImpl) MTPBlockEntitiesinit.CONTAINER_ENTITY.get()
                .m_155264_(controller.m_58899_(), controller.m_58900_());
        loaded.m_142466_(controller.saveWithFullMetadata());
        assertEquals(100, count(loaded.inventory));
    }

    /**
     * 200 stacks fill 200 of the 360 slots. The expected reading is 1 + (int)(14 × 200 / 360) = 1
     * + 7 = 8, and blocks a and b in different slices must agree. Inside an open outer transaction
     * the reading is 0.
     */
    static void comparator() {
        twoSlices();
        BlockPos a = C.m_122024_(), b = C.m_122019_().m_7494_();
        ContainerWall block = (ContainerWall) MTPBlockinit.CONTAINER_WALL.get();
        assertEquals(0, block.m_6782_(level().m_8055_(a), level(), a));
        insert(wall(a).getItemStorage(null), 64 * 200);
        int signal = block.m_6782_(level().m_8055_(b), level(), b);
        assertEquals(1 + (int) (14 * 200 / 360f), signal);
        assertEquals(signal, block.m_6782_(level().m_8055_(a), level(), a));
        try (Transaction t = Transaction.openOuter()) {
            assertEquals(0, block.m_6782_(level().m_8055_(b), level(), b));
        }
    }

    /**
     * 10 stone in the broken block and 5 dirt in the kept one show as 15 through the kept block's
     * storage. Breaking drops exactly one item entity with the 10 stone, and no stone can then be
     * pulled from the kept block.
     */
    static void breakWall() {
        twoSlices();
        BlockPos broken = C.m_122019_().m_122029_(), kept = C.m_122024_();
        wall(broken).inventory.setStackInSlot(0, new ItemStack(Items.STONE, 10));
        wall(kept).inventory.setStackInSlot(0, new ItemStack(Items.DIRT, 5));
        assertEquals(15, count(wall(kept).getItemStorage(null)));
        player().gameMode.destroyBlock(broken);
        assertEquals(0, move(wall(kept).getItemStorage(null), Items.STONE, -64));
        List<ItemStack> drops = new ArrayList<>();
        level().getEntitiesOfClass(ItemEntity.class, new AABB(broken).inflate(2)).forEach(e -> drops.add(e.getItem()));
        assertEquals(1, drops.size());
        assertEquals(Items.STONE, drops.get(0).m_41720_());
        assertEquals(10, drops.get(0).m_41613_());
        tick(2);
        ItemContainerTileEntityImpl controller = (ItemContainerTileEntityImpl) wall(kept).getControllerBE();
        // Width is counted twice, once per horizontal side. The bounds only demand a real regroup:
        // more than one block and fewer than the original 18.
        int size = controller.getWidth() * controller.getWidth() * controller.getHeight();
        assertTrue(size > 1 && size < 18, "regrouped into " + size);
        assertEquals(5, count(wall(kept).getItemStorage(null)));

        // Cycling the slice that holds the controller releases the other slice, which regroups.
        BlockPos d = C.m_7918_(10, 0, 0);
        hold(MTPIteminit.RED_CONTAINER.get(), 2);
        use(d.m_7495_(), Direction.UP);
        use(d.m_122019_().m_7495_(), Direction.UP);
        tick(2);
        wall(d.m_122019_()).inventory.setStackInSlot(0, new ItemStack(Items.DIRT, 40));
        hold(Items.AIR, 0);
        // An empty-hand use on d cycles the slice that holds the controller. The 40 dirt in the
        // second slice must then be found through its regrouped storage, where m_6782_ reads 1.
        use(d, Direction.UP);
        tick(2);
        BlockPos other = d.m_122019_().m_122029_().m_7494_();
        assertEquals(40, count(wall(other).getItemStorage(null)));
        assertEquals(1, MTPBlockinit.CONTAINER_WALL.get().m_6782_(level().m_8055_(other), level(), other));
    }

    /**
     * A bulk storage block three blocks along x is assembled together with all 18 container
     * blocks. The shared inventory counts 37, the 30 stone plus the 7 dirt. Interaction returns
     * false on a container cell and true on the bulk storage. After disassembly both stacks are
     * back in their own blocks and no items lie on the ground.
     */
    static void contraption() {
        twoSlices();
        BlockPos storage = C.m_7918_(3, 0, 0);
        level().m_46597_(storage, MTPBlockinit.BULK_STORAGE_BLOCK.getDefaultState());
        wall(C).inventory.setStackInSlot(0, new ItemStack(Items.STONE, 30));
        wall(C.m_122019_()).inventory.setStackInSlot(3, new ItemStack(Items.DIRT, 7));
        List<BlockPos> blocks = new ArrayList<>(List.of(storage));
        for (int z = 0; z <= 1; z++)
            for (int x = -1; x <= 1; x++)
                for (int y = -1; y <= 1; y++)
                    blocks.add(C.m_7918_(x, y, z));
        AbstractContraptionEntity entity = AbstractContraptionEntity.assemble(level(), blocks);
        assertTrue(level().m_8055_(C).isAir());
        assertEquals(37, count(entity.getContraption().getSharedInventory()));
        // handlePlayerInteraction is given each position with the anchor taken off through
        // m_121996_.
        BlockPos anchor = entity.getContraption().anchor;
        assertFalse(entity.handlePlayerInteraction(player(), C.m_121996_(anchor), Direction.UP, InteractionHand.MAIN_HAND));
        assertTrue(entity.handlePlayerInteraction(player(), storage.m_121996_(anchor), Direction.UP, InteractionHand.MAIN_HAND));
        entity.disassemble();
        tick(2);
        assertEquals(30, count(wall(C).inventory));
        assertEquals(7, count(wall(C.m_122019_()).inventory));
        assertTrue(level().getEntitiesOfClass(ItemEntity.class, new AABB(C).inflate(4)).isEmpty());
    }

    /**
     * Runs Play.idle with --datagen into a temp folder and reads the JSON it writes. Each
     * container block needs 4 × 16 × 10 = 640 variants. The checked variant's model must use the
     * light_blue texture and have elements, with y rotation 270 for container_end and 90 for the
     * other two.
     */
    @Test
    void dataGeneration() throws Exception {
        Path out = Files.createTempDirectory("mtp-gen");
        run(Play.class, "idle", "--datagen", out.toString());
        Path assets = out.resolve("assets/moderntrainparts");
        for (String block : List.of("container_door", "container_wall", "container_end")) {
            JsonObject variants = json(assets.resolve("blockstates/" + block + ".json")).getAsJsonObject("variants");
            assertEquals(4 * 16 * 10, variants.size());
            JsonObject variant = variants.getAsJsonObject("color=6,facing=east,position=top_left");
            String model = variant.get("model").getAsString().replace("moderntrainparts:", "");
            JsonObject built = json(assets.resolve("models/" + model + ".json"));
            assertEquals("moderntrainparts:block/" + block + "/light_blue", built.getAsJsonObject("textures").get("0").getAsString());
            assertTrue(built.getAsJsonArray("elements").size() > 0);
            assertEquals(block.equals("container_end") ? 270 : 90, variant.has("y") ? variant.get("y").getAsInt() : 0);
        }
        assertEquals("moderntrainparts:item/container/light_blue", json(assets.resolve("models/item/light_blue_container.json"))
                .getAsJsonObject("textures").get("layer0").getAsString());
        // The item model and the en_us name of the light blue container are also checked against
        // the generated files.
        assertEquals("Light Blue Container", json(assets.resolve("lang/en_us.json")).get("item.moderntrainparts.light_blue_container").getAsString());
    }

    /**
     * Reads the whole file and throws if its root is not a JSON object, so a malformed generated
     * file fails the test.
     */
    static JsonObject json(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }
}
