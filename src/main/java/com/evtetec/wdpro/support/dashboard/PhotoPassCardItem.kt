/*
 * Holds a PhotoPass dashboard card: a showcase card with image, title, subtitle, up to three CTAs
 * and an optional badge. Jackson builds it through the annotated constructor.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class PhotoPassCardItem @JsonCreator constructor(
        @JsonProperty("moduleId") override val moduleId: CardItem.Module,
        @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
        @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
        @JsonProperty("moduleName") override val moduleName: Text? = null,
        @JsonProperty("updatedAt") override val updatedAt: Long = System.currentTimeMillis(),
        @JsonProperty("moduleCta") override val moduleCta: CTA? = null,
        @JsonProperty("primaryCta") override val primaryCta: CTA? = null,
        @JsonProperty("secondaryCta") override val secondaryCta: CTA? = null,
        @JsonProperty("imageDefinition") override val imageDefinition: ImageDefinition,
        @JsonProperty("title") override val title: Text,
        @JsonProperty("subtitle") override val subtitle: Text,
        @JsonProperty("badge") val badge: PhotoPassBadgeItem? = null
) : ShowcaseCardItem(moduleId, imageDefinition = imageDefinition, title = title, subtitle = subtitle, imageOrientation = ImageOrientation.TOP) {

    /**
     * A getter, so every instance reports the PhotoPass template.
     */
    override val templateType: Template
        get() = Template.PHOTOPASS
}
