package com.telsatix.moderntrainparts;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.loader.impl.game.GameStart;
import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Runs a test's scenario inside the stand-in game, started the way Fabric starts the mod (mixins,
 * entrypoints, config, data), in a fresh run folder; the scenario then acts as the game's player.
 */
public final class Play {
    /** JUnit side: boots a fresh game and runs the static method scenario of owner inside it. */
    public static void run(Class<?> owner, String scenario, String... options) throws Exception {
        System.setProperty("game.dir", Files.createTempDirectory("mtp-run").toString());
        List<String> args = new ArrayList<>(List.of(options));
        args.addAll(List.of(Play.class.getName(), owner.getName(), scenario));
        KnotClient.run(args.toArray(String[]::new));
    }

    /** Game side. */
    public static void main(String[] args) throws Throwable {
        Method scenario = Class.forName(args[0]).getDeclaredMethod(args[1]);
        scenario.setAccessible(true);
        try {
            scenario.invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** A scenario that only boots the game (and what its options ask for). */
    static void idle() {
    }

    public static ServerLevel level() {
        return GameStart.server().m_129783_();
    }

    public static ServerPlayer player() {
        return GameStart.server().getPlayerList().getPlayers().get(0);
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            GameStart.server().tickServer();
    }

    public static ItemStack hold(ItemLike item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player().m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    public static long count(Storage<ItemVariant> storage) {
        long n = 0;
        for (StorageView<ItemVariant> view : storage)
            n += view.getAmount();
        return n;
    }

    /** Inserts (a positive amount) or extracts items in one committed transaction; returns how many moved. */
    public static long move(Storage<ItemVariant> storage, Item item, long amount) {
        try (Transaction t = Transaction.openOuter()) {
            long moved = amount > 0 ? storage.insert(ItemVariant.of(item), amount, t) : storage.extract(ItemVariant.of(item), -amount, t);
            t.commit();
            return moved;
        }
    }

    /** The player uses the item in hand on the given face of the block at pos. */
    public static InteractionResult use(BlockPos pos, Direction face) {
        return player().gameMode.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false));
    }
}
