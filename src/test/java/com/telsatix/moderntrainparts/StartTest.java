/*
 * JUnit tests that each boot a fresh game through Play.run and run one static scenario method of
 * this class inside it. The scenarios check the mod's registry entries and creative tab, tag and
 * loot data from a generated data pack, the server config file and its reload, and a mixin's
 * effect on Create's MountedStorage check. The JUnit methods only pick the scenario and extra
 * launch options, and the scenarios do the checking. A failing assertion comes out of Play.main as
 * the original exception.
 */
package com.telsatix.moderntrainparts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telsatix.moderntrainparts.config.MTPConfigs;
import com.telsatix.moderntrainparts.content.wire.WireConnectorItem;
import com.telsatix.moderntrainparts.init.MTPBlockinit;
import com.telsatix.moderntrainparts.init.MTPTagsInit;
import com.simibubi.create.content.contraptions.MountedStorage;
import com.simibubi.create.foundation.config.ConfigBase;

import fuzs.forgeconfigapiport.api.config.v2.ForgeConfigRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

/** The start: what the boot registers, the server config file, a mixin applied by the loader. */
class StartTest {
    @Test
    void bootRegistersTheMod() throws Exception {
        Play.run(StartTest.class, "registrations");
    }

    @Test
    void configFileIsReadAndReloaded() throws Exception {
        Play.run(StartTest.class, "config");
    }

    @Test
    void loaderAppliesMixins() throws Exception {
        Play.run(StartTest.class, "mixin");
    }

    @Test
    void dataPacksGiveTagsAndLoot() throws Exception {
        // The pack lives in a temp folder. The launch is given the folder two levels above data,
        // the root that holds data/moderntrainparts.
        Path data = Files.createTempDirectory("mtp-pack").resolve("data/moderntrainparts");
        Files.createDirectories(data.resolve("tags/blocks"));
        Files.writeString(data.resolve("tags/blocks/transfers_electricity_trains.json"), "{\"values\": [\"minecraft:stone\"]}");
        Files.createDirectories(data.resolve("loot_tables/blocks"));
        // Replaces wire_block's loot with a single stone entry, so packData expects exactly one
        // stone item entity after breaking it.
        Files.writeString(data.resolve("loot_tables/blocks/wire_block.json"),
                "{\"pools\": [{\"rolls\": 1, \"entries\": [{\"type\": \"minecraft:item\", \"name\": \"minecraft:stone\"}]}]}");
        Play.run(StartTest.class, "packData", "--data", data.getParent().getParent().toString());
    }

    /**
     * Keeps m_135815_ of every id whose m_135827_ equals "moderntrainparts", in a sorted set.
     * Comparing whole sets makes both a missing and an extra registration fail, whatever the
     * registration order.
     */
    static Set<String> ours(Registry<?> registry) {
        Set<String> names = new TreeSet<>();
        for (ResourceLocation id : registry.keySet())
            if (id.m_135827_().equals("moderntrainparts"))
                names.add(id.m_135815_());
        return names;
    }

    static void registrations() {
        assertEquals(Set.of("container_door", "container_wall", "container_end", "pantograph", "wire_block", "wire_between",
                "bulk_storage", "cantilever"), ours(BuiltInRegistries.f_256975_));
        // The expected items are the seven fixed ids plus one container for each of the 16 colours
        // listed, 23 in all.
        Set<String> items = new TreeSet<>(Set.of("insulator", "unfired_insulator", "iron_tube", "wire_connector_item", "pantograph",
                "bulk_storage", "cantilever"));
        for (String colour : List.of("black", "blue", "brown", "cyan", "gray", "green", "light_blue", "light_gray", "lime",
                "magenta", "orange", "pink", "purple", "red", "white", "yellow"))
            items.add(colour + "_container");
        assertEquals(items, ours(BuiltInRegistries.f_257033_));
        assertEquals(Set.of("container_entity", "pantograph_entity", "wire_block_entity", "wire_between_entity", "bulk_storage_entity"),
                ours(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        CreativeModeTab tab = BuiltInRegistries.f_279662_.get(new ResourceLocation("moderntrainparts:main"));
        // The contents are built before getDisplayItems is read. The tab must then show exactly
        // the registered item set and use the pantograph as its icon.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
        Set<String> shown = new TreeSet<>();
        tab.getDisplayItems().forEach(stack -> shown.add(BuiltInRegistries.f_257033_.getKey(stack.m_41720_()).m_135815_()));
        assertEquals(items, shown);
        assertEquals(MTPBlockinit.PANTOGRAPH.get().asItem(), tab.getIconItem().m_41720_());
        assertEquals("itemGroup.moderntrainparts", tab.getDisplayName().getString());
    }

    static void packData() {
        var electric = MTPTagsInit.AllBlockTags.TRANSFERS_ELECTRICITY_TRAINS.tag;
        assertTrue(Blocks.f_50069_.m_49966_().m_204336_(electric));
        assertTrue(MTPBlockinit.WIRE_BLOCK.getDefaultState().m_204336_(electric));
        BlockPos start = new BlockPos(0, 70, 0);
        WireConnectorItem.createWire(Play.level(), start, new BlockPos(4, 70, 0), Play.player());
        Play.player().gameMode.destroyBlock(start);
        var drops = Play.level().getEntitiesOfClass(ItemEntity.class, new AABB(start).inflate(2));
        assertEquals(List.of(Items.STONE), drops.stream().map(e -> e.getItem().m_41720_()).toList());
    }

    /**
     * Takes the first registered config as the mod's server config and checks the default wire
     * length of 32. It then edits the file on disk, reloads it and expects both the new value and
     * a reload callback.
     */
    static void config() throws Exception {
        ModConfig config = ForgeConfigRegistry.INSTANCE.getConfigs().get(0);
        Path file = config.getFullPath();
        assertEquals("moderntrainparts-server.toml", file.getFileName().toString());
        assertEquals(32, MTPConfigs.server().WIRE_LENGTH.get());
        // A one-element array lets the anonymous probe's onReload set a flag that the scenario can
        // read afterwards.
        boolean[] reloaded = {false};
        ConfigBase probe = new ConfigBase() {
            public String getName() {
                return "probe";
            }

            public void onReload() {
                reloaded[0] = true;
            }
        };
        probe.specification = config.getSpec();
        // The probe shares the server config's spec and sits in MTPConfigs.CONFIGS under the
        // CLIENT key. The final assertTrue expects config.reload() to call its onReload.
        MTPConfigs.CONFIGS.put(ModConfig.Type.CLIENT, probe);
        // Matches the exact text "wireLength = 32". If the file is written in another form, the
        // replace changes nothing and the check for 12 fails.
        Files.writeString(file, Files.readString(file).replace("wireLength = 32", "wireLength = 12"));
        config.reload();
        assertEquals(12, MTPConfigs.server().WIRE_LENGTH.get());
        assertTrue(reloaded[0]);
    }

    /**
     * Sets a container wall into the level and expects MountedStorage.canUseAsStorage to accept
     * its block entity, which the class comment credits to a mixin applied by the loader.
     */
    static void mixin() {
        BlockPos pos = new BlockPos(0, 64, 0);
        Play.level().m_46597_(pos, MTPBlockinit.CONTAINER_WALL.getDefaultState());
        assertTrue(MountedStorage.canUseAsStorage(Play.level().m_7702_(pos)));
    }
}
