package com.evtetec.wdpro.facility.model

import java.io.Serializable

/**
 * A call to action of a dashboard or health-check module: the button text, the deep link it opens,
 * the title and URL of the link, an optional icon glyph and the analytics action it reports.
 */
data class CTA(
    val text: String?,
    val deeplink: String?,
    val title: String? = null,
    val url: String? = null,
    val icon: String? = null,
    val analyticsAction: String? = null
) : Serializable
