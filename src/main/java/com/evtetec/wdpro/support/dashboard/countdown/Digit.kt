package com.evtetec.wdpro.support.dashboard.countdown

import com.evtetec.wdpro.facility.model.DigitZeroImage
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Holds the digit item for the countdown timer.
 */
data class Digit(
        @JsonProperty("color") val color: String?,
        @JsonProperty("hasSubstituteForZero") val hasSubstituteForZero: Boolean?,
        @JsonProperty("hideNonSignificantZeros") val hideNonSignificantZeros: Boolean? = false,
        @JsonProperty("zeroImages") val zeroImages: DigitZeroImage? = DigitZeroImage())
