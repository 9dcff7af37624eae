/*
 * Builds a request that is itself a HashMap: the five constructor fields pass through Gson's
 * toJsonMap and are copied in as map entries.
 */
package com.evtetec.commerce.hkdlcommercelib.models.requests

import com.evtetec.commerce.hkdlcommercelib.extensions.toJsonMap
import com.google.gson.Gson

data class DPAProductRequest(
    val lang: String,
    val productType: String? = null,
    val productSubType: String? = null,
    val productTag: List<String>? = null,
    val lastUpdateTime: String? = null
): HashMap<String, Any?>() {
    init {
        // Expose the serialized fields as the map's entries
        val jsonMap: Map<String, Any> = Gson().toJsonMap(
            mapOf(
                "lang" to lang,
                "productType" to productType,
                "productSubType" to productSubType,
                "productTag" to productTag,
                "lastUpdateTime" to lastUpdateTime
            )
        )
        // Only keys present in jsonMap are added, so the map's contents depend on what toJsonMap
        // keeps from the five fields.
        for ((key, value) in jsonMap) {
            put(key, value)
        }
    }
}
