package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents the individual items in the collection of showcase cards
 *
 * @param primaryCta CTA
 * @param secondaryCta CTA
 * @param moduleCta CTA
 * @param analyticsListValue string, value for tracking analytics
 * @param imageDefinition ImageDefinition that displays the picture of showcase card
 * @param title Text, the main title of the showcase card
 * @param subtitle Text, secondary title of showcase card
 * @param isShowPlayButton boolean, determines if showcase card has a play button displayed on it
 * @param swipeAnalytics map of values used for tracking analytics
 * @param backgroundColorHex string, hex code for background color of showcase card
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ShowcaseItem @JsonCreator constructor(
        @JsonProperty("primaryCta") val primaryCta: CTA? = null,
        @JsonProperty("secondaryCta") val secondaryCta: CTA? = null,
        @JsonProperty("moduleCta") val moduleCta: CTA? = null,
        @JsonProperty("analyticsListValue") val analyticsListValue: String? = null,
        @JsonProperty("imageDefinition") val imageDefinition: ImageDefinition,
        @JsonProperty("title") val title: Text,
        @JsonProperty("subtitle") val subtitle: Text? = null,
        @JsonProperty("isShowPlayButton") val isShowPlayButton: Boolean = false,
        @JsonProperty("swipeAnalytics") val swipeAnalytics: Map<String, String>? = null,
        @JsonProperty("backgroundColorHex") val backgroundColorHex: String? = null
)
