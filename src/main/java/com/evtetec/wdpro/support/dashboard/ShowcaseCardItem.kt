/*
 * Holds the shared fields of a showcase card on top of CardItem and defines value equality over
 * them. equals reads the open properties through subclass overrides. updatedAt defaults to the
 * construction time and is left out of equals, so two cards built moments apart from the same data
 * still compare equal.
 */
package com.evtetec.wdpro.support.dashboard

abstract class ShowcaseCardItem(
        override val moduleId : Module,
        override val moduleName : Text? = null,
        override val updatedAt : Long = System.currentTimeMillis(),
        override val analyticsListValue : String? = null,
        open val primaryCta : CTA? = null,
        open val secondaryCta : CTA? = null,
        open val moduleCta : CTA? = null,
        open val imageDefinition : ImageDefinition?,
        open val title: Text? = null,
        open val subtitle: Text? = null,
        open val minitext: Text? = null,
        open val imageOrientation : ImageOrientation,
        open val impressionTrackingAnalytics : Map<String, String>? = null,
        override val feature : Feature = Feature.DASHBOARD
) : CardItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Requires the exact same runtime class, so instances of two different subclasses never
        // match even with identical fields; a null other has a null class here and returns false.
        if (other?.javaClass != javaClass) return false

        other as ShowcaseCardItem

        // Each CTA has to match only when it is set on this item: if this.primaryCta is null and
        // other.primaryCta is not, that term is still true.
        return (moduleId == other.moduleId
                && dynamicModuleId == other.dynamicModuleId
                && sourceGroupId == other.sourceGroupId
                && moduleName == other.moduleName
                && feature == other.feature

                && (analyticsListValue == other.analyticsListValue)
                && (imageDefinition == other.imageDefinition)

                && (primaryCta == null || primaryCta == other.primaryCta)
                && (secondaryCta == null || secondaryCta == other.secondaryCta)
                && (moduleCta == null || moduleCta == other.moduleCta)

                && (title == other.title)
                && (subtitle == other.subtitle)
                && (minitext == other.minitext)

                && (imageOrientation == other.imageOrientation)
                && impressionTrackingAnalytics == other.impressionTrackingAnalytics)
    }

}
