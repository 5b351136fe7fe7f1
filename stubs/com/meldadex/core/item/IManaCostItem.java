// Stand-in for the meldadex core mod: an item whose active costs mana.
package com.meldadex.core.item;

public interface IManaCostItem {
    int getManaCost();
}
