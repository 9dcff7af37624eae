/*
 * Dashboard card for the hub featured module that Jackson builds from JSON through the annotated
 * constructor. Any field missing from the JSON falls back to its Kotlin default, so a bare object
 * still yields a usable HUB_FEATURED card with a HUB feature.
 */
package com.evtetec.wdpro.support.dashboard

import com.evtetec.wdpro.support.flex.ColorUI
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class HubFeaturedCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: CardItem.Module = CardItem.Module.HUB_FEATURED,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("updatedAt") override val updatedAt: Long = System.currentTimeMillis(),
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("title") val title: Text? = null,
    @JsonProperty("subtitle") val subtitle: Text? = null,
    @JsonProperty("backgroundColorHex") val backgroundColorHex: String? = null,
    @JsonProperty("backgroundGradientColor1Hex") val backgroundGradientColor1Hex: String? = null,
    @JsonProperty("backgroundGradientColor2Hex") val backgroundGradientColor2Hex: String? = null,
    @JsonProperty("backgroundImage") val backgroundImage: String? = null,
    @JsonProperty("description") val description: Text? = null,
    @JsonProperty("cta") val cta: CTA? = null,
    @JsonProperty("note") val note: Text? = null,
    @JsonProperty("noteBackgroundColorHex") val noteBackgroundColorHex: String? = null,
    @JsonProperty("backgroundColor") val backgroundColor: ColorUI? = null,
    @JsonProperty("feature") override val feature: CardItem.Feature = CardItem.Feature.HUB
) : CardItem() {

    /**
     * Declared outside the constructor, so it is fixed for every instance and left out of the data
     * class's equals, hashCode and copy.
     */
    override val templateType: CardItem.Template = CardItem.Template.HUB_FEATURED

}
