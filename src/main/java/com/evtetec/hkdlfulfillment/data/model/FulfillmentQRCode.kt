/*
 * Moshi-mapped wrapper that reads the JSON "images" field into one FulfillmentImage.
 */
package com.evtetec.hkdlfulfillment.data.model

import com.squareup.moshi.Json

data class FulfillmentQRCode (
    @Json(name = "images")

    val images: FulfillmentImage
)
