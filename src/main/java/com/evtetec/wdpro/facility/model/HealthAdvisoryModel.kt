package com.evtetec.wdpro.facility.model

import java.io.Serializable

/**
 * The health advisory screen: its HTML content and header, the confirm and deny buttons, whether
 * the buttons hide once the guest answered, and the ids the answers are recorded under.
 */
data class HealthAdvisoryModel(
    val htmlContent: String?,
    val headerTitle: String?,
    val confirmCTA: CTA?,
    val unConfirmCTA: CTA?,
    val hideActionsIfReviewed: Boolean?,
    val confirmedId: String?,
    val unconfirmedId: String?
) : Serializable
