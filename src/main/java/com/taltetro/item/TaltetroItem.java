/*
 * Defines a sword item. On the server, each hit burns up to two points of the target's mana and
 * queues bonus damage equal to the mana burned. Using the item spends two of the user's mana to
 * buff the user and, when findTarget returns an entity, to debuff it. Deferred damage works as in
 * DiffusalBladeItem but uses this class's own static map, so one attacker can hold an entry in
 * each class at the same time. Unlike DiffusalBladeItem, using this item spends mana and starts
 * the cooldown even when no target is found.
 */
package com.taltetro.item;

import com.taltetro.TaltetroMod;
import com.ixnoza.ManaBreakConfig;
import com.ixnoza.util.ManaHelper;
import com.ixnoza.util.PendingDamage;
import com.meldadex.core.component.ItemSlotTrackerComponent;
import com.meldadex.core.component.PlayerStatsComponent;
import com.meldadex.core.integration.EffectSync;
import com.meldadex.core.item.IDotaItem;
import com.meldadex.core.item.IManaCostItem;
import com.meldadex.core.stat.IStatProvider;
import com.meldadex.core.stat.PlayerStats;
import com.meldadex.core.stat.StatType;
import com.solsalio.api.ManaAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

/**
 * Taltetro - adaptación Minecraft de DotA.
 * Stats: +20 Agility, +10 Intelligence, +5 basic attack damage, basic attack burns 2 mana of target.
 * Active: Taltetro - buff on self and debuff on target (15s cooldown, 2 mana cost, 300 CD).
 *
 * Usa ItemSlotTrackerComponent para los cooldowns y PlayerStatsComponent para el CDR.
 */
public class TaltetroItem extends class_1829 implements IStatProvider, IDotaItem, IManaCostItem {

    private static final long COOLDOWN_MS = 15_000;
    private static final double REACH_DISTANCE = 5.0;

    // === Mana Break ===
    public static final int MANA_BURN = 2;
    public static final float DAMAGE_PER_MANA = 1.0f;
    public static final int MANA_COST = 2; // Costo por active

    // Pending damages para Mana Break
    private static final Map<UUID, PendingDamage> pendingDamages = new HashMap<>();

    public TaltetroItem(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 properties) {
        // The superclass always receives -2.4f as speed, whatever attackSpeed holds; TaltetroMod
        // passes -2.4f as well, and the +5 attack damage arrives through attackDamage.
        super(material, attackDamage, -2.4f, properties);
    }

    // === IStatProvider ===

    @Override
    public void applyStats(PlayerStats stats) {
        // The 20 and 10 also appear as literals in method_7851, so changing them here means
        // changing the tooltip arguments too.
        stats.addItemBonus(StatType.AGILITY, 20.0f);
        stats.addItemBonus(StatType.INTELLIGENCE, 10.0f);
        // Attack Damage manejado en el constructor
    }

    // === IManaCostItem ===

    @Override
    public int getManaCost() {
        return MANA_COST;
    }

