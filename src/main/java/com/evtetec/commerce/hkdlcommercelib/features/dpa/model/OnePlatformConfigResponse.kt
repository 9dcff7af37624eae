/*
 * Wraps the listings payload in the response's single data field.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.model

data class OnePlatformConfigResponse(
	val data: OnePlatformConfigListings
)
