package com.taltetro;

import com.taltetro.effect.DiffusalSlowEffect;
import com.taltetro.effect.TaltetroBuffEffect;
import com.taltetro.effect.TaltetroDebuffEffect;
import com.taltetro.item.DiffusalBladeItem;
import com.taltetro.item.TaltetroItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1291;
import net.minecraft.class_1792;
import net.minecraft.class_1834;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * Taltetro - Implementación de los items Diffusal Blade y Taltetro de DotA.
 *
 * Diffusal Blade: Ataque con burn de 1 mana + active slow enemy.
 * Taltetro: Ataque con burn de 2 mana + active buff propio y debuff al objetivo.
 */
public class TaltetroMod implements ModInitializer {
    /**
     * Namespace for every registry id below and for the tooltip translation keys built in the item
     * classes.
     */
    public static final String MOD_ID = "taltetro";

    // Efectos de estado
    public static final class_1291 DIFFUSAL_SLOW = new DiffusalSlowEffect();
    /**
     * Built once as static fields so the registered instance and the instance applied by the items
     * are the same object.
     */
    public static final class_1291 TALTETRO_DEBUFF = new TaltetroDebuffEffect();
    public static final class_1291 TALTETRO_BUFF = new TaltetroBuffEffect();

    // Sonidos personalizados
    public static final class_3414 DIFFUSAL_SOUND = class_3414.method_47908(new class_2960(MOD_ID, "diffusal"));
    /**
     * Each sound event's id matches the id it is registered under in onInitialize.
     */
    public static final class_3414 TALTETRO_SOUND = class_3414.method_47908(new class_2960(MOD_ID, "taltetro"));

    // Items
    public static final class_1792 DIFFUSAL_BLADE = new DiffusalBladeItem(
            class_1834.field_22033, 0, -2.4f, new FabricItemSettings().method_24359()
    );
    /**
     * The 5 passed as attack damage is ignored for attack speed: the constructor always passes
     * -2.4f to its superclass.
     */
    public static final class_1792 TALTETRO = new TaltetroItem(
            class_1834.field_22033, 5, -2.4f, new FabricItemSettings().method_24359()
    );

    /**
     * Effects and sounds are registered before items, and all three groups use the same static
     * instances the items reference.
     */
    @Override
    public void onInitialize() {
        // Registrar status effects
        class_2378.method_10230(class_7923.field_41174, new class_2960(MOD_ID, "diffusal_slow"), DIFFUSAL_SLOW);
        class_2378.method_10230(class_7923.field_41174, new class_2960(MOD_ID, "taltetro_debuff"), TALTETRO_DEBUFF);
        class_2378.method_10230(class_7923.field_41174, new class_2960(MOD_ID, "taltetro_buff"), TALTETRO_BUFF);

        // Registrar sounds
        class_2378.method_10230(class_7923.field_41172, new class_2960(MOD_ID, "diffusal"), DIFFUSAL_SOUND);
        class_2378.method_10230(class_7923.field_41172, new class_2960(MOD_ID, "taltetro"), TALTETRO_SOUND);

        // Registrar items
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "diffusal_blade"), DIFFUSAL_BLADE);
        // Registered under the same path as TALTETRO_SOUND, which is allowed because it goes into
        // a different registry.
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "taltetro"), TALTETRO);

        // Mana Break: resolve each player's pending bonus damage at the end of every server tick
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                DiffusalBladeItem.tickPendingDamages(player);
                TaltetroItem.tickPendingDamages(player);
            }
        });
    }
}
