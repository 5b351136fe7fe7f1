/*
 * Checks what the mod's entrypoints register when GameTest starts them through StandInLoader. Each
 * registry entry under the mod's id must be the very object held in TaltetroMod, and the client
 * entrypoint must have recorded a model predicate for both items. Each effect's category must also
 * match the sign of its movement-speed modifier.
 */
package com.taltetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evsatro.client.EvsaTroClient;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1291;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

class StartTest extends GameTest {
    private static class_2960 id(String path) {
        return new class_2960(TaltetroMod.MOD_ID, path);
    }

    @Test
    void serverStartRegistersTheModsOwnInstances() {
        // assertSame needs the registered object itself, so a re-created but equal effect, sound
        // or item would fail.
        assertSame(TaltetroMod.DIFFUSAL_SLOW, class_7923.field_41174.method_10223(id("diffusal_slow")));
        assertSame(TaltetroMod.TALTETRO_DEBUFF, class_7923.field_41174.method_10223(id("taltetro_debuff")));
        assertSame(TaltetroMod.TALTETRO_BUFF, class_7923.field_41174.method_10223(id("taltetro_buff")));
        assertSame(TaltetroMod.DIFFUSAL_SOUND, class_7923.field_41172.method_10223(id("diffusal")));
        assertSame(TaltetroMod.TALTETRO_SOUND, class_7923.field_41172.method_10223(id("taltetro")));
        assertSame(TaltetroMod.DIFFUSAL_BLADE, class_7923.field_41178.method_10223(id("diffusal_blade")));
        assertSame(TaltetroMod.TALTETRO, class_7923.field_41178.method_10223(id("taltetro")));
    }

    @Test
    void clientStartRegistersModelPredicatesForBothItems() {
        assertEquals("diffusal_blade", EvsaTroClient.REGISTERED.get(TaltetroMod.DIFFUSAL_BLADE));
        assertEquals("taltetro", EvsaTroClient.REGISTERED.get(TaltetroMod.TALTETRO));
    }

    @Test
    void slowAndDebuffAreHarmfulAndSlowTheBuffIsBeneficialAndSpeedsUp() {
        Map<String, class_4081> categories = Map.of("diffusal_slow", class_4081.field_18272,
                "taltetro_debuff", class_4081.field_18272, "taltetro_buff", class_4081.field_18271);
        categories.forEach((path, category) -> {
            class_1291 effect = class_7923.field_41174.method_10223(id(path));
            assertEquals(category, effect.method_18792(), path);
            double speed = effect.method_5565().get(class_5134.field_23719).method_6186();
            // A beneficial effect needs a positive speed amount and a harmful one a negative
            // amount; path names the failing effect in the message.
            assertTrue(category == class_4081.field_18271 ? speed > 0 : speed < 0, path);
        });
    }
}
