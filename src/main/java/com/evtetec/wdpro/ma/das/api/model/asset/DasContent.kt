/*
 * Content variants: a facility detail entry with icon, titles, bold and accessibility text, a
 * navigation target and analytics, or a facility list that carries only analytics.
 */
package com.evtetec.wdpro.ma.das.api.model.asset

import com.evtetec.wdpro.valdelio.NavigationEntry

sealed class DasContent {
    data class FacilityDetails(
        val icon: String,
        val title: String,
        val titleBold: Boolean,
        val titleAccessibility: String,
        val subtitle: String,
        val subtitleBold: Boolean,
        val subtitleAccessibility: String,
        val deeplink: NavigationEntry<*>,
        val ctaAnalytics: String,
        val ctaAnalyticsContext: Map<String, String>
    ) : DasContent() {
        companion object {
            /**
             * Compile-time constant, so this brace-wrapped literal is inlined wherever it is
             * referenced.
             */
            const val RETURN_TIME = "{returnTime}"
        }
    }
    /**
     * Has no display fields, only the call-to-action analytics name and its context map.
     */
    data class FacilityList(
        val ctaAnalytics: String,
        val ctaAnalyticsContext: Map<String, String>
    ) : DasContent()
}
