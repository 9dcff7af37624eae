/*
 * Each entry point has an id, a start URL and two timeouts in seconds.
 */
package com.evtetec.hkdlprofile.model

data class WebCoordinatorEntryPoint(
    val id: String,
    val startUrl: String,
    val webViewFinishTimeoutInSec: Int,
    val readyMessageTimeoutInSec: Int
)
