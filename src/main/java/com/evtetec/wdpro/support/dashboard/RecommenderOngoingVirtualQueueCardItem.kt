/*
 * Holds the content of one dashboard card for an ongoing virtual queue, built from JSON through an
 * annotated constructor that maps each JSON key to a property. It extends CardItem, overriding its
 * identity, feature, timestamp and analytics members and fixing the template type.
 */
package com.evtetec.wdpro.support.dashboard

import com.evtetec.wdpro.support.views.TextStyle
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every display field except title is nullable, so callers must handle any absent text, image,
 * button or call to action.
 */
data class RecommenderOngoingVirtualQueueCardItem
/**
 * When built from Kotlin code, omitted arguments take the listed defaults; for example
 * dynamicModuleId falls back to moduleId.id.
 */
@JsonCreator
constructor(
    @JsonProperty("moduleId") override val moduleId: CardItem.Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("imageBannerUrl") val imageBannerUrl: String? = null,
    @JsonProperty("headerIconId") val headerIconId: String? = null,
    @JsonProperty("header") val header: String? = null,
    @JsonProperty("title") val title: String,

    @JsonProperty("subtitle") val subtitle: String? = null,

    @JsonProperty("firstLineDescription") val firstLineDescription: String? = null,
    @JsonProperty("firstLineBoldDescription") val firstLineBoldDescription: String? = null,
    @JsonProperty("secondLineDescription") val secondLineDescription: String? = null,
    @JsonProperty("secondLineBoldDescription") val secondLineBoldDescription: String? = null,
    @JsonProperty("secondaryButtonStyle") val secondaryButtonStyle: TextStyle? = TextStyle.regular,

    @JsonProperty("titleImageUrl") val titleImageUrl: String? = null,
    @JsonProperty("disclaimer") val disclaimer: String? = null,

    @JsonProperty("primaryCTA") val primaryCTA: CTA? = null,
    @JsonProperty("secondaryCTA") val secondaryCTA: CTA? = null,
    @JsonProperty("progressBarLottieURL") val progressBarLottieURL: String? = null,

    @JsonProperty("feature") override val feature: CardItem.Feature = CardItem.Feature.DASHBOARD,
    @JsonProperty("moduleName") override val moduleName: Text?,
    @JsonProperty("updatedAt") override val updatedAt: Long,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null
) : CardItem() {
    // Declared in the body, so it is never read from JSON and is left out of the data class's
    // equals, hashCode and copy.
    override val templateType: CardItem.Template = CardItem.Template.ONGOING_VIRTUAL_QUEUE
}
