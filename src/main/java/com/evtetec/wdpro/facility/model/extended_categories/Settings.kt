package com.evtetec.wdpro.facility.model.extended_categories

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ExtendedSettings
 *
 * Settings associated with a Category
 */
data class Settings(

    @JsonProperty("fitPins")
    val fitPins: Boolean,

    @JsonProperty("listToggle")
    val listToggle: Boolean
)
