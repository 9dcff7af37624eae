/*
 * Describes a card that carries an order list of strings, built from JSON through the annotated
 * constructor and fitted into CardItem by overriding its members.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * If not given, dynamicModuleId defaults to moduleId.id and updatedAt to the epoch milliseconds at
 * construction.
 */
data class OrderingItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: CardItem.Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("updatedAt") override val updatedAt: Long = System.currentTimeMillis(),
    @JsonProperty("feature") override val feature: CardItem.Feature,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("order") val order: List<String>
) : CardItem() {
    /**
     * Ignored for JSON in both directions, so it starts null and is set only in code.
     */
    @get:JsonIgnore
    @set:JsonIgnore
    override var moduleName: Text? = null

    /**
     * Every instance starts as Template.ORDERING.
     */
    override var templateType: Template = Template.ORDERING
}
