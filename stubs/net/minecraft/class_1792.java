// Stand-in for Minecraft's Item (intermediary class_1792): the default hooks the game calls.
package net.minecraft;

import java.util.List;

public class class_1792 {
    /**
     * The settings are ignored here, unlike Minecraft's Item, which reads stack size and
     * durability from them.
     */
    public class_1792(class_1793 settings) {
    }

    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return false;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return new class_1271<>(class_1269.field_5811, user.method_5998(hand));
    }

    public class_2561 method_7864(class_1799 stack) {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return class_2561.method_43471("item." + id.method_12836() + "." + id.method_12832());
    }

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }

    // Stand-in for Item.Settings.
    public static class class_1793 {
        public class_1793 method_24359() {
            return this;
        }
    }
}
