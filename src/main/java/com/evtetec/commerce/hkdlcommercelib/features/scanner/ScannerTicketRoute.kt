package com.evtetec.commerce.hkdlcommercelib.features.scanner

import com.evtetec.hkdlcore.views.bases.route.IRoute

/**
 * Route for Scanner ticket to Manual Input
 *
 * @property scannerRegex A regex to hook onto scanner result
 * @property manualInputRegex A regex to validate manual input
 * @property poiLocationConfigUrl PoiLocationConfig url
 */
data class ScannerTicketRoute(
    val scannerRegex: String,
    val manualInputRegex: String,
    val poiLocationConfigUrl: String
) : IRoute
