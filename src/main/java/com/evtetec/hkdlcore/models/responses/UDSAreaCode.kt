/*
 * Pairs an ISO code with its telephone calling code; both are required.
 */
package com.evtetec.hkdlcore.models.responses

data class UDSAreaCode(
    val isoCode: String,
    val callingCode: String
)
