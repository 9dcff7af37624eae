package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 *  Represents a Showcase large card. It holds a collection of showcase items, each with an image, a title and
 *  an optional subtitle.
 *
 *  @param moduleId enum value of the card
 *  @param dynamicModuleId string, defaults to the id of the module
 *  @param sourceGroupId string, identifier of the source group
 *  @param moduleName text of the module
 *  @param updatedAt provides the time that the card was last updated
 *  @param analyticsListValue string, value for tracking analytics
 *  @param items List of ShowcaseItems that represent the individual showcase cards in the collection
 *  @param feature Feature, defaults to the dashboard feature
 */
data class ShowcaseLargeNCardItem @JsonCreator constructor(
        @JsonProperty("moduleId") override val moduleId: Module,
        @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
        @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
        @JsonProperty("moduleName") override val moduleName: Text? = null,
        @JsonProperty("updatedAt") override val updatedAt: Long = System.currentTimeMillis(),
        @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
        @JsonProperty("items") val items: List<ShowcaseItem> = emptyList(),
        @JsonProperty("feature") override val feature: Feature = Feature.DASHBOARD
): CardItem() {
    /**
     * Declared in the body rather than the constructor, so it is always SHOWCASE_N regardless of
     * the incoming JSON. It is also left out of the data class equals, hashCode, toString and
     * copy, so two cards that differ only in template compare as equal.
     */
    override val templateType: Template = Template.SHOWCASE_N
}
