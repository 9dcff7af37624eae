/*
 * A flex campaign screen read from JSON, with header and body modules, background, title, error
 * screen, tab colors and app version bounds. Tabs nest recursively, since each value in the tabs
 * map is itself a CampaignDTO, and tabOrder is a separate list of strings.
 */
package com.evtetec.wdpro.facility.flex

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped and every property is nullable, so a partial payload still deserializes
 * with absent parts left null, and the version bounds stay as raw strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CampaignDTO(
    @JsonProperty("analytics") val analytics: DynamicAnalyticsDTO?,
    @JsonProperty("background") val background: BackgroundDTO?,
    @JsonProperty("errorScreen") val errorScreen: ErrorScreenDTO?,
    @JsonProperty("header") val header: ModuleDTO?,
    @JsonProperty("maxAppVersion") val maxAppVersion: String?,
    @JsonProperty("minAppVersion") val minAppVersion: String?,
    @JsonProperty("modules") val modules: List<ModuleDTO>?,
    @JsonProperty("name") val name: String?,
    @JsonProperty("segmentationId") val segmentationId: String?,
    @JsonProperty("title") val title: TextDTO?,
    @JsonProperty("tabActive") val tabActive: ColorsDTO?,
    @JsonProperty("tabInactive") val tabInactive: ColorsDTO?,
    @JsonProperty("tabOrder") val tabOrder: List<String>?,
    @JsonProperty("tabs") val tabs: Map<String, CampaignDTO>?
)
