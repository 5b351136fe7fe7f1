// Stand-in for the meldadex core mod: a player's stats, summed from the item bonuses.
package com.meldadex.core.stat;

import java.util.EnumMap;
import java.util.Map;

public class PlayerStats {
    private final Map<StatType, Float> values = new EnumMap<>(StatType.class);

    public void addItemBonus(StatType type, float amount) {
        values.merge(type, amount, Float::sum);
    }

    public float get(StatType type) {
        return values.getOrDefault(type, 0.0f);
    }
}
