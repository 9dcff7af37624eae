/*
 * Holds an icon's JSON fields as an immutable value read by Jackson.
 */
package com.evtetec.wdpro.facility.flex

import com.evtetec.wdpro.facility.flex.deserializer.ColorDeserialize
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, and iconColor carries ColorDeserialize like the error screen's colors.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class IconDTO(
    @JsonProperty("accessibility") val accessibility: String?,
    @JsonProperty("hexCharacter") val hexCharacter: String?,
    @JsonProperty("iconColor") @ColorDeserialize val iconColor: String?
)
