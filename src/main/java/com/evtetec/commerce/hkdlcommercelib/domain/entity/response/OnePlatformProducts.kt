/*
 * Data class grouping three non-null string lists with structural equality.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

data class OnePlatformProducts(
    val productType: List<String>,
    val productSubType: List<String>,
    val poiCode: List<String>,
)
