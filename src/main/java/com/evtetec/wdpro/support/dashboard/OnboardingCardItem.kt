/*
 * Holds a dashboard onboarding card built by Jackson from JSON: constructor fields fill the
 * CardItem properties, the paging and close-button flags and a mutable OnboardingItem list, while
 * the template is fixed to ONBOARDING.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only constructor fields enter equals, hashCode and copy, so copy() gives updatedAt a fresh
 * timestamp; dynamicModuleId defaults to moduleId.id.
 */
data class OnboardingCardItem @JsonCreator constructor(
    @JsonProperty("moduleId")
    override val moduleId: CardItem.Module,
    @JsonProperty("dynamicModuleId")
    override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId")
    override val sourceGroupId: String? = null,
    @JsonProperty("moduleName")
    override val moduleName: Text? = null,
    @JsonProperty("analyticsListValue")
    override val analyticsListValue: String? = null,
    @JsonProperty("shouldAutoPaginate")
    val shouldAutoPaginate: Boolean,
    @JsonProperty("closeButtonOnLastCard")
    val closeButtonOnLastCard: Boolean,
    @JsonProperty("items")
    var items: List<OnboardingItem>,
    @JsonProperty("feature")
    override val feature: CardItem.Feature = CardItem.Feature.DASHBOARD
) : CardItem() {

    override val templateType: CardItem.Template
        get() = CardItem.Template.ONBOARDING

    // Creation time of this item, captured once.
    override val updatedAt: Long = System.currentTimeMillis()
}
