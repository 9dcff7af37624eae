/*
 * Holds one dashboard offer ready for display: required texts, two call-to-action buttons with
 * deep links and analytics, images, template type and an impression-tracking offer-id map.
 */
package com.evtetec.wdpro.park.dashboard.manager

import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text

data class LobOfferModel(
    val moduleName: Text,
    val title: Text,
    val subtitle: Text?,
    val primaryCta: CTA,
    val moduleCta: CTA,
    val image: ImageDefinition,
    val backgroundImage: ImageDefinition?,
    val templateType: String,
    val analyticsListValue: String?,
    val impressionTrackingAnalytics: Map<String, String?>?
)
