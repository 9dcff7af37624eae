/*
 * Moshi model of one order charge; of its three fields only chargeAmount may be null or absent.
 */
package com.evtetec.hkdlfulfillment.data.model

import com.squareup.moshi.Json

data class FulfillmentOrderCharge(
    @param:Json(name = "chargeName")
    val chargeName: String,
    @param:Json(name = "chargeCode")
    val chargeCode: String,
    @param:Json(name = "chargeAmount")
    val chargeAmount: Double?
)
