/*
 * Jackson-mapped knowledge base metadata in which every field is an optional string.
 */
package com.evtetec.wdpro.facility.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown JSON fields are skipped instead of failing deserialization, and fields absent from the
 * JSON stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MetadataKnowledgeBase constructor(
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("index") val index: String? = null,
    @JsonProperty("datastore") val datastore: String? = null,
    @JsonProperty("indexVersion") val indexVersion: String? = null,
    @JsonProperty("datastoreVersion") val datastoreVersion: String? = null,
    @JsonProperty("sourceName") val sourceName: String? = null,
    @JsonProperty("link") val link: String? = null,
) : Serializable
