/*
 * Describes a dashboard card that shows a vertical module of recommender cards, with a gradient,
 * three layered background images and an optional secondary call to action. Jackson builds it
 * through the annotated constructor, mapping each JSON key to the property of the same name.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * In Kotlin calls, cards, minAppVersion, darkMode and updatedAt have no defaults and must be
 * passed. Only the three background images are var, so they can be replaced after construction.
 * dynamicModuleId defaults from the moduleId actually passed, so omitting both gives
 * Module.VERTICAL_MODULE.id.
 */
data class VerticalModuleDashboardCardItem @JsonCreator constructor(
        @JsonProperty("title") val title: String? = null,
        @JsonProperty("subTitle") val subTitle: String? = null,
        @JsonProperty("cards") val cards: List<RecommenderCellCardItem>?,
        @JsonProperty("backgroundGradientStart") val backgroundGradientStart: String? = null,
        @JsonProperty("backgroundGradientEnd") val backgroundGradientEnd: String? = null,
        @JsonProperty("topBackgroundImage") var topBackgroundImage: ImageDefinition? = null,
        @JsonProperty("middleBackgroundImage") var middleBackgroundImage: ImageDefinition? = null,
        @JsonProperty("bottomBackgroundImage") var bottomBackgroundImage: ImageDefinition? = null,
        @JsonProperty("secondaryCta") val secondaryCta: CTA? = null,
        @JsonProperty("minAppVersion") val minAppVersion: String,
        @JsonProperty("darkMode") val darkMode: Boolean,
        @JsonProperty("moduleId") override val moduleId: Module = Module.VERTICAL_MODULE,
        @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
        @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
        @JsonProperty("moduleName") override val moduleName: Text? = null,
        @JsonProperty("updatedAt") override val updatedAt: Long,
        @JsonProperty("feature") override val feature: Feature = Feature.DASHBOARD,
        @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
        @JsonProperty("titleAccessibility") val titleAccessibility: String? = null,
        @JsonProperty("subTitleAccessibility") val subTitleAccessibility: String? = null,
        @JsonProperty("analyticsData") override val analyticsData: Map<String, String>? = null
) : CardItem(), CardAnalyticsProvider {
    // Declared in the body, so it stays VERTICAL_MODULE whatever moduleId is, and data-class
    // equals, hashCode and copy ignore it.
    override val templateType = Template.VERTICAL_MODULE
}
