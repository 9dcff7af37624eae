/*
 * Names and codes one order charge, whose amount may be null.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class OrderCreateCharge(
    val chargeName: String,
    val chargeCode: String,
    val chargeAmount: Double?
)
