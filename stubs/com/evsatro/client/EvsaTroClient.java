// Stand-in for the evsatro client mod: records each item's dual model predicate registration.
package com.evsatro.client;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1792;

public class EvsaTroClient {
    public static final Map<class_1792, String> REGISTERED = new LinkedHashMap<>();

    public static void registerDualModelPredicates(class_1792 item, String name) {
        REGISTERED.put(item, name);
    }
}
