/*
 * Groups a day count with three non-null string lists; nothing is optional or validated.
 */
package com.evtetec.hkdlcore.data.model

data class OnePlatformOrders(
    val daysSinceCreation: Int,
    val salesChannel: List<String>,
    val productType: List<String>,
    val productSubType: List<String>
)
