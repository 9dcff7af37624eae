/*
 * Describes how a hit was scored and sourced: an optional relevance score, brand and
 * knowledge-base reference, the last read from the JSON key "kb".
 */
package com.evtetec.wdpro.facility.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchHitMetadata(
    @JsonProperty("relevanceScore") val relevanceScore: Double? = null,
    @JsonProperty("brand") val brand: String? = null,
    @JsonProperty("kb") val knowledgeBase: MetadataKnowledgeBase? = null
) : Serializable
