/*
 * Outer wrapper of a guest preference response, which Jackson builds through the annotated
 * constructor around one selection.
 */
package com.evtetec.wdpro.facility.dto

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class PreferenceGuestResponseDTO @JsonCreator constructor(
    @JsonProperty("preferenceGuestSelection")
    val preferenceGuestSelection: PreferenceGuestSelectionResponseDTO
)
