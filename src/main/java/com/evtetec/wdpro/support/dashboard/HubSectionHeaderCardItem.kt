/*
 * Describes a hub section header card as a CardItem built by Jackson through the annotated
 * constructor, with a background colour, an icon, the icon's colour and one CTA.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the copy card, templateType is a constructor parameter here, so it can be overridden and
 * takes part in equals and copy; dynamicModuleId defaults to moduleId's id and updatedAt to the
 * construction time.
 */
data class HubSectionHeaderCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: Module = Module.HUB_SECTION_HEADER,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("updatedAt") override val updatedAt: Long = System.currentTimeMillis(),
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("backgroundColorHex") val backgroundColorHex: String? = null,
    @JsonProperty("icon") val icon: String? = null,
    @JsonProperty("iconColorHex") val iconColorHex: String? = null,
    @JsonProperty("cta") val cta: CTA? = null,
    @JsonProperty("feature") override val feature: Feature = Feature.HUB,
    @JsonProperty("templateType") override val templateType: Template = Template.HUB_SECTION_HEADER
) : CardItem()
