// Stand-in for the ixnoza mod's mana helper: players' mana through ManaAPI; other entities have none.
package com.ixnoza.util;

import com.solsalio.api.ManaAPI;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

public class ManaHelper {
    public static int getCurrentMana(class_1309 entity) {
        return entity instanceof class_1657 player ? ManaAPI.getCurrentMana(player) : 0;
    }

    public static void setCurrentMana(class_1309 entity, int mana) {
        if (entity instanceof class_1657 player) ManaAPI.setCurrentMana(player, mana);
    }
}
