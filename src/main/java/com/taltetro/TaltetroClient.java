/*
 * Client-only setup that, when the client initializes, passes each of the two items with its path
 * name to EvsaTroClient.registerDualModelPredicates.
 */
package com.taltetro;

import com.evsatro.client.EvsaTroClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class TaltetroClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Registrar model predicates de los items
        EvsaTroClient.registerDualModelPredicates(
            TaltetroMod.DIFFUSAL_BLADE, "diffusal_blade");
        EvsaTroClient.registerDualModelPredicates(
            TaltetroMod.TALTETRO, "taltetro");
    }
}
