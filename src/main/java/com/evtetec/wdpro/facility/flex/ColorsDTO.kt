/*
 * Holds four optional color strings read from JSON by Jackson, with every field run through the
 * ColorDeserialize annotation; Serializable lets it travel inside the objects that hold it.
 */
package com.evtetec.wdpro.facility.flex

import com.evtetec.wdpro.facility.flex.deserializer.ColorDeserialize
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown JSON keys are ignored instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ColorsDTO(
    @ColorDeserialize
    @JsonProperty("backgroundColor") val backgroundColor: String?,
    @ColorDeserialize
    @JsonProperty("borderColor") val borderColor: String?,
    @ColorDeserialize
    @JsonProperty("textColor") val textColor: String?,
    @ColorDeserialize
    @JsonProperty("dividerColor") val dividerColor: String?
) : Serializable
