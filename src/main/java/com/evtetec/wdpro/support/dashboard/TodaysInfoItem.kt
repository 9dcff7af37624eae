/*
 * Holds the icons, color, titles, hours and call-to-action links for one info entry, built by
 * Jackson from JSON through the annotated constructor.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class TodaysInfoItem @JsonCreator constructor(
    @JsonProperty("selectedIcon") val selectedIcon: Int = -1,
    @JsonProperty("unselectedIcon") val unselectedIcon: Int = -1,
    @JsonProperty("icon") val icon: Int,
    @JsonProperty("color") val color: Int = -1,
    @JsonProperty("primaryTitle") val primaryTitle: Text?,
    @JsonProperty("primaryHours") val primaryHours: Text?,
    @JsonProperty("secondaryTitle") val secondaryTitle: Text? = null,
    @JsonProperty("secondaryHours") val secondaryHours: Text? = null,
    @JsonProperty("moduleCta") val moduleCta: CTA? = null,
    @JsonProperty("primaryCta") val primaryCta: CTA? = null,
    @JsonProperty("secondaryCta") val secondaryCta: CTA? = null,
    @JsonProperty("actionIcon") val actionIcon: CTA? = null,
)
