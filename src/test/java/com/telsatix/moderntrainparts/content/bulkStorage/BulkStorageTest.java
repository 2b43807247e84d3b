/*
 * JUnit tests that boot the game through Play.run and run one static scenario each, driving bulk
 * storage blocks as the player would. place holds as many blocks as there are positions, uses each
 * position's top face, then ticks twice so groups form. Scenarios read block entities through at,
 * move items through the Fabric transfer Storage with Play.move, and tick so that fill and
 * material reach the client copy. They cover joining and splitting, height bands, the one-material
 * rule, m_6782_ readings, save and load, breaking, contraptions, rendering and the data-pack item
 * mapping.
 */
package com.telsatix.moderntrainparts.content.bulkStorage;

import static com.telsatix.moderntrainparts.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.telsatix.moderntrainparts.content.bulkStorage.fabric.BulkStorageBlockEntityImpl;
import com.telsatix.moderntrainparts.init.MTPBlockEntitiesinit;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.content.contraptions.render.ContraptionMatrices;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.impl.game.GameStart;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** Bulk storage: blocks placed by the player join into one store of one block material. */
class BulkStorageTest {
    @Test void joinAndSplit() throws Exception { run(BulkStorageTest.class, "join"); }
    @Test void oneMaterial() throws Exception { run(BulkStorageTest.class, "material"); }
    @Test void fillAndMaterialReachTheClient() throws Exception { run(BulkStorageTest.class, "fill"); }
    @Test void breakDropsOwnItemsAndDataIsSaved() throws Exception { run(BulkStorageTest.class, "breakAndSave"); }
    @Test void onAContraption() throws Exception { run(BulkStorageTest.class, "contraption"); }
    @Test void renderTheFill() throws Exception { run(BulkStorageTest.class, "renderFill"); }

    /**
     * S1 and S2 sit side by side on x. S3 sits directly above S1.
     */
    static final BlockPos S1 = new BlockPos(0, 64, 0), S2 = new BlockPos(1, 64, 0), S3 = new BlockPos(0, 65, 0);

    static BulkStorageBlockEntityImpl at(BlockPos pos) {
        return (BulkStorageBlockEntityImpl) level().m_7702_(pos);
    }

    /**
     * The stack count equals the number of positions, so each use can place a block. Every
     * grouping check runs only after these two ticks.
     */
    static void place(BlockPos... positions) {
        hold(MTPBlockinit.BULK_STORAGE_BLOCK.get().asItem(), positions.length);
        for (BlockPos pos : positions)
            use(pos, Direction.UP);
        tick(2);
    }

    static void join() {
        // Three blocks give bands in thirds, with S1 as the controller. After one block is removed
        // the bands become halves, as S3's minHeight moving from 2/3 to 0.5 shows.
        place(S1, S2, S3);
        assertEquals(S1, at(S2).getController());
        assertEquals(S1, at(S3).getController());
        assertEquals(3, at(S1).getLength());
        assertEquals(2 / 3.0, at(S2).maxHeight, 1e-9);
        assertEquals(0, at(S2).minHeight, 1e-9);
        assertEquals(1 / 3.0, at(S3).maxHeight, 1e-9);
        assertEquals(2 / 3.0, at(S3).minHeight, 1e-9);
        // S1 and S3 still touch vertically after S2 is broken, so they stay one group of length 2.
        player().gameMode.destroyBlock(S2);
        tick(2);
        assertEquals(at(S1).getController(), at(S3).getController());
        assertEquals(2, at(at(S1).getController()).getLength());
        assertEquals(0.5, at(S3).minHeight, 1e-9);

        // A 2x2x2 holds loops: each block is counted once.
        BlockPos low = new BlockPos(10, 64, 10), high = low.m_7918_(1, 1, 1);
        // Eight positions fill a 2x2x2 cube in which each block has three grouped neighbours. A
        // length of 8 therefore shows that each block is counted once, even though the links form
        // loops.
        place(low, low.m_7918_(1, 0, 0), low.m_7918_(0, 0, 1), low.m_7918_(1, 0, 1), low.m_7918_(0, 1, 0), low.m_7918_(1, 1, 0), low.m_7918_(0, 1, 1), high);
        assertEquals(8, at(low).getControllerBE().getLength());
        assertEquals(0, at(low).minHeight, 1e-9);
        assertEquals(0.5, at(low).maxHeight, 1e-9);
        assertEquals(0.5, at(high).minHeight, 1e-9);
        assertEquals(0.5, at(high).maxHeight, 1e-9);
        int slots = 0;
        for (var view : at(high).getItemStorage(null))
            slots++;
        // Each block gives 20 slot views, so 8 blocks give 160.
        assertEquals(8 * 20, slots);
        // Puts 32 dirt into each of the 160 slots, 5120 items. That is half of 160 × 64, so the
        // controller's filledpercent reads 0.5 and m_6782_ reads 8.
        assertEquals(8 * 20 * 32, move(at(high).getItemStorage(null), Items.DIRT, 8 * 20 * 32));
        tick(1);
        assertEquals(0.5, at(low).getControllerBE().filledpercent, 1e-9);
        assertEquals(8, MTPBlockinit.BULK_STORAGE_BLOCK.get().m_6782_(level().m_8055_(low), level(), low));
    }

