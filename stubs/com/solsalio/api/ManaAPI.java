// Stand-in for the solsalio mana mod's API: each player's current mana.
package com.solsalio.api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;

public class ManaAPI {
    private static final Map<UUID, Integer> MANA = new HashMap<>();

    public static int getCurrentMana(class_1657 player) {
        return MANA.getOrDefault(player.method_5667(), 0);
    }

    public static void setCurrentMana(class_1657 player, int mana) {
        MANA.put(player.method_5667(), mana);
    }
}
