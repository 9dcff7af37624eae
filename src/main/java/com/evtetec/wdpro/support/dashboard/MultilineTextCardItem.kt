/*
 * Describes a hub card showing one required multiline text, built from JSON by a constructor that
 * binds each parameter to a named property; its template is fixed.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class MultilineTextCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: CardItem.Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("updatedAt") override val updatedAt: Long = System.currentTimeMillis(),
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("multilineText") val multilineText: Text,
    @JsonProperty("feature") override val feature: CardItem.Feature = CardItem.Feature.HUB
) : CardItem() {
    override val templateType: CardItem.Template = CardItem.Template.MULTILINE_TEXT
}