    /**
     * Two blocks give 40 slots. Stick is refused (0 moved) and dirt is accepted. After a tick,
     * stone is refused, while more dirt offered through the other member still goes in, for 110 in
     * total.
     */
    static void material() {
        place(S1, S2);
        var storage = at(S2).getItemStorage(null);
        int slots = 0;
        for (var view : storage)
            slots++;
        assertEquals(2 * 20, slots);
        assertEquals(0, move(storage, Items.STICK, 1));
        assertEquals(100, move(storage, Items.DIRT, 100));
        tick(1);
        assertEquals(0, move(storage, Items.STONE, 1));
        assertEquals(10, move(at(S1).getItemStorage(null), Items.DIRT, 10));
        assertEquals(110, count(storage));
    }

    /**
     * 1280 stone is half of two blocks' 40 slots × 64, so the client copy reads filledpercent 0.5.
     * After all of it is removed, the raw material field is reset but getMaterial still returns
     * the last material, and m_6782_ drops from 8 to 0.
     */
    static void fill() {
        place(S1, S2);
        move(at(S1).getItemStorage(null), Items.STONE, 40 * 64 / 2);
        tick(1);
        BulkStorageBlockEntity client = (BulkStorageBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(S1);
        assertEquals(0.5, client.filledpercent, 1e-9);
        assertSame(Blocks.f_50069_, client.getMaterial().m_60734_());
        BulkStorageBlock block = (BulkStorageBlock) MTPBlockinit.BULK_STORAGE_BLOCK.get();
        assertEquals(8, block.m_6782_(level().m_8055_(S2), level(), S2));
        move(at(S2).getItemStorage(null), Items.STONE, -40 * 64 / 2);
        tick(1);
        assertEquals(0, client.filledpercent, 1e-9);
        assertSame(Blocks.f_50016_, client.material.m_60734_());
        assertSame(Blocks.f_50069_, client.getMaterial().m_60734_());
        assertEquals(0, block.m_6782_(level().m_8055_(S2), level(), S2));
    }

    /**
     * Builds a fresh block entity from the type's factory and loads it with the live one's full
     * save tag. Assertions on it therefore see only what survives saving and loading.
     */
    static BulkStorageBlockEntityImpl load(BlockPos pos) {
        var loaded = (BulkStorageBlockEntityImpl) MTPBlockEntitiesinit.BULK_STORAGE_BLOCK_ENTITY.get().m_155264_(pos, at(pos).m_58900_());
        loaded.m_142466_(at(pos).saveWithFullMetadata());
        return loaded;
    }

    /**
     * S1 holds 10 stone and S3 holds 5, so the controller's fill is 15 / (2 blocks × 20 slots ×
     * 64) = 15/2560. The loaded member keeps its controller, its 0.5 band, direction 'z' and its
     * own 5 items.
     */
    static void breakAndSave() {
        place(S1, S3);
        at(S1).inventory.setStackInSlot(0, new ItemStack(Items.STONE, 10));
        at(S3).inventory.setStackInSlot(0, new ItemStack(Items.STONE, 5));
        tick(1);
        BulkStorageBlockEntityImpl member = load(S3), controller = load(S1);
        assertEquals(S1, member.getController());
        assertEquals(0.5, member.minHeight, 1e-9);
        assertEquals(0.5, member.maxHeight, 1e-9);
        assertEquals('z', member.direction);
        assertEquals(5, count(member.inventory));
        assertEquals(15 / 2560.0, controller.filledpercent, 1e-9);
        assertSame(Blocks.f_50069_, controller.material.m_60734_());
        var tag = at(S1).m_5995_();
        assertEquals(15 / 2560.0, tag.m_128459_("FilledPercentage"), 1e-9);
        assertTrue(tag.m_128441_("Material") && tag.m_128441_("Direction"));
        BulkStorageBlockEntity client = (BulkStorageBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(S1);
        assertEquals('z', client.direction);

        // Breaking the controller drops only its own 10 stone as one item entity, and S3 keeps its
        // 5. After two ticks S3 is a controller of length 1 that takes 64 more, 69 in all.
        player().gameMode.destroyBlock(S1);
        List<ItemStack> drops = level().getEntitiesOfClass(ItemEntity.class, new AABB(S1).inflate(1)).stream().map(ItemEntity::getItem).toList();
        assertEquals(1, drops.stream().filter(s -> s.m_41720_() == Items.STONE).count());
        assertEquals(10, drops.stream().filter(s -> s.m_41720_() == Items.STONE).findFirst().get().m_41613_());
        assertEquals(5, count(at(S3).inventory));
        tick(2);
        assertTrue(at(S3).isController());
        assertEquals(1, at(S3).getLength());
        assertEquals(64, move(at(S3).getItemStorage(null), Items.STONE, 64));
        assertEquals(69, count(at(S3).inventory));

        // Breaking the middle of a column leaves two pieces, each its own store.
        BlockPos bottom = new BlockPos(5, 64, 5), top = bottom.m_7918_(0, 2, 0);
        place(bottom, bottom.m_7494_(), top);
        player().gameMode.destroyBlock(bottom.m_7494_());
        tick(2);
        // A lone block's band spans 0 to 1, as the top's minHeight and maxHeight show.
        assertEquals(top, at(top).getController());
        assertEquals(0, at(top).minHeight, 1e-9);
        assertEquals(1, at(top).maxHeight, 1e-9);
        assertEquals(64, move(at(top).getItemStorage(null), Items.DIRT, 64));
        assertEquals(64, count(at(top).inventory));
    }

    /**
     * 640 stone is half of one block's 20 × 64. The contraption's client copy keeps 0.5. Taking 40
     * out through the shared inventory leaves 600/1280, and disassembly puts the 600 back into the
     * placed block.
     */
    static void contraption() {
        place(S1);
        move(at(S1).getItemStorage(null), Items.STONE, 640);
        tick(1);
        AbstractContraptionEntity entity = AbstractContraptionEntity.assemble(level(), List.of(S1));
        tick(1);
        var copy = (AbstractContraptionEntity) Minecraft.m_91087_().f_91073_.m_6815_(entity.m_19879_());
        assertEquals(0.5, ((BulkStorageBlockEntity) copy.getContraption().maybeInstancedBlockEntities.get(0)).filledpercent, 1e-9);
        // The contraption's shared inventory is the block's own, carried by MountedStorageMixin.
        assertEquals(40, move(entity.getContraption().getSharedInventory(), Items.STONE, -40));
        tick(1);
        assertEquals(600 / 1280.0, ((BulkStorageBlockEntity) copy.getContraption().maybeInstancedBlockEntities.get(0)).filledpercent, 1e-9);
        entity.disassemble();
        tick(1);
        assertEquals(600, count(at(S1).inventory));

        // A group's controller carried off and put back alone holds its own slots only.
        BlockPos p = new BlockPos(20, 64, 20), q = p.m_7918_(1, 0, 0);
        place(p, q);
        AbstractContraptionEntity.assemble(level(), List.of(q));
        AbstractContraptionEntity.assemble(level(), List.of(p)).disassemble();
        tick(1);
        assertEquals(2, at(p).getLength());
        // Offering 21 stacks where only 20 fit shows the cap is one block's 20 slots of 64, even
        // though getLength still reports 2.
        assertEquals(20 * 64, move(at(p).getItemStorage(null), Items.DIRT, 21 * 64));
    }

    /**
     * Draws the client copy with the renderer built for the registered type, then inspects the
     * first entry of blocks.rendered. It must be f_50069_, and its pose must map the unit corner
     * to (15/16, 15/16, 8/16) at half fill facing SOUTH.
     */
    static void renderFill() {
        place(S1);
        move(at(S1).getItemStorage(null), Items.STONE, 640);
        tick(1);
        BlockRenderDispatcher blocks = Minecraft.m_91087_().m_91289_();
        BulkStorageBlockEntity client = (BulkStorageBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(S1);
        assertEquals(Direction.SOUTH, client.getFacing());
        BlockEntityRenderers.create(MTPBlockEntitiesinit.BULK_STORAGE_BLOCK_ENTITY.get(), new BlockEntityRendererProvider.Context())
                .m_6922_(client, 0, new PoseStack(), new RecordingBufferSource(), 0, 0);
        assertSame(Blocks.f_50069_, blocks.rendered.get(0).state().m_60734_());
        Vector3f corner = blocks.rendered.get(0).pose().transformPosition(new Vector3f(1, 1, 1));
        assertEquals(new Vector3f(15 / 16f, 15 / 16f, 8 / 16f), corner);

        AbstractContraptionEntity entity = AbstractContraptionEntity.assemble(level(), List.of(S1));
        tick(1);
        // Clearing the recorded draws first makes entry 0 come from the contraption's actor
        // rendering. That rendering must give the same 8/16 z as the placed block.
        blocks.rendered.clear();
        var copy = (AbstractContraptionEntity) Minecraft.m_91087_().f_91073_.m_6815_(entity.m_19879_());
        copy.getContraption().renderActors(new ContraptionMatrices(), new RecordingBufferSource());
        assertSame(Blocks.f_50069_, blocks.rendered.get(0).state().m_60734_());
        assertEquals(8 / 16f, blocks.rendered.get(0).pose().transformPosition(new Vector3f(1, 1, 1)).z, 1e-6);

        // A stack carrying a member's data, its controller not there, still places and draws.
        BlockPos member = new BlockPos(8, 64, 8);
        CompoundTag data = new CompoundTag();
        // The controller position stored in the tag lies five blocks east, where no bulk storage
        // block is placed.
        data.m_128365_("Controller", NbtUtils.m_129224_(member.m_7918_(5, 0, 0)));
        hold(MTPBlockinit.BULK_STORAGE_BLOCK.get().asItem(), 1).m_41784_().m_128365_("BlockEntityTag", data);
        use(member, Direction.UP);
        tick(1);
        client = (BulkStorageBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(member);
        assertEquals(Direction.SOUTH, client.getFacing());
        BlockEntityRenderers.create(MTPBlockEntitiesinit.BULK_STORAGE_BLOCK_ENTITY.get(), new BlockEntityRendererProvider.Context())
                .m_6922_(client, 0, new PoseStack(), new RecordingBufferSource(), 0, 0);
        // The block placed from that stack faces SOUTH and renders without failing, but it accepts
        // no stone at all.
        assertEquals(0, move(at(member).getItemStorage(null), Items.STONE, 64));
    }

    @Test
    void itemMappingFromDataPacks() throws Exception {
        Path pack = Files.createTempDirectory("mtp-pack");
        Path dir = Files.createDirectories(pack.resolve("data/test/bulkstorage_items"));
        // ores.json holds two usable pairs, one unknown item and one unknown target block.
        // default.json maps stick to stone. The mtp.pack property passes the folder to the
        // scenario so that it can delete ores.json later.
        Files.writeString(dir.resolve("ores.json"),
                "{\"minecraft:stone\": \"minecraft:dirt\", \"minecraft:stick\": \"minecraft:iron_block\", \"minecraft:nope\": \"minecraft:stone\", \"minecraft:dirt\": \"minecraft:nothing\"}");
        Files.writeString(dir.resolve("default.json"), "{\"minecraft:stick\": \"minecraft:stone\"}");
        System.setProperty("mtp.pack", dir.toString());
        run(BulkStorageTest.class, "mapping", "--data", pack.toString());
    }

    static void mapping() throws Exception {
        // map keeps the reference taken before the reload. The checks after GameStart.reloadData
        // therefore need the same map object to be rewritten in place.
        var map = BulkStorageItemManager.ITEM_TO_BLOCKSTATE_MAP;
        assertSame(Blocks.DIRT, map.get(Items.STONE).m_60734_());
        assertSame(Blocks.f_50075_, map.get(Items.STICK).m_60734_());
        assertSame(Blocks.DIRT, map.get(Items.DIRT).m_60734_());
        // The asserted contents are stone to dirt and stick to f_50075_, taken from ores.json over
        // default.json, with dirt mapping to Blocks.DIRT and four entries in all.
        assertEquals(4, map.size());
        Files.delete(Path.of(System.getProperty("mtp.pack"), "ores.json"));
        GameStart.reloadData();
        // Once ores.json is gone, both stone and stick map to f_50069_.
        assertSame(Blocks.f_50069_, map.get(Items.STONE).m_60734_());
        assertSame(Blocks.f_50069_, map.get(Items.STICK).m_60734_());
    }
}
