/*
 * Holds one facility module as Jackson reads it from JSON, with each key bound to a constructor
 * parameter through its JsonProperty name. Every field is nullable, so a key missing from the
 * payload leaves that field null and callers must check for it. The backgroundColor, dividerColor
 * and iconColor strings are read through ColorDeserialize rather than taken as plain text. The
 * items, links and videos lists, plus optIn and optOut, all reuse ItemDTO.
 */
package com.evtetec.wdpro.facility.flex

import com.evtetec.wdpro.facility.flex.deserializer.ColorDeserialize
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because ignoreUnknown is true, keys this class does not declare are skipped instead of failing
 * the whole parse. The JsonProperty names, not the Kotlin names, fix the wire format, so the JSON
 * key loggedIn still fills isLoggedIn. Renaming a property is therefore safe only while its
 * annotation keeps the old key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ModuleDTO(
    @JsonProperty("accessibility") val accessibility: String?,
    @JsonProperty("analyticsListValue") val analyticsListValue: String?,
    @ColorDeserialize @JsonProperty("backgroundColor") val backgroundColor: String?,
    @JsonProperty("bottom") val bottom: ImageDTO?,
    @JsonProperty("componentName") val componentName: String?,
    @JsonProperty("contentType") val contentType: String?,
    @JsonProperty("cta") val cta: CtaDTO?,
    @JsonProperty("description") val description: TextDTO?,
    @ColorDeserialize @JsonProperty("dividerColor") val dividerColor: String?,
    @JsonProperty("entityType") val entityType: TypeDTO?,
    @JsonProperty("entityTypeIcon") val entityTypeIcon: TypeDTO?,
    @JsonProperty("facilityId") val facilityId: String?,
    @JsonProperty("full") val full: ImageDTO?,
    @JsonProperty("icon") val icon: IconDTO?,
    @ColorDeserialize @JsonProperty("iconColor") val iconColor: String?,
    @JsonProperty("image") val image: ImageDTO?,
    @JsonProperty("items") val items: List<ItemDTO>?,
    @JsonProperty("links") val links: List<ItemDTO>?,
    @JsonProperty("loggedIn") val isLoggedIn: Boolean?,
    @JsonProperty("maxAppVersion") val maxAppVersion: String?,
    @JsonProperty("minAppVersion") val minAppVersion: String?,
    @JsonProperty("moduleCta") val moduleCta: CtaDTO?,
    @JsonProperty("note") val note: TextDTO?,
    @JsonProperty("optIn") val optIn: ItemDTO?,
    @JsonProperty("optOut") val optOut: ItemDTO?,
    @JsonProperty("preferenceIdLatest") val preferenceIdLatest: String?,
    @JsonProperty("preferenceIdProduction") val preferenceIdProduction: String?,
    @JsonProperty("preferenceIdStage") val preferenceIdStage: String?,
    @JsonProperty("primaryCta") val primaryCta: CtaDTO?,
    @JsonProperty("secondaryCta") val secondaryCta: CtaDTO?,
    @JsonProperty("segmentationId") val segmentationId: String?,
    @JsonProperty("showPlay") val showPlay: Boolean?,
    @JsonProperty("status") val status: TextDTO?,
    @JsonProperty("subtitle") val subtitle: TextDTO?,
    @JsonProperty("templateId") val templateId: String?,
    @JsonProperty("title") val title: TextDTO?,
    @JsonProperty("top") val top: ImageDTO?,
    @JsonProperty("videos") val videos: List<ItemDTO>?,
    @JsonProperty("waitTime") val waitTime: WaitTimeDTO?,
    @JsonProperty("bottomGrout") val bottomGrout: Boolean?
)
