package com.evtetec.wdpro.facility.model

import java.io.Serializable

/**
 * The know-before-you-go screen: its HTML content, header title, header section and the health
 * status card.
 */
data class HealthGuidelines(
    val htmlContent: String?,
    val headerTitle: String?,
    val headerSection: HealthGuidelinesHeader?,
    val cardSection: DashboardCardModule?
) : Serializable
