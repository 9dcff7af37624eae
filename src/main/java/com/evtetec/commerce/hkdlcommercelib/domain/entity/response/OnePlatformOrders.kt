/*
 * Data class combining an Int day count with three non-null string lists.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

data class OnePlatformOrders(
    val daysSinceCreation: Int,
    val salesChannel: List<String>,
    val productType: List<String>,
    val productSubType: List<String>,
)
