/*
 * Describes a hub carousel section that Jackson can build from JSON through the annotated
 * constructor, with each parameter bound to the JSON property of the same name. Only items has no
 * default. Kotlin evaluates defaults in order, so dynamicModuleId defaults to the id of whatever
 * moduleId was given, not always that of HUB_CAROUSEL_ITEMS.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Hub sections can be implemented with this object. Multiple carousel items in pageable element.
 */
data class HubCarousel @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: CardItem.Module = CardItem.Module.HUB_CAROUSEL_ITEMS,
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
    @JsonProperty("updatedAt") override val updatedAt: Long = 0,
    @JsonProperty("feature") override val feature: CardItem.Feature = CardItem.Feature.HUB
) : MultiCardItemBase(moduleId) {
    /**
     * Declared in the body rather than the constructor, so no JSON property sets it and every
     * instance reports the same template.
     */
    override val templateType: CardItem.Template = CardItem.Template.HUB_CAROUSEL_ITEMS
}
