// Stand-in for Minecraft's LivingEntity (intermediary class_1309), with the Entity members the mod calls.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1309 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1937 world;
    private final class_243 pos;
    private float health = 20.0f;
    private class_1282 recentDamageSource;
    public int field_6008;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

    /** Places the entity in the world, standing at x, y, z and looking along +z. */
    public class_1309(class_1937 world, double x, double y, double z) {
        this.world = world;
        this.pos = new class_243(x, y, z);
        world.method_8649(this);
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_19538() {
        return pos;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    public class_243 method_33571() {
        return pos.method_1031(0, 1.62, 0);
    }

    /** Stand-in entities do not turn: each one looks along +z. */
    public class_243 method_5720() {
        return new class_243(0, 0, 1);
    }

    public class_238 method_5829() {
        return new class_238(pos.field_1352 - 0.3, pos.field_1351, pos.field_1350 - 0.3,
                pos.field_1352 + 0.3, pos.field_1351 + 1.8, pos.field_1350 + 0.3);
    }

    public double method_5858(class_1309 other) {
        return pos.method_1025(other.pos);
    }

    public boolean method_5805() {
        return health > 0;
    }

    public float method_6032() {
        return health;
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    /** While field_6008 is above 10 the entity is still hurt from the last hit and takes no damage. */
    public boolean method_5643(class_1282 source, float amount) {
        // Minecraft still applies the excess of a stronger hit in this window; this stub refuses
        // every hit while field_6008 exceeds 10.
        if (field_6008 > 10) return false;
        // Not clamped at zero, unlike Minecraft.
        health -= amount;
        field_6008 = 20;
        recentDamageSource = source;
        return true;
    }

    public class_1282 method_6081() {
        return recentDamageSource;
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public class_1293 method_6112(class_1291 effect) {
        return effects.get(effect);
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }
}
