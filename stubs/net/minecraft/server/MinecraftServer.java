// Stand-in for Minecraft's server: one world and a player manager; no network, no chunks.
package net.minecraft.server;

import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_1937 world = new class_1937(false);
    private final class_3324 playerManager = new class_3324();

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_1937 method_30002() {
        return world;
    }

    /**
     * START_SERVER_TICK is never fired here, unlike Fabric on a server.
     */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        world.method_18765(shouldKeepTicking);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
