// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    /** Joins the server: placed in its world and listed by its player manager. */
    public class_3222(MinecraftServer server, double x, double y, double z) {
        super(server.method_30002(), x, y, z);
        server.method_3760().method_14571().add(this);
    }
}
