/*
 * Describes one upcoming virtual queue dashboard card that Jackson builds from JSON through the
 * annotated constructor, binding each property to the JSON key of the same name. It supplies the
 * CardItem members (moduleId, dynamicModuleId, sourceGroupId, feature, moduleName, updatedAt,
 * analyticsListValue) and pins templateType to UPCOMING_VIRTUAL_QUEUE.
 */
package com.evtetec.wdpro.support.dashboard

import com.evtetec.wdpro.support.views.TextStyle
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When called from Kotlin, dynamicModuleId defaults to moduleId.id, feature to DASHBOARD and
 * secondaryButtonStyle to TextStyle.regular. moduleId must stay declared before dynamicModuleId,
 * because that default reads it.
 */
data class RecommenderUpcomingVirtualQueueCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("headerIconId") val headerIconId: String,
    @JsonProperty("backgroundGradientStart") val backgroundGradientStart: String,
    @JsonProperty("backgroundGradientEnd") val backgroundGradientEnd: String,
    @JsonProperty("backgroundImageUrl") val backgroundImageUrl: String,
    @JsonProperty("header") val header: String,
    @JsonProperty("title") val title: String,
    @JsonProperty("descriptionIconId") val descriptionIconId: String? = null,
    @JsonProperty("firstLineDescription") val firstLineDescription: String? = null,
    @JsonProperty("firstLineBoldDescription") val firstLineBoldDescription: String? = null,
    @JsonProperty("secondLineDescription") val secondLineDescription: String? = null,
    @JsonProperty("secondLineDescriptionBold") val secondLineDescriptionBold: String? = null,
    @JsonProperty("secondaryButtonStyle") val secondaryButtonStyle: TextStyle? = TextStyle.regular,
    @JsonProperty("primaryCTA") val primaryCTA: CTA? = null,
    @JsonProperty("secondaryCTA") val secondaryCTA: CTA? = null,
    @JsonProperty("feature") override val feature: Feature = Feature.DASHBOARD,
    @JsonProperty("moduleName") override val moduleName: Text?,
    @JsonProperty("updatedAt") override val updatedAt: Long,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null
) : CardItem() {
    // Not a constructor parameter, so every instance reports the same template.
    override val templateType: Template = Template.UPCOMING_VIRTUAL_QUEUE
}
