package com.evtetec.wdpro.facility.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A guest preference as the preference service returns it: its options, each an id and the value
 * it stands for.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PreferenceResponseDTO(
    val preferenceOptions: List<PreferenceOption>? = null
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class PreferenceOption(val id: String? = null, val value: String? = null)
}
