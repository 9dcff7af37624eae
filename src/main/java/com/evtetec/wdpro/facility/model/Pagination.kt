/*
 * Paging counts for a result set, bound by Jackson with unknown JSON properties ignored and nested
 * in SearchResultsCollection.
 */
package com.evtetec.wdpro.facility.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class Pagination(
    @JsonProperty("total") val total: Int,
    @JsonProperty("limit") val limit: Int,
    @JsonProperty("offset") val offset: Int
) : Serializable
