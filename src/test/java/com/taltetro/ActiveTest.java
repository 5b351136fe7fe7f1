/*
 * Drives the right-click actives of both items on a fresh server world and checks their effects: a
 * use spends 2 mana, starts a 300-tick normal cooldown, gives a 100-tick effect that EffectSync
 * records, and leaves one sound in the world's playedSounds. A failed check must change none of
 * these, and a client-side use reports success while changing nothing. The helpers below turn each
 * of these steps into one value a test can assert on.
 */
package com.taltetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.meldadex.core.component.ItemSlotTrackerComponent;
import com.meldadex.core.component.PlayerStatsComponent;
import com.meldadex.core.integration.EffectSync;
import com.meldadex.core.stat.IStatProvider;
import com.meldadex.core.stat.PlayerStats;
import com.meldadex.core.stat.StatType;
import com.solsalio.api.ManaAPI;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3414;

class ActiveTest extends GameTest {
    private static final class_1792 DIFFUSAL = TaltetroMod.DIFFUSAL_BLADE;

    /** A held item that gives only cooldown reduction. */
    private static class CooldownReductionItem extends class_1792 implements IStatProvider {
        private final float amount;

        CooldownReductionItem(float amount) {
            super(new class_1792.class_1793());
            this.amount = amount;
        }

        @Override
        public void applyStats(PlayerStats stats) {
            stats.addItemBonus(StatType.COOLDOWN_REDUCTION, amount);
        }
    }

    /**
     * Uses the item from the main hand in the caster's own world and keeps only the ActionResult,
     * not the returned stack.
     */
    private class_1269 use(class_1792 item, class_1657 caster) {
        return item.method_7836(caster.method_37908(), caster, class_1268.field_5808).method_5467();
    }

    /**
     * Ticks left on the normal cooldown, which is 0 once it has run out or if none was set.
     */
    private static int cooldown(class_1657 caster, class_1792 item) {
        return ItemSlotTrackerComponent.KEY.get(caster).getNormalCooldown(item);
    }

    /**
     * Sent and class_1293 are records, so contains matches this exact player and effect by value.
     */
    private static void assertSynced(class_3222 player, class_1293 effect) {
        assertEquals(100, effect.method_5584());
        assertTrue(EffectSync.SENT.contains(new EffectSync.Sent(player, effect)));
    }

    private static class_1937.PlayedSound sound(class_3414 sound, class_3222 caster) {
        return new class_1937.PlayedSound(sound, caster.method_24515());
    }

    @Test
    void diffusalBladeSlowsTheTargetThenCoolsDown() {
        // The caster looks along +z, so the target stands 3 blocks in front of it.
        class_3222 caster = player(0, 5, DIFFUSAL), target = player(3, 0);
        assertEquals(class_1269.field_5812, use(DIFFUSAL, caster));
        assertEquals(3, ManaAPI.getCurrentMana(caster));
        assertSynced(target, target.method_6112(TaltetroMod.DIFFUSAL_SLOW));
        // 300 ticks are the tooltip's 15 seconds at 20 ticks a second.
        assertEquals(300, cooldown(caster, DIFFUSAL));
        assertEquals(List.of(sound(TaltetroMod.DIFFUSAL_SOUND, caster)), server.method_30002().playedSounds);
        // After the full cooldown, a second use takes another 2 mana: 3 - 2 = 1.
        tick(300);
        assertEquals(class_1269.field_5812, use(DIFFUSAL, caster));
        assertEquals(1, ManaAPI.getCurrentMana(caster));
    }

    @Test
    void failedChecksSpendNothingAndStartNoCooldown() {
        class_3222 target = player(3, 0);
        // Each caster fails one check. poor has 1 mana, below the cost of 2. alone stands at z
        // 100, with the only target 97 blocks behind it. cooling and switching carry a 10-tick
        // normal cooldown and a 10-tick slot cooldown.
        class_3222 poor = player(0, 1, DIFFUSAL), alone = player(100, 5, DIFFUSAL);
        class_3222 cooling = player(0, 5, DIFFUSAL), switching = player(0, 5, DIFFUSAL);
        ItemSlotTrackerComponent.KEY.get(cooling).setNormalCooldown(DIFFUSAL, 10);
        ItemSlotTrackerComponent.KEY.get(switching).setSlotCooldown(DIFFUSAL, 10);
        for (class_3222 caster : List.of(poor, alone, cooling, switching)) {
            int mana = ManaAPI.getCurrentMana(caster), cooldown = cooldown(caster, DIFFUSAL);
            // field_5814 is the result the item returns when a check fails.
            assertEquals(class_1269.field_5814, use(DIFFUSAL, caster));
            assertEquals(mana, ManaAPI.getCurrentMana(caster));
            assertEquals(cooldown, cooldown(caster, DIFFUSAL));
        }
        assertNull(target.method_6112(TaltetroMod.DIFFUSAL_SLOW));
        assertTrue(server.method_30002().playedSounds.isEmpty());
    }

