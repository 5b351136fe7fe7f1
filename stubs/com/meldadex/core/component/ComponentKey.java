// Stand-in for the meldadex core mod's component keys: one component per player, made on first use.
package com.meldadex.core.component;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import net.minecraft.class_1657;

public class ComponentKey<C> {
    private final Map<class_1657, C> components = new WeakHashMap<>();
    private final Function<class_1657, C> factory;

    ComponentKey(Function<class_1657, C> factory) {
        this.factory = factory;
    }

    public C get(class_1657 player) {
        return components.computeIfAbsent(player, factory);
    }
}
