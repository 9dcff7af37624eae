/*
 * Holds the bubbles shown in the map's list, plus sub-list bubbles grouped by string key.
 */
package finder.map

import com.google.common.collect.ArrayListMultimap

/**
 * Both defaults are new empty collections, so callers never see null here.
 */
data class MapListData @JvmOverloads constructor(
    val listData: List<MapPinItemBubble> = emptyList(),
    val subListData: ArrayListMultimap<String, MapPinItemBubble> = ArrayListMultimap.create<String, MapPinItemBubble>()
)
