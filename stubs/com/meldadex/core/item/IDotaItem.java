// Stand-in for the meldadex core mod: marks an item as a DotA item.
package com.meldadex.core.item;

public interface IDotaItem {
}
