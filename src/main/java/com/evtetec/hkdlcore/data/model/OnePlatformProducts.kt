/*
 * Three non-null string lists whose lengths and contents go unchecked.
 */
package com.evtetec.hkdlcore.data.model

data class OnePlatformProducts(
    val productType: List<String>,
    val productSubType: List<String>,
    val poiCode: List<String>
)
