/*
 * Describes a hub showcase card as a Jackson-built data class. It passes its module, name, image
 * orientation, image definition and title up to ShowcaseCardItem, and it always reports the
 * HUB_SHOWCASE template.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * In a Kotlin call, an omitted dynamicModuleId defaults to moduleId.id, computed after moduleId is
 * set, and an omitted updatedAt takes the clock time when the object is built. imageDefinition has
 * no default, so it must be passed, though null is accepted.
 */
data class HubShowcaseCardItem @JsonCreator constructor(
    @JsonProperty("moduleId")
    override val moduleId: Module = Module.HUB_SHOWCASE,

    @JsonProperty("dynamicModuleId")
    override val dynamicModuleId: String = moduleId.id,

    @JsonProperty("sourceGroupId")
    override val sourceGroupId : String? = null,

    @JsonProperty("moduleName")
    override val moduleName: Text? = null,

    @JsonProperty("primaryCta")
    override val primaryCta : CTA? = null,

    @JsonProperty("secondaryCta")
    override val secondaryCta : CTA? = null,

    @JsonProperty("moduleCta")
    override val moduleCta : CTA? = null,

    @JsonProperty("imageDefinition")
    override val imageDefinition: ImageDefinition?,

    @JsonProperty("title")
    override val title: Text? = null,

    @JsonProperty("subtitle")
    override val subtitle: Text? = null,

    @JsonProperty("imageOrientation")
    override val imageOrientation: ImageOrientation = ImageOrientation.TOP,

    @JsonProperty("backgroundColorHex")
    val backgroundColorHex: String? = null,

    @JsonProperty("isShowPlayButton")
    val isShowPlayButton: Boolean = false,

    @JsonProperty("updatedAt")
    override val updatedAt : Long = System.currentTimeMillis(),

    @JsonProperty("feature")
    override val feature: Feature = Feature.HUB
) : ShowcaseCardItem(moduleId, moduleName, imageOrientation = imageOrientation, imageDefinition = imageDefinition, title = title) {

    /**
     * This value is fixed and ignores moduleId, so a card built with another module still reports
     * HUB_SHOWCASE.
     */
    override val templateType: Template
        get() = Template.HUB_SHOWCASE
}
