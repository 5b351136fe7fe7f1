// Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293).
package net.minecraft;

/**
 * The duration is fixed here; Minecraft's instance counts it down.
 */
public record class_1293(class_1291 method_5579, int method_5584, int method_5578, boolean method_5591,
                         boolean method_5581, boolean method_5592) {
}
