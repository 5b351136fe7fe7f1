// Stand-in for the ixnoza mod's pending damage: a bonus hit waiting for its tick.
package com.ixnoza.util;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

public class PendingDamage {
    public final class_1309 target;
    public final class_1657 attacker;
    public final float damage;
    public int phase;

    public PendingDamage(class_1309 target, class_1657 attacker, float damage) {
        this.target = target;
        this.attacker = attacker;
        this.damage = damage;
    }
}
