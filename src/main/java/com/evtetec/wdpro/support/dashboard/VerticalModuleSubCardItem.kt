/*
 * Holds the data for one vertical dashboard sub-card, which Jackson builds from JSON through the
 * annotated constructor. It carries text, a background gradient with its direction, images, up to
 * three CTAs and a deep link. playAnimation is the only mutable property, and equality compares
 * instances rather than contents.
 */
package com.evtetec.wdpro.support.dashboard

import android.graphics.drawable.GradientDrawable
import com.evtetec.wdpro.support.flex.ColorUI
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key "action" fills moduleDeeplink, so the key and the property name differ.
 */
data class VerticalModuleSubCardItem @JsonCreator constructor(
    @JsonProperty("header") val header: Text? = null,
    @JsonProperty("title") val title: Text? = null,
    @JsonProperty("subtitle") val subtitle: Text? = null,
    @JsonProperty("accessibility") val accessibility: String? = null,
    @JsonProperty("backgroundGradient") val backgroundGradient: ColorUI? = null,
    @JsonProperty("backgroundGradientDirection") val backgroundGradientDirection: GradientDrawable.Orientation? = null,
    @JsonProperty("backgroundImage") val backgroundImage: ImageDefinition? = null,
    @JsonProperty("thumbnail") val thumbnail: ImageDefinition? = null,
    @JsonProperty("primaryCta") val primaryCta: CTA? = null,
    @JsonProperty("secondaryCta") val secondaryCta: CTA? = null,
    @JsonProperty("action") val moduleDeeplink: Action.DeepLink? = null,
    @JsonProperty("moduleDeeplinkAnalyticsAction") val moduleDeeplinkAnalyticsAction: String? = null,
    @JsonProperty("moduleCTA") val moduleCTA: CTA? = null,
    @JsonProperty("playAnimation") var playAnimation: Boolean = true,
) {
    // Identity equality instead of comparing properties.
    override fun equals(other: Any?): Boolean {
        // This resolves to Any.equals, a reference comparison, so a copy() with identical values
        // is not equal to its source.
        return super.equals(other)
    }
}
