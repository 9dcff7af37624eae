/*
 * Holds one hub dashboard card with a title, background colour, image, call to action and design
 * element. Jackson creates it through the annotated constructor, which maps each JSON key to the
 * property of the same name.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * dynamicModuleId defaults to moduleId.id, so a card built without either value takes the id of
 * Module.HUB_TITLE_AND_IMAGE.
 */
data class HubTitleAndImageCardItem @JsonCreator constructor(
    @JsonProperty("moduleId")
    override val moduleId: Module = Module.HUB_TITLE_AND_IMAGE,

    @JsonProperty("dynamicModuleId")
    override val dynamicModuleId: String = moduleId.id,

    @JsonProperty("sourceGroupId")
    override val sourceGroupId: String? = null,

    @JsonProperty("moduleName")
    override val moduleName: Text? = null,

    @JsonProperty("updatedAt")
    override val updatedAt: Long = System.currentTimeMillis(),

    @JsonProperty("analyticsListValue")
    override val analyticsListValue: String? = null,

    @JsonProperty("title")
    val title: Text? = null,

    @JsonProperty("titleBackgroundColorHex")
    val titleBackgroundColorHex: String? = null,

    @JsonProperty("image")
    val image: ImageDefinition? = null,

    @JsonProperty("cta")
    val cta: CTA? = null,

    @JsonProperty("designElement")
    val designElement: String? = null,

    @JsonProperty("designElementColorHex")
    val designElementColorHex: String? = null,

    @JsonProperty("feature")
    override val feature: Feature = Feature.HUB
) : CardItem() {
    /**
     * Because it sits outside the constructor, this value is never read from JSON and is left out
     * of equals, hashCode and copy.
     */
    override val templateType = Template.HUB_TITLE_AND_IMAGE
}
