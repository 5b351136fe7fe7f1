// Stand-in for Minecraft's EntityAttributeModifier (intermediary class_1322).
package net.minecraft;

import java.util.UUID;

public record class_1322(UUID method_6189, String method_6185, double method_6186, class_1323 method_6182) {
    // Stand-in for EntityAttributeModifier.Operation.
    public enum class_1323 {
        field_6331
    }
}
