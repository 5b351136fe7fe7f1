package com.taltetro;

import com.solsalio.api.ManaAPI;

import org.junit.jupiter.api.BeforeAll;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** The game's part in the tests: the mod started by the loader, a fresh server per test. */
abstract class GameTest {
    /**
     * A field, so each test instance gets its own server, world and sound log.
     */
    final MinecraftServer server = new MinecraftServer();

    @BeforeAll
    static void startMod() throws ReflectiveOperationException {
        // The loader runs once per JVM, so the registered instances are shared by every test
        // class.
        StandInLoader.load();
    }

    /** A server player at (0, 0, z), looking along +z, holding the items in main then off hand. */
    class_3222 player(double z, int mana, class_1792... held) {
        class_3222 player = new class_3222(server, 0, 0, z);
        ManaAPI.setCurrentMana(player, mana);
        // Index 0 is the main hand and 1 the off hand; a third item overflows the hand array.
        for (int i = 0; i < held.length; i++) player.method_6122(class_1268.values()[i], new class_1799(held[i]));
        return player;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.method_3748(() -> true);
    }
}
