package com.evtetec.wdpro.facility.model

import java.io.Serializable

/**
 * A link of a dashboard card, built from the card document's deep links: the link itself (href),
 * its id ("cardcta", "primaryCta" ...), its title and analytics id. Cards read the title as the
 * button text and the href as the deep link to open.
 */
data class CardCTA(
    val icon: String? = null,
    val href: String?,
    val id: String?,
    val title: String?,
    val analyticsId: String? = null
) : Serializable {

    val text: String?
        get() = title

    val deeplink: String?
        get() = href
}
