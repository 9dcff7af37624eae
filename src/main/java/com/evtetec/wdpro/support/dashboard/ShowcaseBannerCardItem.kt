/*
 * Holds the data for one showcase banner dashboard card, which Jackson builds from JSON through
 * the annotated constructor. The card has title and subtitle text, background colours or an image,
 * three optional calls to action and impression analytics. It extends CardItem, fixes its template
 * type and records when the object was created.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The dynamicModuleId default is computed from moduleId.id, so when that default applies it always
 * matches the module given.
 */
data class ShowcaseBannerCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("title") val title: Text?,
    @JsonProperty("subtitle") val subtitle: Text?,
    @JsonProperty("backgroundGradientStart") val backgroundGradientStart: String? = null,
    @JsonProperty("backgroundGradientEnd") val backgroundGradientEnd: String? = null,
    @JsonProperty("backgroundImageFillsSpace") val backgroundImageFillsSpace: Boolean = false,
    @JsonProperty("backgroundColor") val backgroundColor: String? = null,
    @JsonProperty("backgroundImageDefinition") val backgroundImageDefinition: ImageDefinition?,
    @JsonProperty("primaryCta") val primaryCta: CTA?,
    @JsonProperty("secondaryCta") val secondaryCta: CTA?,
    @JsonProperty("moduleCta") val moduleCta: CTA?,
    @JsonProperty("darkMode") val darkMode: Boolean?,
    @JsonProperty("impressionTrackingAnalytics") val impressionTrackingAnalytics: Map<String, String>? = null,
    @JsonProperty("feature") override val feature: Feature = Feature.DASHBOARD
) : CardItem() {
    /**
     * The template type is fixed in the class body and is never read from the JSON.
     */
    override val templateType = Template.SHOWCASE_BANNER
    /**
     * Set at construction, so every copy() gets a new timestamp; body properties are also left out
     * of the data class equals and hashCode.
     */
    override val updatedAt: Long = System.currentTimeMillis()
}
