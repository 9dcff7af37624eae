/*
 * Describes a Jackson-built card for the HUB_IMAGE template with an optional image definition and
 * height. Missing JSON fields take defaults: dynamicModuleId copies moduleId.id and updatedAt
 * takes the clock at construction. For that reason equals and hashCode leave updatedAt out, so two
 * otherwise identical items built at different times stay equal.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class AnimatedImageCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("updatedAt") override val updatedAt: Long = System.currentTimeMillis(),
    @JsonProperty("feature") override val feature: Feature = Feature.HUB,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("imageDefinition") val imageDefinition: ImageDefinition?,
    @JsonProperty("height") val height: Int? = null
) : CardItem() {
    override val templateType = Template.HUB_IMAGE

    // Equality ignores updatedAt.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AnimatedImageCardItem
        return moduleId == other.moduleId &&
            dynamicModuleId == other.dynamicModuleId &&
            sourceGroupId == other.sourceGroupId &&
            moduleName == other.moduleName &&
            feature == other.feature &&
            analyticsListValue == other.analyticsListValue &&
            imageDefinition == other.imageDefinition &&
            height == other.height
    }

    /**
     * Covers exactly the fields that equals compares, so a field added to one must be added to the
     * other. Null fields add 0 and height adds its own value; for example, height 120 adds 120.
     */
    override fun hashCode(): Int {
        var result = moduleId.hashCode()
        result = 31 * result + dynamicModuleId.hashCode()
        result = 31 * result + (sourceGroupId?.hashCode() ?: 0)
        result = 31 * result + (moduleName?.hashCode() ?: 0)
        result = 31 * result + feature.hashCode()
        result = 31 * result + (analyticsListValue?.hashCode() ?: 0)
        result = 31 * result + (imageDefinition?.hashCode() ?: 0)
        result = 31 * result + (height ?: 0)
        return result
    }
}
