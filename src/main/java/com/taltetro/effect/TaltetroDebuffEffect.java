/*
 * Harmful status effect that gives one movement-speed modifier of -0.3 under its own fixed UUID, a
 * milder slow than the Diffusal slow's -0.5.
 */
package com.taltetro.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

/**
 * Taltetro's debuff on its target: lowers movement speed.
 */
public class TaltetroDebuffEffect extends class_1291 {
    public TaltetroDebuffEffect() {
        super(class_4081.field_18272, 0x2F4F4F);
        method_5566(class_5134.field_23719, "60d7e6da-76ed-49ce-9dfe-416ea5e99359", -0.3, class_1322.class_1323.field_6331);
    }
}
