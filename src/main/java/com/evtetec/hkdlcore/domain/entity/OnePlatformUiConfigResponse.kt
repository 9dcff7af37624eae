/*
 * Wraps a list of listing responses as a single response object.
 */
package com.evtetec.hkdlcore.domain.entity

data class OnePlatformUiConfigResponse(
    val listings: List<OnePlatformListingResponse>
)
