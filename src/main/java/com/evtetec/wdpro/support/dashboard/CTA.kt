/*
 * A serializable call-to-action model that Jackson builds from JSON, or that is built from a
 * StylizedCTA. The primary constructor takes every field directly. The secondary constructor
 * flattens a StylizedCTA's text, analytics, deep link and three color groups into those same
 * fields and delegates to the primary one.
 */
package com.evtetec.wdpro.support.dashboard

import com.evtetec.wdpro.facility.model.DynamicAnalytics
import com.evtetec.wdpro.facility.model.StylizedCTA
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Colors come as hex strings in three states (default, active and disabled), each with text,
 * background and border, and any of them may be null; enabled defaults to true.
 */
data class CTA @JsonCreator constructor(
    @JsonProperty("text") val text: Text,
    @JsonProperty("action") val action: Action,
    @JsonProperty("analytics") val analytics: Map<String, String>? = null,
    @JsonProperty("accessibleHint") val accessibleHint: String? = null,
    @JsonProperty("icon") val icon: String? = null,
    @JsonProperty("enabled") val enabled: Boolean = true,
    @JsonProperty("defaultColorHex") val defaultColorHex: String? = null,
    @JsonProperty("defaultBackgroundColorHex") val defaultBackgroundColorHex: String? = null,
    @JsonProperty("defaultBorderColorHex") val defaultBorderColorHex: String? = null,
    @JsonProperty("activeColorHex") val activeColorHex: String? = null,
    @JsonProperty("activeBackgroundColorHex") val activeBackgroundColorHex: String? = null,
    @JsonProperty("activeBorderColorHex") val activeBorderColorHex: String? = null,
    @JsonProperty("disabledColorHex") val disabledColorHex: String? = null,
    @JsonProperty("disabledBackgroundColorHex") val disabledBackgroundColorHex: String? = null,
    @JsonProperty("disabledBorderColorHex") val disabledBorderColorHex: String? = null,
    @JsonProperty("dynamicAnalytics") val dynamicAnalytics: DynamicAnalytics? = null,
    @JsonProperty("forceAnalyticsKeys") val forceAnalyticsKeys: Set<String>? = null
) : Serializable {
    /**
     * The default analytics puts the analytics action under "action" and then adds data, so a data
     * key "action" wins: action "tap" with data {"action":"x"} gives {"action":"x"}. With neither
     * present, analytics is an empty map, not null. The default action is a DeepLink to the
     * deeplink, or to "" if that is null. filledColors feed the active fields, and icon,
     * accessibleHint, dynamicAnalytics and forceAnalyticsKeys stay null.
     */
    constructor(
        stylizedCTA: StylizedCTA,
        analytics: Map<String, String>? = (stylizedCTA.analytics?.action?.let { action ->
            mapOf("action" to action)
        } ?: emptyMap()) + (stylizedCTA.analytics?.data ?: emptyMap()),
        action: Action = Action.DeepLink(stylizedCTA.deeplink ?: "")
    ) : this(
        text = Text(
            stylizedCTA.text,
            stylizedCTA.accessibility
        ),
        action = action,
        analytics = analytics,
        enabled = stylizedCTA.isEnabled,
        defaultColorHex = stylizedCTA.defaultColors?.textColor,
        defaultBackgroundColorHex = stylizedCTA.defaultColors?.backgroundColor,
        defaultBorderColorHex = stylizedCTA.defaultColors?.borderColor,
        activeColorHex = stylizedCTA.filledColors?.textColor,
        activeBackgroundColorHex = stylizedCTA.filledColors?.backgroundColor,
        activeBorderColorHex = stylizedCTA.filledColors?.borderColor,
        disabledColorHex = stylizedCTA.disabledColors?.textColor,
        disabledBackgroundColorHex = stylizedCTA.disabledColors?.backgroundColor,
        disabledBorderColorHex = stylizedCTA.disabledColors?.borderColor
    )
}
