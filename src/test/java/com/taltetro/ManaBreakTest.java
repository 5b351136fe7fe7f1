/*
 * Tests the items' on-hit mana burn, done as a basic attack followed by postHit. The hit takes
 * mana from the target at once, and the same amount lands as damage from the attacker on the
 * second server tick. Diffusal burns 1, and Taltetro burns 2 or whatever is left. Nothing burns
 * when the target has no mana, when the config blocks player targets, when the attacker is on the
 * client, or when the attacker isn't a player.
 */
package com.taltetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ixnoza.ManaBreakConfig;
import com.solsalio.api.ManaAPI;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

class ManaBreakTest extends GameTest {
    /** A basic attack as the game lands it: the hit's own 4 damage, then the item's postHit. */
    private void hit(class_1792 item, class_1309 attacker, class_1309 target) {
        // The 4 damage leaves each target at 16 health, the baseline that every later assert
        // subtracts the burn from.
        target.method_5643(new class_1282(attacker), 4);
        item.method_7873(new class_1799(item), target, attacker);
    }

    @Test
    void diffusalBladeBurnsOneManaAndDealsItBackOnTheSecondTick() {
        class_3222 caster = player(0, 5), target = player(3, 5);
        hit(TaltetroMod.DIFFUSAL_BLADE, caster, target);
        assertEquals(4, ManaAPI.getCurrentMana(target));
        tick(1);
        assertEquals(0, target.field_6008);
        assertEquals(16f, target.method_6032());
        tick(1);
        assertEquals(15f, target.method_6032());
        // The delayed damage keeps the attacker as its source.
        assertSame(caster, target.method_6081().method_5529());
    }

    @Test
    void taltetroBurnsTwoManaOrTheOneLeft() {
        for (int mana : new int[] {5, 1}) {
            class_3222 target = player(3, mana);
            hit(TaltetroMod.TALTETRO, player(0, 5), target);
            tick(2);
            // A target with 5 mana loses 2, leaving 3 mana and 14 health; a target with 1 mana
            // loses only that 1, leaving 0 mana and 15 health.
            int burned = Math.min(2, mana);
            assertEquals(mana - burned, ManaAPI.getCurrentMana(target));
            assertEquals(16f - burned, target.method_6032());
        }
    }

    @Test
    void nothingBurnsWithoutManaForBlockedTargetsOnTheClientOrForNonPlayerAttackers() {
        for (class_1792 item : List.of(TaltetroMod.DIFFUSAL_BLADE, TaltetroMod.TALTETRO)) {
            class_3222 empty = player(3, 0), blocked = player(3, 5), clientHit = player(3, 5), mobHit = player(3, 5);
            hit(item, player(0, 5), empty);
            ManaBreakConfig.blockPlayerTargets = true;
            // finally resets the static flag, so a failing assert can't leave player targets
            // blocked for later tests.
            try {
                hit(item, player(0, 5), blocked);
            } finally {
                ManaBreakConfig.blockPlayerTargets = false;
            }
            hit(item, new class_1657(new class_1937(true), 0, 0, 0), clientHit);
            hit(item, new class_1309(server.method_30002(), 0, 0, 0), mobHit);
            tick(2);
            for (class_3222 target : List.of(empty, blocked, clientHit, mobHit)) {
                assertEquals(target == empty ? 0 : 5, ManaAPI.getCurrentMana(target));
                assertEquals(16f, target.method_6032());
            }
        }
    }
}
