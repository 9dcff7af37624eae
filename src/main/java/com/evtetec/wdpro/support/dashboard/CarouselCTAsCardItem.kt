/*
 * Describes a dashboard carousel card with calls to action, bound to JSON by Jackson property
 * names, where only the module and the showcase items must be supplied.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonProperty

data class CarouselCTAsCardItem(
        @JsonProperty("moduleId") override val moduleId: CardItem.Module,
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
        @JsonProperty("itemShadowColorHex") override val itemShadowColorHex: String? = null
) : MultiCardItemBase(moduleId) {
    /**
     * Fixed in the class body rather than taken from the constructor, so every instance reports
     * the dashboard feature and the carousel template.
     */
    override val feature = CardItem.Feature.DASHBOARD
    override val templateType = CardItem.Template.CAROUSEL_CTAS
}
