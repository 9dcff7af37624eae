/*
 * Holds routing actions as one string, defaulting to empty, plus two per-locale subpath sets.
 */
package com.evtetec.hkdlcore.models.responses

data class UDSRoutingResponse(
    val actions: String = "",
    val localeSubpath: UDSRoutingLocale,
    val maLocaleSubpath: UDSRoutingLocale
)
