/*
 * Describes a dashboard item holding a list of cards, which Jackson builds from JSON through the
 * annotated constructor. When a field is missing from the JSON, dynamicModuleId takes the module's
 * id, feature falls back to DASHBOARD, and the optional text fields become null.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class DoubleCardCardItem @JsonCreator constructor(
    @param:JsonProperty("moduleId") override val moduleId: CardItem.Module,
    @param:JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @param:JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @param:JsonProperty("moduleName") override val moduleName: Text? = null,
    @param:JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @param:JsonProperty("cards") val cards: List<Card>,
    @param:JsonProperty("feature") override val feature: CardItem.Feature = CardItem.Feature.DASHBOARD
) : CardItem() {
    /**
     * Set when the object is constructed rather than read from JSON, so copy() stamps a new time;
     * equals and hashCode ignore it because it is declared in the body.
     */
    override val updatedAt: Long = System.currentTimeMillis()
    override val templateType: CardItem.Template = CardItem.Template.DOUBLE_CARD

    data class Card @JsonCreator constructor(
        @param:JsonProperty("title") val title: Text?,
        @param:JsonProperty("imageDefinition") val imageDefinition: ImageDefinition?,
        @param:JsonProperty("moduleCta") val moduleCta: CTA?,
        @param:JsonProperty("backgroundColor") val backgroundColor: String?,
        @param:JsonProperty("textColor") val textColor: String?
    )
}
