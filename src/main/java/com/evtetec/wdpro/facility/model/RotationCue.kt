/*
 * Holds a rotation cue's styling and timing as read from JSON: four color strings passed through
 * ColorDeserialize and a timeout in milliseconds, nested inside VideoPlayer.
 */
package com.evtetec.wdpro.facility.model

import com.evtetec.wdpro.facility.flex.deserializer.ColorDeserialize
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Unknown JSON keys are skipped, and a missing timeoutInMs stays 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RotationCue(
    @ColorDeserialize @JsonProperty("backgroundColor") val backgroundColor: String? = null,
    @ColorDeserialize @JsonProperty("iconColor") val iconColor: String? = null,
    @ColorDeserialize @JsonProperty("shadowColor") val shadowColor: String? = null,
    @ColorDeserialize @JsonProperty("textColor") val textColor: String? = null,
    @JsonProperty("timeoutInMs") val timeoutInMs: Int = 0
) : Serializable
