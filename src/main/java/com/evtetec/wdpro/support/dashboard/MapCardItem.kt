/*
 * Describes a map-template dashboard card that Jackson builds from named JSON properties. Unlike
 * the inline two-button card, updatedAt is a constructor parameter, so it is read from JSON and
 * joins equality, defaulting to the current time when absent.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Map Template type card item
 */
data class MapCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: CardItem.Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("feature") override val feature: CardItem.Feature = CardItem.Feature.DASHBOARD,
    @JsonProperty("updatedAt") override val updatedAt: Long = System.currentTimeMillis(),
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null
) : CardItem() {
    /**
     * The template is always MAP, whatever the JSON holds.
     */
    override val templateType: CardItem.Template = CardItem.Template.MAP
}
