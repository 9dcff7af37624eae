/*
 * Describes one collectible with a nullable name, type and metadata, plus separate display and
 * collect date windows.
 */
package com.evtetec.hkdlcore.data.model

import java.util.Date

data class Collectible(
        val name: String?,
        val type: String?,
        val displayStartDateTime: Date?,
        val displayEndDateTime: Date?,
        val collectStartDateTime: Date?,
        val collectEndDateTime: Date?,
        val metadata: CollectibleMetadata?
)
