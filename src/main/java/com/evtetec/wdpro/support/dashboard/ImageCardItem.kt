package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data model to be used for binding an image card item. It contains all the information to be rendered on the card.
 *
 * @param backgroundColor Color of the card's background.
 * @param height Height of the card.
 * @param moduleCta Optional CTA for the card
 */
data class ImageCardItem @JsonCreator constructor(
        @param:JsonProperty("moduleId")
    override val moduleId: CardItem.Module,

        @param:JsonProperty("dynamicModuleId")
    override val dynamicModuleId: String = moduleId.id,

        @param:JsonProperty("sourceGroupId")
    override val sourceGroupId: String? = null,

        @param:JsonProperty("moduleName")
    override val moduleName: Text? = null,

        @param:JsonProperty("updatedAt")
    override val updatedAt: Long = System.currentTimeMillis(),

        @param:JsonProperty("feature")
    override val feature: CardItem.Feature = CardItem.Feature.DASHBOARD,

        @param:JsonProperty("analyticsListValue")
    override val analyticsListValue: String? = null,

        @param:JsonProperty("imageDefinition")
    val imageDefinition: ImageDefinition?,

        @param:JsonProperty("backgroundColor")
    val backgroundColor: Int? = null,

        @param:JsonProperty("backgroundColorHex")
    val backgroundColorHex: String? = null,

        @param:JsonProperty("height")
    val height: Int? = null,

        @param:JsonProperty("moduleCta")
    val moduleCta: CTA? = null
) : CardItem() {

    /**
     * Fixed to IMAGE and declared outside the constructor, so JSON can never set it and equals
     * ignores it.
     */
    override val templateType: CardItem.Template = CardItem.Template.IMAGE

    /**
     * Compares all fields except updatedAt.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares the exact runtime class, so an instance of any subclass is never equal to a
        // plain ImageCardItem.
        if (other?.javaClass != ImageCardItem::class.java) return false

        other as ImageCardItem
        // Leaves out updatedAt, so two items differing only in their update time compare equal.
        return moduleId == other.moduleId
                && dynamicModuleId == other.dynamicModuleId
                && sourceGroupId == other.sourceGroupId
                && moduleName == other.moduleName
                && feature == other.feature
                && analyticsListValue == other.analyticsListValue
                && imageDefinition == other.imageDefinition
                && backgroundColor == other.backgroundColor
                && backgroundColorHex == other.backgroundColorHex
                && height == other.height
                && moduleCta == other.moduleCta
    }

    override fun hashCode(): Int {
        // Folds each field in by multiplying the running result by 31 and adding; null fields add
        // 0.
        var result = moduleId.hashCode()
        result = 31 * result + dynamicModuleId.hashCode()
        result = 31 * result + (sourceGroupId?.hashCode() ?: 0)
        result = 31 * result + (moduleName?.hashCode() ?: 0)
        result = 31 * result + feature.hashCode()
        result = 31 * result + (analyticsListValue?.hashCode() ?: 0)
        result = 31 * result + (imageDefinition?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundColorHex?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (moduleCta?.hashCode() ?: 0)
        return result
    }
}
