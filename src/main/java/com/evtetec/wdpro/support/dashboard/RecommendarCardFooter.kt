/*
 * Carries a recommender card footer read from JSON by Jackson: a description with its icon,
 * several color strings, and primary and secondary CTA values.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter defaults to null, so a key missing from the JSON leaves its field null.
 */
data class RecommendarCardFooter @JsonCreator constructor(
        @JsonProperty("footerDescription") val footerDescription : String ?= null,
        @JsonProperty("footerDescriptionIcon") val footerDescriptionIcon: String ? = null,
        @JsonProperty("footerBackgroundColor") val footerBackgroundColor: String ? = null,
        @JsonProperty("primaryCta") val primaryCta: CTA ?= null,
        @JsonProperty("secondaryCta") val secondaryCta: CTA ?= null,
        @JsonProperty("footerDescriptionIconBackgroundColor") val footerDescriptionIconBackgroundColor: String ? = null,
        @JsonProperty("footerDescriptionIconColor") val footerDescriptionIconColor: String ?= null ){}
