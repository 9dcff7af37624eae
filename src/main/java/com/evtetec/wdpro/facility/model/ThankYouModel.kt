package com.evtetec.wdpro.facility.model

import java.io.Serializable

/**
 * The health-check thank-you screen: header, the title and HTML body shown after the guest
 * confirmed or denied, the matching images and the button.
 */
data class ThankYouModel(
    val headerTitle: String?,
    val statusConfirmedBody: String?,
    val statusConfirmedTitle: String?,
    val statusDeniedBody: String?,
    val statusDeniedTitle: String?,
    val confirmedImage: MobileThumbnailUrl?,
    val unconfirmedImage: MobileThumbnailUrl?,
    val cta: CTA?
) : Serializable
