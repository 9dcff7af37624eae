package com.evtetec.wdpro.facility.model.extended_categories

import com.evtetec.wdpro.facility.flex.ImageDTO
import com.evtetec.wdpro.facility.flex.ItemDTO
import com.evtetec.wdpro.facility.flex.TextDTO
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ExtendedContext
 *
 * More context details to display category pins leveraging TextDTO & ImageDTO
 */
data class Context(

    @JsonProperty("analytics")
    val analytics: Map<String, String>?,

    @JsonProperty("headerImage")
    val headerImage: ImageDTO?,

    @JsonProperty("listCountHeader")
    val listCountHeader: TextDTO?,

    @JsonProperty("minAppVersion")
    val minAppVersion: String?,

    @JsonProperty("maxAppVersion")
    val maxAppVersion: String?,

    @JsonProperty("pin")
    val pin: ItemDTO?,

    @JsonProperty("subtitle")
    val subtitle: TextDTO?,

    @JsonProperty("title")
    val title: TextDTO?
)
