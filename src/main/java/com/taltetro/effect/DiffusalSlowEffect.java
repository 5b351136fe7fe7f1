/*
 * Harmful status effect that gives its bearer one movement-speed attribute modifier of -0.5 under
 * a fixed UUID, the strongest slow of the three effects.
 */
package com.taltetro.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

/**
 * Diffusal Blade's slow on its target: lowers movement speed.
 */
public class DiffusalSlowEffect extends class_1291 {
    public DiffusalSlowEffect() {
        super(class_4081.field_18272, 0x8A2BE2);
        method_5566(class_5134.field_23719, "b0a2dd94-3d63-4c86-98a9-e65a1b440a09", -0.5, class_1322.class_1323.field_6331);
    }
}
