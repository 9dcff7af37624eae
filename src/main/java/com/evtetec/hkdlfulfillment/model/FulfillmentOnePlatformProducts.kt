/*
 * Serializable data class of three non-null string lists; empty lists are accepted without checks.
 */
package com.evtetec.hkdlfulfillment.model

import java.io.Serializable

data class FulfillmentOnePlatformProducts(
    val productType: List<String>,
    val productSubType: List<String>,
    val poiCode: List<String>
): Serializable