    @Test
    void cooldownReductionFromHeldStatsShortensTheCooldownDownToATenth() {
        player(3, 0);
        // Each pair is a reduction percent and the expected ticks. 25 gives 300 * 0.75 = 225. 95
        // would give 15, but the cooldown stops at a tenth, which is 30.
        for (float[] reductionAndTicks : new float[][] {{25, 225}, {95, 30}}) {
            class_3222 caster = player(0, 5, DIFFUSAL, new CooldownReductionItem(reductionAndTicks[0]));
            use(DIFFUSAL, caster);
            assertEquals((int) reductionAndTicks[1], cooldown(caster, DIFFUSAL));
        }
    }

    @Test
    void theEntityAimedAtIsChosenOverANearerOne() {
        // The aimed player stands 4 ahead, and a non-player living entity stands at 2 on the same
        // line; only the player may get the slow.
        class_3222 caster = player(0, 5, DIFFUSAL), aimed = player(4, 0);
        class_1309 nearer = new class_1309(server.method_30002(), 2, 0, 0);
        use(DIFFUSAL, caster);
        assertEquals(100, aimed.method_6112(TaltetroMod.DIFFUSAL_SLOW).method_5584());
        assertNull(nearer.method_6112(TaltetroMod.DIFFUSAL_SLOW));
    }

    @Test
    void clientSideSucceedsAndChangesNothing() {
        class_1937 client = new class_1937(true);
        class_1657 caster = new class_1657(client, 0, 0, 0);
        class_1309 target = new class_1309(client, 0, 0, 3);
        ManaAPI.setCurrentMana(caster, 5);
        assertEquals(class_1269.field_5812, use(DIFFUSAL, caster));
        // The use reports success, yet mana stays at 5, no cooldown starts and the target 3 blocks
        // ahead gets no slow.
        assertEquals(5, ManaAPI.getCurrentMana(caster));
        assertEquals(0, cooldown(caster, DIFFUSAL));
        assertNull(target.method_6112(TaltetroMod.DIFFUSAL_SLOW));
    }

    @Test
    void taltetroBuffsTheCasterAndDebuffsATargetIfThereIsOne() {
        // Only caster has a target 3 blocks ahead. alone, at z 100, has none, yet both must pay
        // the mana, start the cooldown and get the buff.
        class_3222 caster = player(0, 5, TaltetroMod.TALTETRO), target = player(3, 0);
        class_3222 alone = player(100, 5, TaltetroMod.TALTETRO);
        for (class_3222 player : List.of(caster, alone)) {
            assertEquals(class_1269.field_5812, use(TaltetroMod.TALTETRO, player));
            assertEquals(3, ManaAPI.getCurrentMana(player));
            assertEquals(300, cooldown(player, TaltetroMod.TALTETRO));
        }
        assertSynced(caster, caster.method_6112(TaltetroMod.TALTETRO_BUFF));
        assertSynced(alone, alone.method_6112(TaltetroMod.TALTETRO_BUFF));
        assertSynced(target, target.method_6112(TaltetroMod.TALTETRO_DEBUFF));
        // Sounds come in the order of use, one per successful use, each at its user's position.
        assertEquals(List.of(sound(TaltetroMod.TALTETRO_SOUND, caster), sound(TaltetroMod.TALTETRO_SOUND, alone)),
                server.method_30002().playedSounds);
    }

    @Test
    void heldItemsGiveTheirAgilityAndIntelligence() {
        PlayerStats diffusal = PlayerStatsComponent.KEY.get(player(0, 0, DIFFUSAL)).getStats();
        PlayerStats taltetro = PlayerStatsComponent.KEY.get(player(0, 0, TaltetroMod.TALTETRO)).getStats();
        assertEquals(10f, diffusal.get(StatType.AGILITY));
        assertEquals(5f, diffusal.get(StatType.INTELLIGENCE));
        assertEquals(20f, taltetro.get(StatType.AGILITY));
        assertEquals(10f, taltetro.get(StatType.INTELLIGENCE));
    }
}
