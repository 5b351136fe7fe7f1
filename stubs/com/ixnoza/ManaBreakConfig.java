// Stand-in for the ixnoza mod's Mana Break settings.
package com.ixnoza;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

public class ManaBreakConfig {
    /** When set, players can't have their mana burned. Off by default. */
    public static boolean blockPlayerTargets = false;

    public static boolean isTargetBurnBlocked(class_1309 target) {
        return blockPlayerTargets && target instanceof class_1657;
    }
}
