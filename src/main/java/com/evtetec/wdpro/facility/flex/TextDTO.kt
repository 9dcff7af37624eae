/*
 * Binds a JSON text object onto an immutable value through Jackson, holding plain text and
 * richText side by side along with its own text color and background color.
 */
package com.evtetec.wdpro.facility.flex

import com.evtetec.wdpro.facility.flex.deserializer.ColorDeserialize
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys are ignored, and all five fields may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TextDTO constructor(
        @JsonProperty("accessibility")
        val accessibility: String?,
        @JsonProperty("backgroundColor")
        @ColorDeserialize
        val backgroundColor: String?,
        @JsonProperty("text")
        val text: String?,
        @JsonProperty("richText")
        val richText: String?,
        @JsonProperty("textColor")
        @ColorDeserialize
        val textColor: String?
)
