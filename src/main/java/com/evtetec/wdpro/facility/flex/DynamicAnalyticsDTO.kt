/*
 * Nullable analytics fields read by Jackson, with data as a string-to-string map; CtaDTO uses this
 * type for its analytics field.
 */
package com.evtetec.wdpro.facility.flex

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Extra keys in the analytics object are dropped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DynamicAnalyticsDTO(
    @JsonProperty("action") val action: String?,
    @JsonProperty("data") val data: Map<String, String>?,
    @JsonProperty("impressionAction") val impressionAction: String?,
    @JsonProperty("swipeAction") val swipeAction: String?,
    @JsonProperty("state") val state: String?
) : Serializable
