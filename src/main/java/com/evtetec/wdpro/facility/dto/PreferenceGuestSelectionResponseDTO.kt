/*
 * Middle layer of the guest preference response, holding the summary list Jackson maps from
 * preferenceSummaryList.
 */
package com.evtetec.wdpro.facility.dto

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class PreferenceGuestSelectionResponseDTO @JsonCreator constructor(
    @JsonProperty("preferenceSummaryList")
    val preferenceSummaryList: List<PreferenceSummaryResponseDTO>
)
