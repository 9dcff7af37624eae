/*
 * Pairs one search result document with optional ranking metadata; the document is required and
 * non-null, while metadata defaults to null.
 */
package com.evtetec.wdpro.facility.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchHit(
    @JsonProperty("metadata") val metadata: SearchHitMetadata? = null,
    @JsonProperty("document") val document: SearchItem
) : Serializable
