/*
 * Models a hub disclaimer card as an immutable CardItem, built from JSON by Jackson through its
 * annotated constructor and tied to one fixed template.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only multilineText lacks a default; dynamicModuleId defaults to the id of whichever moduleId is
 * passed, and updatedAt to the construction time in epoch milliseconds.
 */
data class HubDisclaimerCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: CardItem.Module = Module.HUB_DISCLAIMER,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("updatedAt") override val updatedAt: Long = System.currentTimeMillis(),
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("multilineText") val multilineText: Text,
    @JsonProperty("colorHex") val colorHex: String? = null,
    @JsonProperty("backgroundColorHex") val backgroundColorHex: String? = null,
    @JsonProperty("feature") override val feature: Feature = Feature.HUB
) : CardItem() {

    /**
     * Declared outside the primary constructor, so the data-class equals, hashCode and copy ignore
     * it.
     */
    override val templateType = Template.HUB_DISCLAIMER
}
