/*
 * A card item built by Jackson from JSON, holding text, images, gradients, calls to action and a
 * card type. Equality and hashing are written by hand so that two items differing only in
 * playAnimation still match. sectionFooter is a var that does count in both, so changing it on an
 * item stored in a hash-based collection changes its hash and can make the item unfindable there.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Objects

/**
 * Because the class is final and overrides equals and hashCode, the copy, componentN and toString
 * functions the compiler generates still cover every property, including playAnimation.
 */
data class RecommenderCellCardItem
/**
 * Jackson calls this constructor, matching each parameter to the JSON key in its annotation.
 * title, minAppVersion and cardType are non-nullable and have no default, so a usable payload must
 * provide them.
 */
@JsonCreator
constructor(
    @param:JsonProperty("header") val header: String? = null,
    @param:JsonProperty("headerIcon") val headerIcon: String? = null,
    @param:JsonProperty("title") val title: String,
    @param:JsonProperty("subtitle") val subtitle: String? = null,
    @param:JsonProperty("description") val description: List<DescriptionDef>? = null,
    @param:JsonProperty("bullets") val bullets: List<String>? = null,
    @param:JsonProperty("footerList") val footerList: List<RecommendarCardFooter>? = null,
    @param:JsonProperty("backgroundGradientStart") val backgroundGradientStart: String? = null,
    @param:JsonProperty("backgroundGradientEnd") val backgroundGradientEnd: String? = null,
    @param:JsonProperty("barGradientColors") val barGradientColors: List<String>? = null,
    @param:JsonProperty("backgroundImage") val backgroundImage: ImageDefinition? = null,
    @param:JsonProperty("thumbnail") val thumbnail: ImageDefinition? = null,
    @param:JsonProperty("bigMedia") val bigMedia: ImageDefinition? = null,
    @param:JsonProperty("bigMediaRatio") val bigMediaRatio: Float? = null,
    @param:JsonProperty("bigMediaPosition") val bigMediaPosition: BigMediaPosition? = null,
    @param:JsonProperty("primaryCta") val primaryCta: CTA? = null,
    @param:JsonProperty("secondaryCta") val secondaryCta: CTA? = null,
    @param:JsonProperty("minAppVersion") val minAppVersion: String,
    @param:JsonProperty("moduleCTA") val moduleCTA: CTA? = null,
    @param:JsonProperty("sectionTitle") val sectionTitle: String? = null,
    @param:JsonProperty("analyticsListValue") val analyticsListValue: String? = null,
    @param:JsonProperty("cardType") val cardType: RecommenderCardType,
    @param:JsonProperty("sectionTitleAccessibility") val sectionTitleAccessibility: String? = null,
    @param:JsonProperty("planAccessibility") val planAccessibility: String? = null,
    @param:JsonProperty("dynamicModuleId") val dynamicModuleId: String? = null,
    @param:JsonProperty("playAnimation") var playAnimation: Boolean = true,
    @param:JsonProperty("sectionFooter") var sectionFooter: RecommendarCardIconText? = null
) {

    // playAnimation is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match rather than an is check; a null other also fails here, because its
        // javaClass is null.
        if (other?.javaClass != RecommenderCellCardItem::class.java) return false
        // Smart cast, so the comparisons below can read the other item's properties directly.
        other as RecommenderCellCardItem
        // Each == calls equals on nullable values, so lists compare element by element.
        // bigMediaRatio compares as a boxed Float, so NaN equals NaN but 0.0f and -0.0f do not
        // match.
        return header == other.header && headerIcon == other.headerIcon && title == other.title &&
            subtitle == other.subtitle && description == other.description &&
            bullets == other.bullets && footerList == other.footerList &&
            backgroundGradientStart == other.backgroundGradientStart &&
            backgroundGradientEnd == other.backgroundGradientEnd &&
            barGradientColors == other.barGradientColors && backgroundImage == other.backgroundImage &&
            thumbnail == other.thumbnail && bigMedia == other.bigMedia &&
            bigMediaRatio == other.bigMediaRatio && bigMediaPosition == other.bigMediaPosition &&
            primaryCta == other.primaryCta && secondaryCta == other.secondaryCta &&
            minAppVersion == other.minAppVersion && moduleCTA == other.moduleCTA &&
            sectionTitle == other.sectionTitle && analyticsListValue == other.analyticsListValue &&
            cardType == other.cardType && sectionTitleAccessibility == other.sectionTitleAccessibility &&
            planAccessibility == other.planAccessibility && dynamicModuleId == other.dynamicModuleId &&
            sectionFooter == other.sectionFooter
    }

    // Hashes the same 26 properties that equals compares, so equal items always get equal hashes.
    // For example, two items that differ only in playAnimation (true versus false) are equal and
    // hash the same.
    override fun hashCode(): Int = Objects.hash(
        header, headerIcon, title, subtitle, description, bullets, footerList,
        backgroundGradientStart, backgroundGradientEnd, barGradientColors, backgroundImage,
        thumbnail, bigMedia, bigMediaRatio, bigMediaPosition, primaryCta, secondaryCta,
        minAppVersion, moduleCTA, sectionTitle, analyticsListValue, cardType,
        sectionTitleAccessibility, planAccessibility, dynamicModuleId, sectionFooter
    )
}
