// Stand-in for the meldadex core mod: a player's stats, gathered from the stat items in hand.
package com.meldadex.core.component;

import com.meldadex.core.stat.IStatProvider;
import com.meldadex.core.stat.PlayerStats;

import net.minecraft.class_1268;
import net.minecraft.class_1657;

public class PlayerStatsComponent {
    public static final ComponentKey<PlayerStatsComponent> KEY = new ComponentKey<>(PlayerStatsComponent::new);
    private final class_1657 player;

    private PlayerStatsComponent(class_1657 player) {
        this.player = player;
    }

    public PlayerStats getStats() {
        PlayerStats stats = new PlayerStats();
        for (class_1268 hand : class_1268.values()) {
            if (player.method_5998(hand).method_7909() instanceof IStatProvider provider) {
                provider.applyStats(stats);
            }
        }
        return stats;
    }
}
