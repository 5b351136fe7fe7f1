// Stand-in for the meldadex core mod: an item that adds to its holder's stats.
package com.meldadex.core.stat;

public interface IStatProvider {
    void applyStats(PlayerStats stats);
}
