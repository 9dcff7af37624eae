/*
 * Describes a hub copy card as a CardItem that Jackson builds through the annotated constructor,
 * with each JSON key mapped to one parameter: a header, body copy, background colour and up to two
 * CTAs.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * dynamicModuleId defaults to the id of whatever moduleId was passed, because Kotlin defaults may
 * read earlier parameters; updatedAt defaults to the construction time in milliseconds.
 */
data class HubMainCopyCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: Module = Module.HUB_COPY,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("updatedAt") override val updatedAt: Long = System.currentTimeMillis(),
    @JsonProperty("feature") override val feature: Feature = Feature.HUB,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("header") val header: Text? = null,
    @JsonProperty("copy") val copy: Text? = null,
    @JsonProperty("backgroundColor") val backgroundColor: String? = null,
    @JsonProperty("primaryCta") val primaryCta: CTA? = null,
    @JsonProperty("secondaryCta") val secondaryCta: CTA? = null
) : CardItem() {

    /**
     * Declared in the body, so it is fixed and is left out of the data class's equals, hashCode,
     * copy and toString.
     */
    override val templateType = Template.HUB_COPY
}
