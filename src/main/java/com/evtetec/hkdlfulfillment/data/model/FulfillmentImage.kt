/*
 * Moshi model pairing two image strings read from the JSON keys svg and png.
 */
package com.evtetec.hkdlfulfillment.data.model

import com.squareup.moshi.Json

data class FulfillmentImage(
    @param:Json(name = "svg")
    val svg: String,
    @param:Json(name = "png")
    val png: String
)
