// Stand-in for the meldadex core mod's effect sync: no network here, so each send is recorded.
package com.meldadex.core.integration;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_3222;

public class EffectSync {
    public static final List<Sent> SENT = new ArrayList<>();

    public record Sent(class_3222 player, class_1293 effect) {
    }

    public static void syncEffectToAll(class_3222 player, class_1293 effect) {
        SENT.add(new Sent(player, effect));
    }
}
