/*
 * Describes a dashboard card with an optional image, optional text and two optional call-to-action
 * buttons, built by Jackson from the named JSON properties; when omitted, the dynamic module ID
 * falls back to the module's own ID and the feature to DASHBOARD.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class Inline2ButtonCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: CardItem.Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("feature") override val feature: CardItem.Feature = CardItem.Feature.DASHBOARD,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("imageDefinition") val imageDefinition: ImageDefinition?,
    @JsonProperty("text") val text: Text?,
    @JsonProperty("primaryCta") val primaryCta: CTA?,
    @JsonProperty("secondaryCta") val secondaryCta: CTA?
) : CardItem() {
    /**
     * The template is fixed by the class and never read from JSON.
     */
    override val templateType = CardItem.Template.INLINE_2_BUTTON
    /**
     * Stamped with the clock at each construction, including copy(); as a body property it stays
     * out of equals, hashCode and toString.
     */
    override val updatedAt = System.currentTimeMillis()
}
