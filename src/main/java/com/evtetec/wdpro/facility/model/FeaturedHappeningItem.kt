package com.evtetec.wdpro.facility.model

import java.io.Serializable

/**
 * A card of the featured-happenings carousel: the app version it needs, the facility it shows (if
 * any), its title and subtitle, the links of the card and its two buttons, and its image.
 */
data class FeaturedHappeningItem(
    val minAppVersion: String?,
    val facilityId: String?,
    val title: String?,
    val subtitle: String?,
    val cardCTA: CardCTA?,
    val primaryCTA: CardCTA?,
    val secondaryCTA: CardCTA?,
    val imageUrl: String?
) : Serializable
