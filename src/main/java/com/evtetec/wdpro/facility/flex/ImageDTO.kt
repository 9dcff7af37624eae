/*
 * Holds an image's JSON fields as an immutable value read by Jackson, with placeholder nested as
 * an ItemDTO.
 */
package com.evtetec.wdpro.facility.flex

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, and src and type stay plain strings that are not checked here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ImageDTO(
        @JsonProperty("accessibility") val accessibility: String?,
        @JsonProperty("componentName") val componentName: String?,
        @JsonProperty("contentType") val contentType: String?,
        @JsonProperty("placeholder") val placeholder: ItemDTO?,
        @JsonProperty("src") val src: String?,
        @JsonProperty("type") val type: String?
)
