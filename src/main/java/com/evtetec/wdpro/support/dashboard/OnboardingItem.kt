/*
 * Holds the data for one onboarding card, which Jackson builds from JSON through the annotated
 * constructor: gradient colors, several calls to action, an image definition, a title and optional
 * swipe analytics values.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * secondaryCta, moduleCta and swipeAnalytics are nullable with null defaults. optedIn is the only
 * var and defaults to false, so it is the only field that can change after construction.
 */
data class OnboardingItem @JsonCreator constructor(
        @JsonProperty("id")
        val id: String,
        @JsonProperty("startGradientColor")
        val startGradientColor: String,
        @JsonProperty("endGradientColor")
        val endGradientColor: String,
        @JsonProperty("primaryCta")
        val primaryCta: CTA,
        @JsonProperty("primaryCtaCompleted")
        val primaryCtaCompleted: CTA,
        @JsonProperty("primaryCtaCompletedIcon")
        val primaryCtaCompletedIcon: String,
        @JsonProperty("secondaryCta")
        val secondaryCta: CTA? = null,
        @JsonProperty("moduleCta")
        val moduleCta: CTA? = null,
        @JsonProperty("closeCta")
        val closeCta: CTA,
        @JsonProperty("imageDefinition")
        val imageDefinition: ImageDefinition,
        @JsonProperty("title")
        val title: Text,
        @JsonProperty("subtitle")
        val subtitle: CTA,
        @JsonProperty("swipeAnalytics")
        val swipeAnalytics: Map<String, String>? = null,
        @JsonProperty("optedIn")
        var optedIn: Boolean = false
)
