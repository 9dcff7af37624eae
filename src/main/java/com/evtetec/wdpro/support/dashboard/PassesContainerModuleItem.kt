/*
 * Holds a dashboard module grouping vertical sub-cards under an optional title, icon and
 * background, which Jackson builds through the annotated constructor.
 */
package com.evtetec.wdpro.support.dashboard

import com.evtetec.wdpro.support.flex.ColorUI
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class PassesContainerModuleItem @JsonCreator constructor(
        override val moduleId: CardItem.Module,
        override val dynamicModuleId: String = moduleId.id,
        override val sourceGroupId: String? = null,
        override val moduleName: Text? = null,
        override val analyticsListValue: String? = null,
        val title: Text? = null,
        val titleAccessibility: String? = null,
        val iconURL: String? = null,
        @JsonProperty("backgroundColor") val backgroundGradient: ColorUI? = null,
        val cards: List<VerticalModuleSubCardItem>?,
        val impressionTrackingAnalytics: Map<String, String>? = null
) : CardItem() {

    override val templateType: Template = Template.VERTICAL_PASSES_CONTAINER_MODULE

    /**
     * Set when the object is built; as a body property it stays out of equals and hashCode, and
     * copy gets a new stamp.
     */
    override val updatedAt: Long = System.currentTimeMillis()

    override val feature: Feature
        get() = Feature.DASHBOARD
}
