/*
 * One preference choice as Jackson reads it from a request, where only the preference id is
 * required.
 */
package com.evtetec.wdpro.facility.dto.request

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing preferenceBooleanValue is read as false, so an absent value and an explicit false look
 * the same, and date strings are kept raw without parsing.
 */
data class PreferenceRequestSelection @JsonCreator constructor(
    @JsonProperty("preferenceId") val preferenceId: String,
    @JsonProperty("preferenceDate") val preferenceDate: String? = null,
    @JsonProperty("preferenceOptionId") val preferenceOptionId: String? = null,
    @JsonProperty("healthPolicyExpirationDateTime") val healthPolicyExpirationDateTime: String? = null,
    @JsonProperty("preferenceBooleanValue") val preferenceBooleanValue: Boolean = false,
)
