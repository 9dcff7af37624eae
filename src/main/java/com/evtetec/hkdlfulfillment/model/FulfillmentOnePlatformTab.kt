/*
 * Serializable tab record whose Int order is stored as given, not sorted or checked for duplicates
 * here.
 */
package com.evtetec.hkdlfulfillment.model

import java.io.Serializable

data class FulfillmentOnePlatformTab(
    val productTag: String,
    val tabKey: String,
    val order: Int,
    val analyticsKeys: FulfillmentTabAnalyticsKeys?
): Serializable
