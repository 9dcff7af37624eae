/*
 * Serializable data class holding two non-null string keys, title and description.
 */
package com.evtetec.hkdlfulfillment.model

import java.io.Serializable

data class FulfillmentOnePlatformImportantDetail(
    val titleKey: String,
    val descriptionKey: String
): Serializable