    // === Ataque básico: Mana Break por 2 ===

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Only player attackers burn mana; any other attacker goes straight to the superclass
        // result.
        if (attacker instanceof class_1657 player) {
            // On the client nothing is burned or queued, so only the server-side call changes mana
            // and queues damage.
            if (player.method_37908().field_9236) return super.method_7873(stack, target, attacker);
            // A target that ManaBreakConfig reports as blocked keeps its mana and gets no bonus
            // damage.
            if (ManaBreakConfig.isTargetBurnBlocked(target)) {
                return super.method_7873(stack, target, attacker);
            }

            int currentMana = ManaHelper.getCurrentMana(target);
            // A target with zero mana, or less, produces no burn and no pending entry.
            if (currentMana > 0) {
                // Clamped to the mana the target has. With MANA_BURN at 2, a target with 5 mana
                // loses 2 and adds 2.0 damage, while a target with 1 mana loses 1 and adds 1.0.
                int burnAmount = Math.min(MANA_BURN, currentMana);
                ManaHelper.setCurrentMana(target, currentMana - burnAmount);

                float bonusDamage = burnAmount * DAMAGE_PER_MANA;
                // The damage is queued here rather than dealt, and lands on a later call to
                // tickPendingDamages.
                addPending(player.method_5667(), target, player, bonusDamage);
            }

            return super.method_7873(stack, target, attacker);
        }
        return super.method_7873(stack, target, attacker);
    }

    /**
     * Map.put keeps at most one entry per attacker UUID, so a new hit replaces any entry not yet
     * resolved and that earlier bonus is never dealt.
     */
    public static void addPending(UUID uuid, class_1309 target, class_1657 attacker, float damage) {
        pendingDamages.put(uuid, new PendingDamage(target, attacker, damage));
    }

    /**
     * Resolves the caller's entry in two separate calls. At phase 0 it zeroes field_6008 on the
     * target and moves to phase 1. At any other phase it deals the stored damage with a
     * player-attack source credited to the stored attacker, then removes the entry. With one call
     * per player per server tick from TaltetroMod, the damage lands one tick after the reset.
     */
    public static void tickPendingDamages(class_1657 player) {
        PendingDamage pending = pendingDamages.get(player.method_5667());
        if (pending != null) {
            if (pending.phase == 0) {
                pending.target.field_6008 = 0;
                pending.phase = 1;
            } else {
                pending.target.method_5643(
                    pending.attacker.method_48923().method_48802(pending.attacker),
                    pending.damage
                );
                // The entry is removed only after the damage is dealt, so it survives the phase-0
                // call.
                pendingDamages.remove(player.method_5667());
            }
        }
    }

    // === Active: Taltetro - buff propio, debuff al objetivo ===

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // On the client this returns success with no checks; every mana, effect and cooldown
        // change below happens on the server.
        if (level.field_9236) {
            return class_1271.method_22427(stack);
        }

        // Only server players reach the ability; any other player instance falls through to the
        // fail result at the end.
        if (player instanceof class_3222 sp) {
            // 1. Verificar CD unificado del item
            ItemSlotTrackerComponent tracker = ItemSlotTrackerComponent.KEY.get(sp);
            // Either cooldown being above zero blocks use before any mana is read or spent.
            if (tracker.getSlotCooldown(this) > 0) {
                return class_1271.method_22431(stack);
            }

            // 2. Verificar CD normal (CDR)
            if (tracker.getNormalCooldown(this) > 0) {
                return class_1271.method_22431(stack);
            }

            // 3. Verificar mana via SolsaLio API
            int currentMana = ManaAPI.getCurrentMana(sp);
            // Failing here is the last point where the use fails; past it, mana, the buff and the
            // cooldown are always charged.
            if (currentMana < MANA_COST) {
                return class_1271.method_22431(stack);
            }

            // 4. Consumir mana
            ManaAPI.setCurrentMana(sp, currentMana - MANA_COST);

            // 5. Buff propio (100 ticks = 5 segundos)
            class_1293 buff = new class_1293(
                    TaltetroMod.TALTETRO_BUFF, 100, 0, false, true, true
            );
            // The buff goes on the user before the target search, so it applies even when no
            // target exists.
            sp.method_6092(buff);
            EffectSync.syncEffectToAll(sp, buff);

            // 6. Debuff al objetivo
            class_1309 target = findTarget(sp, level);
            // Without a target only the debuff is skipped; the mana already spent and the cooldown
            // below still apply.
            if (target != null && target != sp) {
                class_1293 debuff = new class_1293(
                        TaltetroMod.TALTETRO_DEBUFF, 100, 0, false, true, true
                );
                target.method_6092(debuff);
                // Only player targets get the debuff pushed through EffectSync.
                if (target instanceof class_3222 targetSp) {
                    EffectSync.syncEffectToAll(targetSp, debuff);
                }
            }
            
            // 7. Aplicar CDR del jugador
            PlayerStats stats = PlayerStatsComponent.KEY.get(sp).getStats();
            // The cooldown is 300 ticks times (1 − cdr/100), with the multiplier floored at 0.1
            // and the result truncated to int. A cdr of 40 gives 180 ticks; a cdr of 100 or more
            // gives the floor of 30 ticks.
            float cdr = stats.get(StatType.COOLDOWN_REDUCTION);
            float multiplier = 1.0f - (cdr / 100.0f);
            if (multiplier < 0.1f) multiplier = 0.1f;
            int ticks = (int) (300 * multiplier);
            
            // 8. Setear CD normal usando el sistema unificado
            tracker.setNormalCooldown(this, ticks);

            // Sonido
            level.method_8396(null, sp.method_24515(),
                    TaltetroMod.TALTETRO_SOUND,
                    class_3419.field_15248, 0.4f, 1.0f);

            // Success is returned whether or not a target received the debuff.
            return class_1271.method_22427(stack);
        }

        return class_1271.method_22431(stack);
    }

    /**
     * Busca el enemigo más cercano en el raycast del jugador.
     */
    private class_1309 findTarget(class_1657 player, class_1937 level) {
        // The first pass casts a ray REACH_DISTANCE long from the eyes along the look direction.
        class_243 eyePos = player.method_33571();
        class_243 lookVec = player.method_5720();
        class_243 reachPos = eyePos.method_1031(
                lookVec.field_1352 * REACH_DISTANCE,
                lookVec.field_1351 * REACH_DISTANCE,
                lookVec.field_1350 * REACH_DISTANCE
        );

        // Candidates come from the player's box stretched along the look vector by REACH_DISTANCE
        // and grown by 1 on every side. The player and dead entities are excluded.
        class_238 searchBox = player.method_5829()
                .method_18804(lookVec.method_1021(REACH_DISTANCE))
                .method_1014(1.0);

        List<class_1309> entities = level.method_8390(
                class_1309.class, searchBox,
                e -> e != player && e.method_5805()
        );

        class_1309 closest = null;
        double closestDist = REACH_DISTANCE;

        for (class_1309 entity : entities) {
            // Each candidate's box is grown by 0.3 before the ray test, so rays that pass just
            // beside an entity still count as hits.
            class_238 entityBox = entity.method_5829().method_1014(0.3);
            Optional<class_243> hit = entityBox.method_992(eyePos, reachPos);
            if (hit.isPresent()) {
                // Distance is measured from the eyes to the entity's position, not to the hit
                // point, and must be below REACH_DISTANCE for the entity to be chosen.
                double dist = eyePos.method_1022(entity.method_19538());
                if (dist < closestDist) {
                    closestDist = dist;
                    closest = entity;
                }
            }
        }

        // Si no hubo hit directo, buscar el más cercano dentro del hitbox
        if (closest == null) {
            // The fallback ignores the look direction: any living entity inside the player's box
            // grown by REACH_DISTANCE can be picked, even one behind the player, and the nearest
            // by squared distance wins.
            List<class_1309> nearby = level.method_8390(
                    class_1309.class, player.method_5829().method_1014(REACH_DISTANCE),
                    e -> e != player && e.method_5805()
            );
            double nearestDist = Double.MAX_VALUE;
            for (class_1309 entity : nearby) {
                double dist = player.method_5858(entity);
                if (dist < nearestDist) {
                    nearestDist = dist;
                    closest = entity;
                }
            }
        }

        // Null only when neither the ray nor the fallback box found a living entity other than the
        // player.
        return closest;
    }

    // === Tooltips ===

    @Override
    public class_2561 method_7864(class_1799 stack) {
        // The display name is the same for every stack: the translated item key, bold and cyan.
        return class_2561.method_43471("item.%s.taltetro".formatted(TaltetroMod.MOD_ID)).method_10862(class_2583.field_24360
                .method_36139(0x00FFFF) // Cyan
                .method_10982(true));
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 level, List<class_2561> tooltip, class_1836 flag) {
        // Each tooltip line is a translation key with literal arguments. The agility and
        // intelligence numbers repeat applyStats, while mana break and mana cost come from the
        // constants.
        tooltip.add(class_2561.method_43471("item.%s.taltetro.passive".formatted(TaltetroMod.MOD_ID))
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43469("item.%s.taltetro.agility".formatted(TaltetroMod.MOD_ID), 20)
                .method_27696(class_2583.field_24360.method_36139(0x55FF55)));
        tooltip.add(class_2561.method_43469("item.%s.taltetro.intelligence".formatted(TaltetroMod.MOD_ID), 10)
                .method_27696(class_2583.field_24360.method_36139(0x55FFFF)));
        tooltip.add(class_2561.method_43469("item.%s.taltetro.mana_break".formatted(TaltetroMod.MOD_ID), MANA_BURN)
                .method_27696(class_2583.field_24360.method_36139(0xFFFFFF)));
        // Empty literal lines separate the passive, active and cost sections.
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43471("item.%s.taltetro.active".formatted(TaltetroMod.MOD_ID))
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("item.%s.taltetro.active.line1".formatted(TaltetroMod.MOD_ID))
                .method_27696(class_2583.field_24360.method_36139(0xFFFFFF)));
        tooltip.add(class_2561.method_43471("item.%s.taltetro.active.line2".formatted(TaltetroMod.MOD_ID))
                .method_27696(class_2583.field_24360.method_36139(0xFFFFFF)));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43469("item.%s.taltetro.mana".formatted(TaltetroMod.MOD_ID), MANA_COST)
                .method_27696(class_2583.field_24360.method_36139(0x55FFFF)));
        // Always shows 15; the cooldown actually set in method_7836 is 300 ticks reduced by CDR,
        // so it can be shorter than shown.
        tooltip.add(class_2561.method_43469("item.%s.taltetro.cooldown_static".formatted(TaltetroMod.MOD_ID), 15)
                .method_27696(class_2583.field_24360.method_36139(0xFFFFFF)));
    }
}
