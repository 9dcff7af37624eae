/*
 * Describes a large showcase banner card built from JSON through the annotated constructor, with
 * an optional image, text, gradient, three calls to action and impression analytics; its template
 * is fixed.
 */
package com.evtetec.wdpro.support.dashboard

import com.evtetec.wdpro.support.flex.ColorUI
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class MultiSinglePassBannerCardItem @JsonCreator constructor(
        override val moduleId: CardItem.Module,
        override val dynamicModuleId: String = moduleId.id,
        override val sourceGroupId: String? = null,
        override val moduleName: Text? = null,
        override val analyticsListValue: String? = null,

        @JsonProperty("image") val imageTitleUrl: ImageDefinition? = null,
        val description: Text? = null,
        val accessibilityModule : String? = null,
        val backgroundGradient: ColorUI? = null,
        val backgroundImageURL : ImageDefinition? = null,
        val primaryCta: CTA? = null,
        val secondaryCta: CTA? = null,
        val moduleCta : CTA? = null,
        val impressionTrackingAnalytics: Map<String, String>? = null,

        override val feature: CardItem.Feature = CardItem.Feature.DASHBOARD) : CardItem() {
    override val templateType: CardItem.Template = CardItem.Template.SHOWCASE_LARGE_VARIANT1
    /**
     * Set when the object is made, not read from JSON; being declared in the body, it stays out of
     * equals, hashCode and copy, and each copy gets a fresh time.
     */
    override val updatedAt = System.currentTimeMillis()
}
