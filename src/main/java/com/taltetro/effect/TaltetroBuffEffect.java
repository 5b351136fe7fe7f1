/*
 * Beneficial status effect that gives its bearer one movement-speed modifier of +0.3 under a fixed
 * UUID; StartTest checks that the amount is positive.
 */
package com.taltetro.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

/**
 * Taltetro's buff on its caster: raises movement speed.
 */
public class TaltetroBuffEffect extends class_1291 {
    public TaltetroBuffEffect() {
        super(class_4081.field_18271, 0x00FFFF);
        method_5566(class_5134.field_23719, "7e28e3ad-7fc4-4b2e-8298-ed11e0d88622", 0.3, class_1322.class_1323.field_6331);
    }
}
