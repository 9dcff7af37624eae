/*
 * Models a hub menu card as an immutable CardItem holding a list of icon-and-action entries, built
 * from JSON by Jackson through its annotated constructor.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * menuItems is the only parameter without a default; dynamicModuleId falls back to the passed
 * moduleId's id and updatedAt to the construction time in epoch milliseconds.
 */
data class HubMenuCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: Module = Module.HUB_MENU,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("updatedAt") override val updatedAt: Long = System.currentTimeMillis(),
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("backgroundColorHex") val backgroundColorHex: String? = null,
    @JsonProperty("dividerColorHex") val dividerColorHex: String? = null,
    @JsonProperty("menuItems") val menuItems: List<HubMenuItem>,
    @JsonProperty("feature") override val feature: Feature = Feature.HUB
) : CardItem() {

    /**
     * Kept out of the primary constructor, so data-class equals, hashCode and copy ignore it.
     */
    override val templateType = Template.HUB_MENU
}
