/*
 * Models a hub navigation card as a data class that Jackson builds from JSON through the annotated
 * constructor. Only items has no default value, and the moduleId passed in is also handed to
 * MultiCardItemBase.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Defaults apply when an argument is omitted: dynamicModuleId copies moduleId.id, and updatedAt
 * takes the current time at construction, so two builds of the same payload can differ.
 */
data class HubNavigation @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: CardItem.Module = CardItem.Module.HUB_NAVIGATION_ITEMS,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("title") override val title: Text? = null,
    @JsonProperty("subtitle") override val subtitle: Text? = null,
    @JsonProperty("primaryCta") override val primaryCta: CTA? = null,
    @JsonProperty("secondaryCta") override val secondaryCta: CTA? = null,
    @JsonProperty("items") override val items: List<ShowcaseItem>,
    @JsonProperty("backgroundColorHex") override val backgroundColorHex: String? = null,
    @JsonProperty("itemShadowColorHex") override val itemShadowColorHex: String? = null,
    @JsonProperty("updatedAt") override val updatedAt: Long = System.currentTimeMillis(),
    @JsonProperty("feature") override val feature: CardItem.Feature = CardItem.Feature.HUB
) : MultiCardItemBase(moduleId) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and stays
     * HUB_NAVIGATION_ITEMS whatever moduleId is given.
     */
    override val templateType: CardItem.Template = CardItem.Template.HUB_NAVIGATION_ITEMS
}
