/*
 * Holds one named, coded charge whose amount may be null.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

data class Charge(
    val chargeName: String,
    val chargeCode: String,
    val chargeAmount: Double?
)
