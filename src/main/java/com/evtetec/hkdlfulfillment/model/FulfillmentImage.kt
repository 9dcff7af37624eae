package com.evtetec.hkdlfulfillment.model

import java.io.Serializable

/**
 * ## Image
 *
 * @property [svg] [String] vector image.
 * @property [png] [String] png image.
 *
 */
data class FulfillmentImage(
    val svg: String,
    val png: String
) : Serializable
