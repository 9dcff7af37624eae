/*
 * Holds one wait-time entry read by Jackson, whose background color is normalized by
 * ColorDeserialize, plus two optional text parts.
 */
package com.evtetec.wdpro.facility.flex

import com.evtetec.wdpro.facility.flex.deserializer.ColorDeserialize
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class WaitTimeDTO(
    @JsonProperty("backgroundColor")
    @ColorDeserialize
    val backgroundColor: String?,
    @JsonProperty("minWait")
    val minWait: TextDTO?,
    @JsonProperty("waitNumber")
    val waitNumber: TextDTO?
)
