/*
 * Holds a small showcase card that Jackson builds through the annotated constructor. It passes its
 * image, title and analytics map to ShowcaseCardItem, with the image orientation fixed to RIGHT,
 * and adds an optional index for a page progress indicator. It reports the SHOWCASE_SMALL
 * template. Equality and hashing are written by hand and replace the data class versions, so
 * updatedAt plays no part in either.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Displays image within the card itself
 * Displays a page indicator which indicates where the card is within the collection of cards
 */
data class ShowcaseSmallCardItem @JsonCreator constructor(
        // CardItem
        @JsonProperty("moduleId") override val moduleId: Module,
        @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
        @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
        @JsonProperty("moduleName") override val moduleName: Text? = null,
        @JsonProperty("updatedAt") override val updatedAt: Long = System.currentTimeMillis(),

        // ShowcaseCardItem
        @JsonProperty("primaryCta") override val primaryCta: CTA? = null,
        @JsonProperty("secondaryCta") override val secondaryCta: CTA? = null,
        @JsonProperty("moduleCta") override val moduleCta: CTA? = null,
        @JsonProperty("imageDefinition") override val imageDefinition: ImageDefinition? = null,
        @JsonProperty("title") override val title: Text,
        @JsonProperty("subtitle") override val subtitle: Text? = null,
        @JsonProperty("minitext") override val minitext: Text? = null,

        //Showcase Small
        @JsonProperty("selectedIndexForProgressIndicator") val selectedIndexForProgressIndicator: Int? = null,
        @JsonProperty("impressionTrackingAnalytics")  override val impressionTrackingAnalytics: Map<String, String>? = null
) : ShowcaseCardItem(moduleId, impressionTrackingAnalytics = impressionTrackingAnalytics, title = title, imageOrientation = ImageOrientation.RIGHT, imageDefinition = imageDefinition) {
    /**
     * This value is the same for every instance rather than taken from the constructor.
     */
    override val templateType: Template = Template.SHOWCASE_SMALL

    @Suppress("ComplexCondition")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so an instance of any subclass is never equal to this
        // one, even when its fields match.
        if (other?.javaClass != ShowcaseSmallCardItem::class.java) return false

        other as ShowcaseSmallCardItem

        // updatedAt is not compared, so two cards that differ only in their update time are equal.
        if (moduleId != other.moduleId) return false
        if (dynamicModuleId != other.dynamicModuleId) return false
        if (sourceGroupId != other.sourceGroupId) return false
        if (moduleName != other.moduleName) return false
        if (primaryCta != other.primaryCta) return false
        if (secondaryCta != other.secondaryCta) return false
        if (moduleCta != other.moduleCta) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (minitext != other.minitext) return false
        if (selectedIndexForProgressIndicator != other.selectedIndexForProgressIndicator) return false
        if (impressionTrackingAnalytics != other.impressionTrackingAnalytics) return false
        // feature and analyticsListValue are compared here but left out of hashCode; equal objects
        // still get equal hashes, because the hash reads only fields that equals also checks.
        if (feature != other.feature) return false
        if (analyticsListValue != other.analyticsListValue) return false

        return imageDefinition == other.imageDefinition
    }

    /**
     * Each field is folded in as 31 times the running result plus the field's hash, with a null
     * field counting as 0. For example, a running value of 7 followed by a null sourceGroupId
     * becomes 31 * 7 + 0 = 217.
     */
    override fun hashCode(): Int {
        var result = moduleId.hashCode()
        result = 31 * result + dynamicModuleId.hashCode()
        result = 31 * result + (sourceGroupId?.hashCode() ?: 0)
        result = 31 * result + (moduleName?.hashCode() ?: 0)
        result = 31 * result + (primaryCta?.hashCode() ?: 0)
        result = 31 * result + (secondaryCta?.hashCode() ?: 0)
        result = 31 * result + (moduleCta?.hashCode() ?: 0)
        result = 31 * result + (imageDefinition?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (minitext?.hashCode() ?: 0)
        result = (31 * result) + (selectedIndexForProgressIndicator?.hashCode() ?: 0)
        result = 31 * result + (impressionTrackingAnalytics ?.hashCode() ?: 0)
        return result
    }
}
