/*
 * Pairs a document type with the id it describes.
 */
package com.evtetec.wdpro.park.user_event

data class DashMeta(
    val docType: String,
    val docId: String
)
