/*
 * Holds the data for one home-screen banner card, built by Jackson through the annotated
 * constructor from JSON keys of the same names. Every field except moduleId is optional. The
 * template type is always HOME_SCREEN_BANNER, and feature defaults to DASHBOARD. The background is
 * polymorphic: the nested Background type picks its subclass from a type name found inside the
 * background object.
 */
package com.evtetec.wdpro.support.dashboard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

data class HomeScreenBannerCardItem @JsonCreator constructor(
    @JsonProperty("moduleId") override val moduleId: CardItem.Module,
    @JsonProperty("dynamicModuleId") override val dynamicModuleId: String = moduleId.id,
    @JsonProperty("sourceGroupId") override val sourceGroupId: String? = null,
    @JsonProperty("moduleName") override val moduleName: Text? = null,
    @JsonProperty("analyticsListValue") override val analyticsListValue: String? = null,
    @JsonProperty("title") val title: Text? = null,
    @JsonProperty("subtitle") val subtitle: Text? = null,
    @JsonProperty("time") val time: Text? = null,
    @JsonProperty("background") val background: Background? = null,
    @JsonProperty("iconImageDefinition") val iconImageDefinition: ImageDefinition? = null,
    @JsonProperty("primaryCta") val primaryCta: CTA? = null,
    @JsonProperty("secondaryCta") val secondaryCta: CTA? = null,
    @JsonProperty("moduleCta") val moduleCta: CTA? = null,
    @JsonProperty("impressionTrackingAnalytics") val impressionTrackingAnalytics: Map<String, String?>? = null,
    @JsonProperty("feature") override val feature: CardItem.Feature = CardItem.Feature.DASHBOARD
) : CardItem() {

    /**
     * Set when the object is built, not read from JSON. Because it is declared in the body, it is
     * left out of equals, hashCode and copy parameters, and each copy() gets a fresh timestamp.
     */
    final override val updatedAt: Long = System.currentTimeMillis()
    final override val templateType: Template = Template.HOME_SCREEN_BANNER

    /**
     * The type name is read from a key called "background" inside the background object itself, as
     * in {"background":"solid_background","backgroundColor":...}.
     */
    @JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "background"
    )
    @JsonSubTypes(
        value = [
            JsonSubTypes.Type(value = Background.ImageBackground::class, name = "image_background"),
            JsonSubTypes.Type(value = Background.GradientBackground::class, name = "gradient_background"),
            JsonSubTypes.Type(value = Background.SolidBackground::class, name = "solid_background")
        ]
    )
    /**
     * All variants carry backgroundImage, so callers can read an image without checking which
     * subclass they have.
     */
    sealed class Background @JsonCreator constructor(
        @JsonProperty("backgroundImage") open val backgroundImage: ImageDefinition?
    ) {
        data class ImageBackground(
            @JsonProperty("backgroundImage") override val backgroundImage: ImageDefinition? = null,
        ) : Background(backgroundImage = backgroundImage)

        /**
         * Gradient colours stay raw strings here and are not parsed or checked.
         */
        data class GradientBackground(
            @JsonProperty("backgroundImage") override val backgroundImage: ImageDefinition? = null,
            @JsonProperty("backgroundGradientStart") val backgroundGradientStart: String? = null,
            @JsonProperty("backgroundGradientEnd") val backgroundGradientEnd: String? = null
        ) : Background(backgroundImage = backgroundImage)

        data class SolidBackground(
            @JsonProperty("backgroundImage") override val backgroundImage: ImageDefinition? = null,
            @JsonProperty("backgroundColor") val backgroundColor: String? = null
        ) : Background(backgroundImage = backgroundImage)
    }

}
