/*
 * Serializable record of an Int day count and three non-null string lists; nothing checks ranges
 * or empty lists.
 */
package com.evtetec.hkdlfulfillment.model

import java.io.Serializable

data class FulfillmentOnePlatformOrders(
    val daysSinceCreation: Int,
    val salesChannel: List<String>,
    val productType: List<String>,
    val productSubType: List<String>
): Serializable
