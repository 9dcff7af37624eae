/*
 * Holds a collectible's storybook value, which may be null.
 */
package com.evtetec.hkdlcore.data.model

data class CollectibleMetadata (
        val storybook: String?
)
