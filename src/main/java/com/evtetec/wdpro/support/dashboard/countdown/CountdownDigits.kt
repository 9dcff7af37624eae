package com.evtetec.wdpro.support.dashboard.countdown

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Holds the digits view item for the countdown timer.
 */
data class CountdownDigits @JsonCreator constructor(
        @JsonProperty("days") val days: Digit?,
        @JsonProperty("hours") val hours: Digit?,
        @JsonProperty("minutes") val minutes: Digit?,
        @JsonProperty("seconds") val seconds: Digit?,
        @JsonProperty("zeroImage") val zeroImage: String?)
