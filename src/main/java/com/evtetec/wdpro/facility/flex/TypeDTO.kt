/*
 * Binds a JSON type object through Jackson, reusing IconDTO and TextDTO for its icon and title and
 * marking iconColor with ColorDeserialize.
 */
package com.evtetec.wdpro.facility.flex

import com.evtetec.wdpro.facility.flex.deserializer.ColorDeserialize
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys beyond these five are skipped, and any of the five may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TypeDTO constructor(
        @JsonProperty("componentName")
        val componentName: String?,
        @JsonProperty("contentType")
        val contentType: String?,
        @JsonProperty("icon")
        val icon: IconDTO?,
        @JsonProperty("iconColor")
        @ColorDeserialize
        val iconColor: String?,
        @JsonProperty("title")
        val title: TextDTO?
)
