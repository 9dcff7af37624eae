package com.evtetec.wdpro.facility.model.extended_categories

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ExtendedGroup
 *
 * The group definition at the category level
 */
data class Group(

    @JsonProperty("accessibility")
    val accessibility: String?,

    @JsonProperty("groupItems")
    val groupItems: List<GroupItem>?,

    @JsonProperty("text")
    var text: String?

)
