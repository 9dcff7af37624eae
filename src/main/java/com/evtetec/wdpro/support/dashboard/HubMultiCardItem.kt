/*
 * Models a hub card that holds a list of showcase items, built by Jackson through the annotated
 * constructor. Every parameter except items has a Kotlin default. The moduleId is passed up to
 * MultiCardItemBase, while the template type is fixed in the class body.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * dynamicModuleId defaults to moduleId.id, so it follows whatever moduleId is given. updatedAt
 * defaults to the current time, so two cards built from the same arguments can differ in it.
 */
data class HubMultiCardItem @JsonCreator constructor
(
    @JsonProperty("moduleId") override val moduleId: CardItem.Module = CardItem.Module.HUB_MULTI_VIDEOS,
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

    // This property is declared in the body, not the constructor, so it is always HUB_MULTI_VIDEOS
    // even when moduleId differs, and it plays no part in equals, hashCode or copy.
    override val templateType: CardItem.Template = CardItem.Template.HUB_MULTI_VIDEOS
}
