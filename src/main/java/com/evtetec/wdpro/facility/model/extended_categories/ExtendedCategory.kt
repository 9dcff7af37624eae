/*
 * Holds one category read from JSON through Jackson, bundling its display context, item groups, id
 * and settings.
 */
package com.evtetec.wdpro.facility.model.extended_categories

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable, so callers must handle an absent value.
 */
data class ExtendedCategory(

    @JsonProperty("context")
    val context: Context?,

    @JsonProperty("groups")
    val groups: List<Group>?,

    @JsonProperty("id")
    val id: String?,

    @JsonProperty("settings")
    val settings: Settings?

)
