/*
 * Describes a dashboard card with an image and a call-to-action on each of two sides, built from
 * JSON by the annotated constructor.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Omitted optional arguments fall back to their defaults: dynamicModuleId to moduleId.id,
 * updatedAt to construction time, and feature to DASHBOARD.
 */
data class BigTwoButtonCardItem @JsonCreator constructor(
        @JsonProperty("moduleId")
        override val moduleId: CardItem.Module,

        @JsonProperty("dynamicModuleId")
        override val dynamicModuleId: String = moduleId.id,

        @JsonProperty("sourceGroupId")
        override val sourceGroupId: String? = null,

        @JsonProperty("moduleName")
        override val moduleName: Text? = null,

        @JsonProperty("updatedAt")
        override val updatedAt: Long = System.currentTimeMillis(),

        @JsonProperty("analyticsListValue")
        override val analyticsListValue: String? = null,

        @JsonProperty("leftImage")
        val leftImage: ImageDefinition?,

        @JsonProperty("leftCta")
        val leftCta: CTA?,

        @JsonProperty("rightImage")
        val rightImage: ImageDefinition?,

        @JsonProperty("rightCta")
        val rightCta: CTA?,

        @JsonProperty("feature")
        override val feature: CardItem.Feature = CardItem.Feature.DASHBOARD
) : CardItem() {
    /**
     * Because it is declared in the body, this value is fixed for the class and left out of the
     * data class equals, hashCode, copy and toString.
     */
    override val templateType: CardItem.Template = CardItem.Template.BIG_TWO_BUTTON
}
