/*
 * Maps one JSON item object onto an immutable Kotlin value through Jackson, matching each
 * constructor parameter to the JSON key named in its @JsonProperty. Text, calls to action, images,
 * the icon and analytics are held as nested DTOs, each bound the same way from its own sub-object,
 * while the two color strings are marked with ColorDeserialize.
 */
package com.evtetec.wdpro.facility.flex

import com.evtetec.wdpro.facility.flex.deserializer.ColorDeserialize
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys not listed here are skipped rather than raising an error. Every property is nullable, and
 * showPlay as Boolean? can be true, false or null, so code reading an item must handle null for
 * each field.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ItemDTO constructor(
        @JsonProperty("accessibility")
        val accessibility: String?,
        @JsonProperty("analytics")
        val analytics: DynamicAnalyticsDTO?,
        @JsonProperty("backgroundColor")
        @ColorDeserialize
        val backgroundColor: String?,
        @JsonProperty("componentName")
        val componentName: String?,
        @JsonProperty("contentType")
        val contentType: String?,
        @JsonProperty("deeplinkCta")
        val deeplinkCta: CtaDTO?,
        @JsonProperty("description")
        val description: TextDTO?,
        @JsonProperty("gif")
        val gif: ImageDTO?,
        @JsonProperty("icon")
        val icon: IconDTO?,
        @JsonProperty("iconColor")
        @ColorDeserialize
        val iconColor: String?,
        @JsonProperty("image")
        val image: ImageDTO?,
        @JsonProperty("minAppVersion")
        val minAppVersion: String?,
        @JsonProperty("primaryCta")
        val primaryCta: CtaDTO?,
        @JsonProperty("showPlay")
        val showPlay: Boolean?,
        @JsonProperty("subtitle")
        val subtitle: TextDTO?,
        @JsonProperty("templateId")
        val templateId: String?,
        @JsonProperty("title")
        val title: TextDTO?,
        @JsonProperty("style")
        val style: String?
)
