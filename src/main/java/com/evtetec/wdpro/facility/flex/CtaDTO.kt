/*
 * Describes a call-to-action read from JSON, with optional text, links, media settings, analytics
 * and three ColorsDTO color sets for default, disabled and filled states. It can nest another
 * CtaDTO as its primaryCta, so a payload may form a chain of actions.
 */
package com.evtetec.wdpro.facility.flex

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Every field is nullable and unknown keys are skipped. The JSON key "enabled" fills isEnabled, so
 * renaming the property keeps the wire name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CtaDTO(
    @JsonProperty("accessibility") val accessibility: String?,
    @JsonProperty("analytics") val analytics: DynamicAnalyticsDTO?,
    @JsonProperty("chapterBreaks") val chapterBreaks: List<String>?,
    @JsonProperty("componentName") val componentName: String?,
    @JsonProperty("contentType") val contentType: String?,
    @JsonProperty("deepLink") val deepLink: String?,
    @JsonProperty("defaultColors") val defaultColors: ColorsDTO?,
    @JsonProperty("disabledColors") val disabledColors: ColorsDTO?,
    @JsonProperty("enabled") val isEnabled: Boolean?,
    @JsonProperty("filledColors") val filledColors: ColorsDTO?,
    @JsonProperty("muteVolume") val muteVolume: Boolean?,
    @JsonProperty("primaryCta") val primaryCta: CtaDTO?,
    @JsonProperty("title") val title: String?,
    @JsonProperty("src") val src: String?,
    @JsonProperty("url") val url: String?
) : Serializable
