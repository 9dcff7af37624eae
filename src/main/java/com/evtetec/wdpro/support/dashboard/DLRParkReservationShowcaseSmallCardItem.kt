/*
 * Holds one showcase card's content as an immutable value that Jackson builds from JSON through
 * the annotated constructor, binding each parameter to the JSON key named in its annotation.
 * Shared fields go up to ShowcaseCardItem with the image orientation fixed to RIGHT, and this
 * class fixes the template type. Equality and hashing are hand-written so that two cards with the
 * same content match even when their updatedAt stamps differ.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When the constructor is called from Kotlin, omitted arguments fall back to their defaults:
 * dynamicModuleId copies moduleId.id, updatedAt takes the clock time at construction, and the
 * nullable fields become null. Only moduleId and title must always be given.
 */
data class DLRParkReservationShowcaseSmallCardItem @JsonCreator constructor(
    @param:JsonProperty("moduleId") override val moduleId: CardItem.Module,
    @param:JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @param:JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @param:JsonProperty("moduleName") override val moduleName: Text? = null,
    @param:JsonProperty("updatedAt") override val updatedAt: Long = System.currentTimeMillis(),
    @param:JsonProperty("primaryCta") override val primaryCta: CTA? = null,
    @param:JsonProperty("secondaryCta") override val secondaryCta: CTA? = null,
    @param:JsonProperty("moduleCta") override val moduleCta: CTA? = null,
    @param:JsonProperty("imageDefinition") override val imageDefinition: ImageDefinition? = null,
    @param:JsonProperty("title") override val title: Text,
    @param:JsonProperty("subtitle") override val subtitle: Text? = null,
    @param:JsonProperty("minitext") override val minitext: Text? = null,
    @param:JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @param:JsonProperty("minitext2") val minitext2: Text? = null,
    @param:JsonProperty("selectedIndexForProgressIndicator") val selectedIndexForProgressIndicator: Int? = null,
    @param:JsonProperty("impressionTrackingAnalytics") override val impressionTrackingAnalytics: Map<String, String>? = null
) : ShowcaseCardItem(
    moduleId = moduleId,
    imageDefinition = imageDefinition,
    title = title,
    imageOrientation = ImageOrientation.RIGHT,
    impressionTrackingAnalytics = impressionTrackingAnalytics
) {

    // This is set the same for every instance and is not read from JSON, so no input changes the
    // template this card reports.
    override val templateType: CardItem.Template = CardItem.Template.DLR_PARK_RESERVATION_SHOWCASE_SMALL

    // Replaces the generated data-class equals and compares every content field plus the inherited
    // feature property but leaves out updatedAt.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or an object of any other class returns false here, so the cast below cannot
        // throw.
        if (javaClass != other?.javaClass) return false

        val otherItem = other as DLRParkReservationShowcaseSmallCardItem

        // updatedAt is ignored
        if (
            (moduleId != otherItem.moduleId) ||
            (dynamicModuleId != otherItem.dynamicModuleId) ||
            (sourceGroupId != otherItem.sourceGroupId) ||
            (moduleName != otherItem.moduleName) ||
            (primaryCta != otherItem.primaryCta) ||
            (secondaryCta != otherItem.secondaryCta) ||
            (moduleCta != otherItem.moduleCta) ||
            (title != otherItem.title) ||
            (subtitle != otherItem.subtitle) ||
            (minitext != otherItem.minitext) ||
            (minitext2 != otherItem.minitext2) ||
            (selectedIndexForProgressIndicator != otherItem.selectedIndexForProgressIndicator) ||
            (impressionTrackingAnalytics != otherItem.impressionTrackingAnalytics) ||
            (feature != otherItem.feature) ||
            (analyticsListValue != otherItem.analyticsListValue) ||
            (imageDefinition != otherItem.imageDefinition)
        ) {
            return false
        }
        return true
    }

    // Folds in the fields with the multiply-by-31 scheme. A null field adds 0, and overflow wraps
    // silently. Every field used here is also compared in equals, so equal cards always hash
    // alike.
    override fun hashCode(): Int {
        // For example, if moduleId hashes to 2 and dynamicModuleId hashes to 5, result becomes
        // 31*2+5 = 67 before sourceGroupId is folded in.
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
        result = 31 * result + (analyticsListValue?.hashCode() ?: 0)
        result = 31 * result + (minitext2?.hashCode() ?: 0)
        result = 31 * result + (selectedIndexForProgressIndicator?.hashCode() ?: 0)
        result = 31 * result + (impressionTrackingAnalytics?.hashCode() ?: 0)
        return result
    }

}
