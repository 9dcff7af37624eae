package com.evtetec.wdpro.facility.model

import java.io.Serializable

/**
 * A call to action of a dashboard, health-check, onboarding or sign-in module: the button text,
 * the analytics action it reports, its title, the deep link it opens, an optional icon glyph and
 * extra analytics data.
 */
data class CTA(
    val text: String?,
    val analyticsAction: String?,
    val title: String? = null,
    val deeplink: String? = null,
    val icon: String? = null,
    val data: Map<String, String>? = null
) : Serializable
