/*
 * Innermost entry of the guest preference response, carrying the preferenceId string Jackson reads
 * from JSON.
 */
package com.evtetec.wdpro.facility.dto

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class PreferenceSummaryResponseDTO @JsonCreator constructor(
    @JsonProperty("preferenceId")
    val preferenceId: String
)
