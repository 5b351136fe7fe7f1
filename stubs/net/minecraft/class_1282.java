// Stand-in for Minecraft's DamageSource (intermediary class_1282).
package net.minecraft;

public class class_1282 {
    private final class_1309 attacker;

    public class_1282(class_1309 attacker) {
        this.attacker = attacker;
    }

    public class_1309 method_5529() {
        return attacker;
    }
}
