/*
 * Holds the listings payload: a list of UI config entries, plus important details looked up by
 * string key.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.model

import com.evtetec.commerce.hkdlcommercelib.models.responses.OnePlatformImportantDetail
import com.evtetec.commerce.hkdlcommercelib.models.responses.OnePlatformUiConfig

data class OnePlatformConfigListings(
	val listings: List<OnePlatformUiConfig>,
	val importantDetails: Map<String, OnePlatformImportantDetail>
)
