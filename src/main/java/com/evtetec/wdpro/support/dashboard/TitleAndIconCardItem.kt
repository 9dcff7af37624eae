/*
 * Describes a dashboard card with a title, an icon image and a background image, built from JSON
 * through the annotated constructor. The shared card fields override those of CardItem, and the
 * template type is fixed.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A Kotlin caller that leaves them out gets dynamicModuleId set to moduleId.id and updatedAt set
 * to the time of construction. Title and both image definitions have no default and must be given.
 */
data class TitleAndIconCardItem @JsonCreator constructor(
    @JsonProperty("moduleId")
    override val moduleId: Module,
    @JsonProperty("dynamicModuleId")
    override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId")
    override val sourceGroupId: String? = null,
    @JsonProperty("moduleName")
    override val moduleName: Text? = null,
    @JsonProperty("updatedAt")
    override val updatedAt: Long = System.currentTimeMillis(),
    @JsonProperty("analyticsListValue")
    override val analyticsListValue: String? = null,
    @JsonProperty("primaryCta")
    val primaryCta: CTA? = null,
    @JsonProperty("secondaryCta")
    val secondaryCta: CTA? = null,
    @JsonProperty("moduleCta")
    val moduleCta: CTA? = null,
    @JsonProperty("title")
    val title: Text,
    @JsonProperty("imageDefinition")
    val imageDefinition: ImageDefinition,
    @JsonProperty("backgroundImageDefinition")
    val backgroundImageDefinition: ImageDefinition,
    @JsonProperty("impressionTrackingAnalytics")
    val impressionTrackingAnalytics: Map<String, String>? = null,
    @JsonProperty("feature")
    override val feature: Feature = Feature.DASHBOARD
) : CardItem() {

    /**
     * Declared in the body, so it is not a constructor argument and is left out of equals,
     * hashCode, copy and toString.
     */
    override val templateType: Template = Template.TITLE_AND_ICON
}
