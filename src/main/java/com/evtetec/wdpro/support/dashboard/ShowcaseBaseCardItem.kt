/*
 * Describes a showcase dashboard card that Jackson builds from JSON through the annotated
 * constructor, with each parameter bound to the JSON property of the same name. Omitted arguments
 * take their Kotlin defaults: dynamicModuleId copies moduleId.id, imageOrientation falls back to
 * TOP and feature to DASHBOARD. imageDefinition has no default, so it must be passed, though it
 * may be null. Only five values go to the ShowcaseCardItem constructor; the parent reaches the
 * rest through the overridden properties.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Showcase card item deserialized from a dashboard module, always using the SHOWCASE template.
 */
data class ShowcaseBaseCardItem @JsonCreator constructor(
        @JsonProperty("moduleId")
        override val moduleId: Module,

        @JsonProperty("dynamicModuleId")
        override val dynamicModuleId: String = moduleId.id,

        @JsonProperty("sourceGroupId")
        override val sourceGroupId: String? = null,

        @JsonProperty("moduleName")
        override val moduleName: Text? = null,

        @JsonProperty("analyticsListValue")
        override val analyticsListValue: String? = null,

        @JsonProperty("primaryCta")
        override val primaryCta: CTA? = null,

        @JsonProperty("secondaryCta")
        override val secondaryCta: CTA? = null,

        @JsonProperty("moduleCta")
        override val moduleCta: CTA? = null,

        @JsonProperty("imageDefinition")
        override val imageDefinition: ImageDefinition?,

        @JsonProperty("title")
        override val title: Text? = null,

        @JsonProperty("subtitle")
        override val subtitle: Text? = null,

        @JsonProperty("minitext")
        override val minitext: Text? = null,

        @JsonProperty("imageOrientation")
        override val imageOrientation: ImageOrientation = ImageOrientation.TOP,

        @JsonProperty("impressionTrackingAnalytics")
        override val impressionTrackingAnalytics: Map<String, String>? = null,

        @JsonProperty("feature")
        override val feature: Feature = Feature.DASHBOARD
) : ShowcaseCardItem(moduleId, moduleName, imageDefinition = imageDefinition, title = title, imageOrientation = imageOrientation) {

    // Computed on each read and not taken from JSON, so every instance reports SHOWCASE whatever
    // the payload holds.
    override val templateType: Template
        get() = Template.SHOWCASE

}
