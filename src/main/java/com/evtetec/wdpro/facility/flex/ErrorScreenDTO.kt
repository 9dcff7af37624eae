/*
 * Maps an error screen's JSON into one immutable value: Jackson binds each parameter to the key
 * named in its JsonProperty, and nested objects go into their own DTO types.
 */
package com.evtetec.wdpro.facility.flex

import com.evtetec.wdpro.facility.flex.deserializer.ColorDeserialize
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped instead of failing the read, and every field is nullable, so an absent
 * key leaves that field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ErrorScreenDTO(
    @JsonProperty("analytics") val analytics: DynamicAnalyticsDTO?,
    @JsonProperty("backgroundColor")@ColorDeserialize val backgroundColor: String?,
    @JsonProperty("componentName") val componentName: String?,
    @JsonProperty("contentType") val contentType: String?,
    @JsonProperty("icon") val icon: IconDTO?,
    @JsonProperty("iconColor")@ColorDeserialize val iconColor: String?,
    @JsonProperty("maxAppVersion") val maxAppVersion: String?,
    @JsonProperty("minAppVersion") val minAppVersion: String?,
    @JsonProperty("subtitle") val subtitle: TextDTO?,
    @JsonProperty("title") val title: TextDTO?
)
