/*
 * Holds a single optional dpa product identifier, which may be null.
 */
package com.evtetec.hkdlcore.models.responses

data class ProductIds(
    val dpa: String?
)
