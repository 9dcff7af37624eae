/*
 * Wraps the QR code's FulfillmentImage, read from the JSON key images.
 */
package com.evtetec.hkdlfulfillment.model

import com.squareup.moshi.Json
import java.io.Serializable

data class FulfillmentQRCode(@Json(name = "images") val images: FulfillmentImage) : Serializable
