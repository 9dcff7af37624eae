/*
 * Carries one JSON-read delay, activationTimeInMs, for theater mode inside VideoPlayer.
 */
package com.evtetec.wdpro.facility.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * A missing key leaves the delay at 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TheaterMode(
    @JsonProperty("activationTimeInMs") val activationTimeInMs: Int = 0
) : Serializable
