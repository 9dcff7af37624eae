/*
 * Holds the data for one hub facility card on the dashboard as an immutable value that Jackson
 * builds from JSON through the annotated constructor, mapping each property by its JSON name. It
 * extends CardItem, and the overridden fields fill that base contract, while the rest carry
 * display content: text, colors as hex strings, images, calls to action, wait-time details and
 * facility identifiers.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * In a Kotlin call, defaults are evaluated left to right, so dynamicModuleId uses whatever
 * moduleId was passed; with the default module, it becomes CardItem.Module.HUB_FACILITY.id. The
 * default updatedAt is the clock time when each instance is built, so two cards built without it
 * can differ. Every display field left out stays null.
 */
data class HubFacilityCardItem @JsonCreator constructor(
        @JsonProperty("moduleId") override val moduleId: CardItem.Module = CardItem.Module.HUB_FACILITY,
        @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
        @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
        @JsonProperty("moduleName") override val moduleName: Text? = null,
        @JsonProperty("updatedAt") override val updatedAt: Long = System.currentTimeMillis(),
        @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
        @JsonProperty("entityType") val entityType: Text? = null,
        @JsonProperty("entityTypeIcon") val entityTypeIcon: String? = null,
        @JsonProperty("entityTypeIconColorHex") val entityTypeIconColorHex: String? = null,
        @JsonProperty("title") val title: Text? = null,
        @JsonProperty("subtitle") val subtitle: Text? = null,
        @JsonProperty("primaryCta") val primaryCta: CTA? = null,
        @JsonProperty("secondaryCta") val secondaryCta: CTA? = null,
        @JsonProperty("moduleCta") val moduleCta: CTA? = null,
        @JsonProperty("designElement") val designElement: String? = null,
        @JsonProperty("designElementColorHex") val designElementColorHex: String? = null,
        @JsonProperty("statusBarText") val statusBarText: Text? = null,
        @JsonProperty("statusBarColorHex") val statusBarColorHex: String? = null,
        @JsonProperty("topImage") val topImage: ImageDefinition? = null,
        @JsonProperty("bottomImage") val bottomImage: ImageDefinition? = null,
        @JsonProperty("fullImage") val fullImage: ImageDefinition? = null,
        @JsonProperty("defaultMinWait") val defaultMinWait: Text? = null,
        @JsonProperty("waitTime") val waitTime: Text? = null,
        @JsonProperty("waitTimeDescription") val waitTimeDescription: Text? = null,
        @JsonProperty("waitTimeBackgroundColorHex") val waitTimeBackgroundColorHex: String? = null,
        @JsonProperty("facetId") val facetId: String? = null,
        @JsonProperty("facilityId") val facilityId: String? = null,
        @JsonProperty("backgroundColorHex") val backgroundColorHex: String? = null,
        @JsonProperty("feature") override val feature: CardItem.Feature = CardItem.Feature.HUB,
        @JsonProperty("templateType") override val templateType: CardItem.Template = CardItem.Template.HUB_FACILITY
) : CardItem()
