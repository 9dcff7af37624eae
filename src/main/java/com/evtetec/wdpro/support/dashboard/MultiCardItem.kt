/*
 * Models a dashboard multi-card module that Jackson builds from JSON through the annotated
 * constructor, binding each key to a property that overrides an abstract member of
 * MultiCardItemBase. Only moduleId is passed to the base constructor, so the base's other
 * parameters keep their defaults and the values here replace them.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Generic model for multi-card.
 */
data class MultiCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("title") override val title: Text?,
    @JsonProperty("subtitle") override val subtitle: Text?,
    @JsonProperty("primaryCta") override val primaryCta: CTA? = null,
    @JsonProperty("secondaryCta") override val secondaryCta: CTA? = null,
    @JsonProperty("items") override val items: List<ShowcaseItem> = emptyList(),
    @JsonProperty("backgroundColorHex") override val backgroundColorHex: String? = null,
    @JsonProperty("itemShadowColorHex") override val itemShadowColorHex: String? = null
) : MultiCardItemBase(moduleId) {

    /**
     * Feature and template are fixed rather than read from JSON, and, being declared outside the
     * constructor, they are left out of the data class's equals, hashCode and copy.
     */
    override val feature: Feature = Feature.DASHBOARD
    override val templateType: Template = Template.MULTI_CARD

}
