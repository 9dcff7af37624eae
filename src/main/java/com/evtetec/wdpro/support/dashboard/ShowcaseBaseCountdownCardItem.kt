/*
 * Holds a countdown dashboard card built from JSON by Jackson, where each constructor parameter
 * maps one JSON key to a property and Kotlin defaults cover keys a caller leaves out. Beside the
 * inherited card fields, it carries a second set of "after" images, CTAs and title, an event start
 * time in epoch milliseconds, day/hour/minute/second labels and digit settings. Only moduleId,
 * moduleName, imageDefinition, title and imageOrientation are passed up to ShowcaseCardItem; the
 * other overrides are redeclared here.
 */
package com.evtetec.wdpro.support.dashboard

import com.evtetec.wdpro.support.dashboard.countdown.CountdownDigits
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * imageDefinition is the only parameter besides moduleId with no default, so Kotlin callers must
 * always supply it, even as null. dynamicModuleId falls back to moduleId.id. eventStartDate
 * defaults to System.currentTimeMillis() taken at construction, so two cards built a moment apart
 * without it differ in that field and therefore fail data-class equals. labelTextColorHex defaults
 * to an empty string rather than null, so a null check alone does not detect that it was left out.
 */
data class ShowcaseBaseCountdownCardItem @JsonCreator constructor(

        @param:JsonProperty("moduleId")
        override val moduleId: CardItem.Module,
        @param:JsonProperty("dynamicModuleId")
        override val dynamicModuleId: String = moduleId.id,
        @param:JsonProperty("sourceGroupId")
        override val sourceGroupId: String? = null,
        @param:JsonProperty("moduleName")
        override val moduleName: Text? = null,
        @param:JsonProperty("primaryCta")
        override val primaryCta: CTA? = null,
        @param:JsonProperty("secondaryCta")
        override val secondaryCta: CTA? = null,
        @param:JsonProperty("moduleCta")
        override val moduleCta: CTA? = null,
        @param:JsonProperty("imageDefinition")
        override val imageDefinition: ImageDefinition?,
        @param:JsonProperty("title")
        override val title: Text? = null,
        @param:JsonProperty("subtitle")
        override val subtitle: Text? = null,
        @param:JsonProperty("minitext")
        override val minitext: Text? = null,
        @param:JsonProperty("imageOrientation")
        override val imageOrientation: ImageOrientation = ImageOrientation.TOP,
        @param:JsonProperty("impressionTrackingAnalytics")
        override val impressionTrackingAnalytics: Map<String, String>? = null,
        @param:JsonProperty("feature")
        override val feature: CardItem.Feature = CardItem.Feature.DASHBOARD,
        @param:JsonProperty("analyticsListValue")
        override val analyticsListValue: String? = null,

        @param:JsonProperty("eventStartDate")
        val eventStartDate: Long? = System.currentTimeMillis(),

        @param:JsonProperty("beforeImage")
        val beforeImage: ImageDefinition? = null,
        @param:JsonProperty("afterImage")
        val afterImage: ImageDefinition? = null,

        @param:JsonProperty("afterPrimaryCta")
        val afterPrimaryCta: CTA? = null,
        @param:JsonProperty("afterSecondaryCta")
        val afterSecondaryCta: CTA? = null,
        @param:JsonProperty("afterModuleCta")
        val afterModuleCta: CTA? = null,
        @param:JsonProperty("afterTitle")
        val afterTitle: Text? = null,

        @param:JsonProperty("days")
        val days: Text? = null,
        @param:JsonProperty("hours")
        val hours: Text? = null,
        @param:JsonProperty("minutes")
        val minutes: Text? = null,
        @param:JsonProperty("seconds")
        val seconds: Text? = null,

        @param:JsonProperty("beforeImageAccessibility")
        val beforeImageAccessibility: Text? = null,
        @param:JsonProperty("afterImageAccessibility")
        val afterImageAccessibility: Text? = null,

        @param:JsonProperty("digits")
        val digits: CountdownDigits? = null,

        @param:JsonProperty("labelTextColorHex")
        val labelTextColorHex: String? = ""
) : ShowcaseCardItem(moduleId,moduleName,imageDefinition = imageDefinition,title = title,imageOrientation = imageOrientation) {
    // Declared in the body rather than the constructor, so it is fixed to COUNTDOWN for every
    // instance and is not part of the generated equals, hashCode, copy or componentN.
    override val templateType: CardItem.Template = CardItem.Template.COUNTDOWN
}
