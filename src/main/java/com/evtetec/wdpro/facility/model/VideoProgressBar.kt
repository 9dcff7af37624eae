/*
 * Holds three progress bar color strings for background, dot and fill, each read from JSON through
 * ColorDeserialize and nested in VideoPlayer.
 */
package com.evtetec.wdpro.facility.model

import com.evtetec.wdpro.facility.flex.deserializer.ColorDeserialize
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Any absent color stays null, and extra JSON keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class VideoProgressBar(
    @ColorDeserialize @JsonProperty("backgroundColor") val backgroundColor: String? = null,
    @ColorDeserialize @JsonProperty("dotColor") val dotColor: String? = null,
    @ColorDeserialize @JsonProperty("fillColor") val fillColor: String? = null
) : Serializable
