/*
 * Checks each item's name and tooltip as a player would read them. The name must be bold in the
 * item's colour, and the tooltip must hold the stat, cost, cooldown and burn lines with that
 * item's numbers.
 */
package com.taltetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2583;

class TooltipTest extends GameTest {
    @Test
    void namesAreBoldInTheirColourAndTooltipsReadAsTextWithTheirNumbers() {
        check(TaltetroMod.DIFFUSAL_BLADE, "Diffusal Blade", 0xAA00FF, 10, 5, 1);
        check(TaltetroMod.TALTETRO, "Taltetro", 0x00FFFF, 20, 10, 2);
    }

    private void check(class_1792 item, String name, int color, int agility, int intelligence, int burn) {
        class_1799 stack = new class_1799(item);
        class_2561 title = item.method_7864(stack);
        assertEquals(name, title.method_10851());
        // Equality with a style that holds only the colour and bold rejects any further styling on
        // the name.
        assertEquals(class_2583.field_24360.method_36139(color).method_10982(true), title.method_10866());

        List<class_2561> tooltip = new ArrayList<>();
        item.method_7851(stack, server.method_30002(), tooltip, null);
        List<String> lines = tooltip.stream().map(class_2561::method_10851).toList();
        // A line that starts with item. would be a raw key rather than readable text.
        assertTrue(lines.stream().noneMatch(line -> line.startsWith("item.")), lines::toString);
        assertTrue(lines.containsAll(List.of("+" + agility + " Agility", "+" + intelligence + " Intelligence",
                "Mana cost: 2", "Cooldown: 15 seconds")), lines::toString);
        assertTrue(lines.stream().anyMatch(line -> line.contains("burns " + burn + " mana")), lines::toString);
    }
}
