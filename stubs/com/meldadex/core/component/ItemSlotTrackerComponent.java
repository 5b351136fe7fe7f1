// Stand-in for the meldadex core mod: per-item cooldowns, kept as the world time they end at.
package com.meldadex.core.component;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1792;

public class ItemSlotTrackerComponent {
    public static final ComponentKey<ItemSlotTrackerComponent> KEY = new ComponentKey<>(ItemSlotTrackerComponent::new);
    private final class_1657 player;
    private final Map<class_1792, Long> slotCooldownEnds = new HashMap<>();
    private final Map<class_1792, Long> normalCooldownEnds = new HashMap<>();

    private ItemSlotTrackerComponent(class_1657 player) {
        this.player = player;
    }

    public int getSlotCooldown(class_1792 item) {
        return ticksLeft(slotCooldownEnds, item);
    }

    public void setSlotCooldown(class_1792 item, int ticks) {
        slotCooldownEnds.put(item, now() + ticks);
    }

    public int getNormalCooldown(class_1792 item) {
        return ticksLeft(normalCooldownEnds, item);
    }

    public void setNormalCooldown(class_1792 item, int ticks) {
        normalCooldownEnds.put(item, now() + ticks);
    }

    private long now() {
        return player.method_37908().method_8510();
    }

    private int ticksLeft(Map<class_1792, Long> ends, class_1792 item) {
        return (int) Math.max(0, ends.getOrDefault(item, 0L) - now());
    }
}
