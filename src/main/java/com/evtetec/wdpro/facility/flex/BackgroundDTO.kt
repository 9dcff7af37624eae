/*
 * Background styling for a flex campaign screen, read from JSON, covering grout, shadow and status
 * bar colors plus the status bar text style.
 */
package com.evtetec.wdpro.facility.flex

import com.evtetec.wdpro.facility.flex.deserializer.ColorDeserialize
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped and every field is nullable, and the three color fields are read
 * through the ColorDeserialize annotation rather than as plain strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BackgroundDTO(
    @JsonProperty("componentName") val componentName: String?,
    @JsonProperty("contentType") val contentType: String?,
    @JsonProperty("groutColor") @ColorDeserialize val groutColor: String?,
    @JsonProperty("shadowColor") @ColorDeserialize val shadowColor: String?,
    @JsonProperty("statusBarColor") @ColorDeserialize val statusBarColor: String?,
    @JsonProperty("statusBarTextStyle") val statusBarTextStyle: String?
)
