/*
 * Holds a store type and a store name, either of which may be null.
 */
package com.evtetec.hkdlcore.data.model

data class AnalyticsKeys (
        val storeType: String?,
        val storeName: String?
)
