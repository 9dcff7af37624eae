package com.evtetec.wdpro.facility.model.extended_categories

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ExtendedGroupItem
 *
 * Items in a group
 */
data class GroupItem(

    @JsonProperty("id")
    val id: String?

)
