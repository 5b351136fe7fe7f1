// Stand-in for Fabric Loader: starts the entrypoints of fabric.mod.json, then plays one short round as the game would.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldadex.core.component.ItemSlotTrackerComponent;
import com.solsalio.api.ManaAPI;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class StandInLoader {
    private static boolean loaded;

    /** Creates each "main" entrypoint and calls onInitialize, then each "client" one; once per JVM. */
    public static synchronized void load() throws ReflectiveOperationException {
        if (loaded) return;
        loaded = true;
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                StandInLoader.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(entrypoint)).onInitialize();
        }
        // This stub runs the client entrypoints in the same process as the main ones, unlike
        // Fabric Loader, which runs client entrypoints only in the client environment.
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(entrypoint)).onInitializeClient();
        }
    }

    private static Object create(JsonElement entrypoint) throws ReflectiveOperationException {
        return Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
    }

    /** Per item: a caster hits a target with 5 mana, the server ticks twice, then the caster uses the item. */
    public static void main(String[] args) throws ReflectiveOperationException {
        load();
        for (String name : List.of("diffusal_blade", "taltetro")) {
            class_1792 item = class_7923.field_41178.method_10223(new class_2960("taltetro", name));
            MinecraftServer server = new MinecraftServer();
            class_1937 world = server.method_30002();
            class_3222 caster = new class_3222(server, 0, 0, 0);
            class_3222 target = new class_3222(server, 0, 0, 3);
            class_1799 stack = new class_1799(item);
            caster.method_6122(class_1268.field_5808, stack);
            ManaAPI.setCurrentMana(caster, 5);
            ManaAPI.setCurrentMana(target, 5);

            target.method_5643(caster.method_48923().method_48802(caster), ((class_1829) item).method_8020());
            item.method_7873(stack, target, caster);
            System.out.printf("== %s: %s%n", name, item.method_7864(stack).method_10851());
            System.out.printf("hit: target mana %d, health %.1f%n", ManaAPI.getCurrentMana(target), target.method_6032());
            server.method_3748(() -> true);
            server.method_3748(() -> true);
            System.out.printf("two ticks later: target health %.1f%n", target.method_6032());

            var result = item.method_7836(world, caster, class_1268.field_5808).method_5467();
            System.out.printf("use: %s, caster mana %d, cooldown %d, sounds %s%n", result, ManaAPI.getCurrentMana(caster),
                    ItemSlotTrackerComponent.KEY.get(caster).getNormalCooldown(item),
                    world.playedSounds.stream().map(s -> s.sound().method_14833()).toList());
            System.out.println("caster effects: " + effects(caster) + ", target effects: " + effects(target));
            List<class_2561> tooltip = new ArrayList<>();
            item.method_7851(stack, world, tooltip, null);
            tooltip.forEach(line -> System.out.println("  " + line.method_10851()));
        }
    }

    private static List<String> effects(class_1309 entity) {
        return entity.method_6026().stream()
                .map(e -> class_7923.field_41174.method_10221(e.method_5579()) + " " + e.method_5584()).toList();
    }
}
