// Stand-in for Minecraft's StatusEffect (intermediary class_1291).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_1291 {
    private final class_4081 category;
    private final Map<class_1320, class_1322> modifiers = new HashMap<>();

    /**
     * The colour is dropped in this stub, unlike Minecraft's StatusEffect, which keeps it.
     */
    protected class_1291(class_4081 category, int color) {
        this.category = category;
    }

    public class_1291 method_5566(class_1320 attribute, String uuid, double amount, class_1322.class_1323 operation) {
        modifiers.put(attribute, new class_1322(UUID.fromString(uuid), attribute.toString(), amount, operation));
        return this;
    }

    public Map<class_1320, class_1322> method_5565() {
        return modifiers;
    }

    public class_4081 method_18792() {
        return category;
    }
}
