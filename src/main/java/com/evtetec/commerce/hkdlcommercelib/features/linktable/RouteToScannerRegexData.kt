package com.evtetec.commerce.hkdlcommercelib.features.linktable

/**
 * Carries both patterns and the config URL to the scanner route.
 */
data class RouteToScannerRegexData(
    val scannerRegex: String = "",
    val manualInputRegex: String = "",
    val poiLocationConfigUrl: String = "",
)
