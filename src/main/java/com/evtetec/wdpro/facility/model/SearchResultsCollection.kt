/*
 * A page of search results that combines optional pagination with the SearchHit list, which
 * defaults to an empty list rather than null.
 */
package com.evtetec.wdpro.facility.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchResultsCollection(
    @JsonProperty("pagination") val pagination: Pagination? = null,
    @JsonProperty("hits") val hits: List<SearchHit> = emptyList()
) : Serializable
