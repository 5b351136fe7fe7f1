// Stand-in for the meldadex core mod: the stats the items touch.
package com.meldadex.core.stat;

public enum StatType {
    AGILITY, INTELLIGENCE, COOLDOWN_REDUCTION
}
