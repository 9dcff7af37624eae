/*
 * Maps analytics JSON keys for a tab-bar action and a page-load state onto shorter property names,
 * each paired with a string map.
 */
package com.evtetec.wdpro.facility.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TeldeRiaAnalytics(
    @JsonProperty("moreTabBarAction")
    val action: String?,
    @JsonProperty("moreScreenPageLoadState")
    val loadState: String?,
    @JsonProperty("moreTabBarActionContextData")
    val data: Map<String, String>? = emptyMap(),
    @JsonProperty("moreScreenPageLoadContextData")
    val dataContext: Map<String, String>? = emptyMap()
)
