/*
 * Entry point that pairs a start URL with two timeouts, both counted in seconds.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class WebCoordinatorEntryPoint (
    val id: String,
    val startUrl: String,
    val webViewFinishTimeoutInSec: Int,
    val readyMessageTimeoutInSec: Int
)
