/*
 * Describes a dashboard card listing today's info entries under an optional header, built from
 * JSON through the annotated constructor, with a fixed template type.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * headerTitle has no default, so a Kotlin caller must pass it even when it is null. selectedTabIdx
 * starts at 0 and is not checked against the size of items.
 */
data class TodaysInfoCardItem @JsonCreator constructor(
    @JsonProperty("moduleId")
    override val moduleId: Module,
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
    @JsonProperty("headerTitle")
    val headerTitle: Text?,
    @JsonProperty("items")
    val items: List<TodaysInfoItem>,
    @JsonProperty("selectedTabIdx")
    val selectedTabIdx: Int = 0,
    @JsonProperty("feature")
    override val feature: Feature = Feature.DASHBOARD
) : CardItem() {

    /**
     * Fixed for this class and, being outside the constructor, ignored by data class equality and
     * copy.
     */
    override val templateType: Template = Template.TODAYS_INFO
}
