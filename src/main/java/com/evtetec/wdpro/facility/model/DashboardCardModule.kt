package com.evtetec.wdpro.facility.model

import java.io.Serializable

/**
 * A dashboard status card (health check and eligibility cards): its id and minimum app version,
 * analytics list value, expiration time, two CTAs, an image and a title/body text pair per status
 * key ("confirmedImage", "deniedImage" ...), the resorts it is enabled for, and whether its actions
 * hide once reviewed. Screens read the status images and copies and the CTAs under their shorter
 * names below.
 */
data class DashboardCardModule(
    val closeEligibilityId: String?,
    val closeMinAppVersion: String?,
    val closeAnalyticsListValue: String?,
    val closeTimerReleaseDate: String?,
    val closeEligibilitySuccessScreen: String?,
    val primaryCTA: CTA?,
    val secondaryCTA: CTA?,
    val mobileThumbnailUrlMap: Map<String, MobileThumbnailUrl?>?,
    val cardsText: Map<String, List<String?>?>?,
    val resortEnabled: List<String>?,
    val hideActionsIfReviewed: Boolean?
) : Serializable {

    val analyticsListValue: String?
        get() = closeAnalyticsListValue

    val expirationTime: String?
        get() = closeTimerReleaseDate

    val primaryCta: CTA?
        get() = primaryCTA

    val secondaryCta: CTA?
        get() = secondaryCTA

    val statusImages: Map<String, MobileThumbnailUrl?>?
        get() = mobileThumbnailUrlMap

    val statusCopies: Map<String, List<String?>?>?
        get() = cardsText
}
