/*
 * Serializable data class pairing two nullable strings; equality compares both fields.
 */
package com.evtetec.hkdlfulfillment.model

import java.io.Serializable

data class FulfillmentAnalyticsKeys(
    val storeType: String?,
    val storeName: String?
): Serializable
