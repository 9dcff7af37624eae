/*
 * Wraps a non-null list of Collectible entries, which may be empty.
 */
package com.evtetec.hkdlcore.data.model

data class CollectibleConfigs (
        val collectibles: List<Collectible>
)
