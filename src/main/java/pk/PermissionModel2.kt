/*
 * Holds the strings and values that one permission view is built from, with optional subtitle
 * call-to-action fields and an optional mutable map of service response values. As a data class it
 * gets equals, hashCode and copy over all fifteen constructor properties, and only toString is
 * written by hand.
 */
package pk

import onboarding2.GuestStageText

/**
 * This data class represents the json models of the strings
 * and the values needed by permission view in case of service response.
 */
data class PermissionModel2(

        val id: String,
        val startGradient: String,
        val endGradient: String,
        val imageRef: String,
        val imagePlaceholder : String,
        val imageAccessibility: String,
        val subtitleCtaUrl: String?,
        val subtitleCtaIcon: String?,
        val subtitleCtaAnalytics: String?,
        val primaryCtaUrl: String,
        val primaryCtaCompletedIcon: String,
        val primaryCtaAnalytics: String,
        val secondaryCtaAnalytics: String,
        val itemGuestStage: List<GuestStageText>,
        val serviceResponseValues: MutableMap<String, String>?

){
    /**
     * The text is labelled PermissionModel rather than the class name, so searches in logs must
     * use that label.
     */
    override fun toString(): String {
        // Prints every property in declaration order. Null optional fields appear as "null", and
        // the guest stage list and response map print their full contents through their own
        // toString.
        return "PermissionModel(id=$id, startGradient=$startGradient, endGradient=$endGradient, imageRef=$imageRef, imagePlaceholder=$imagePlaceholder, imageAccessibility=$imageAccessibility, subtitleCtaUrl=$subtitleCtaUrl, subtitleCtaIcon=$subtitleCtaIcon, subtitleCtaAnalytics=$subtitleCtaAnalytics, primaryCtaUrl=$primaryCtaUrl, primaryCtaCompletedIcon=$primaryCtaCompletedIcon, primaryCtaAnalytics=$primaryCtaAnalytics, secondaryCtaAnalytics=$secondaryCtaAnalytics, itemGuestStage=$itemGuestStage, serviceResponseValues=$serviceResponseValues)"
    }
}
