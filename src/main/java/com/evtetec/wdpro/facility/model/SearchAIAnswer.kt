/*
 * Holds an answer text with its template id and disclaimer as nullable JSON fields, each
 * defaulting to null, with unknown properties ignored.
 */
package com.evtetec.wdpro.facility.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchAIAnswer(
    @JsonProperty("templateId") val templateId: String? = null,
    @JsonProperty("answer") val answer: String? = null,
    @JsonProperty("disclaimer") val disclaimer: String? = null
) : Serializable
