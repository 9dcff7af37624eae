package com.evtetec.wdpro.facility.model

import java.io.Serializable

/**
 * The texts and buttons of a permission card for one guest state (permission not yet given,
 * given ...).
 */
data class PermissionCardGuestStage(
    val stageId: String?,
    val title: String?,
    val subTitle: String?,
    val titleAccessibility: String?,
    val subTitleAccessibility: String?,
    val uncompletedCTA: CTA?,
    val completedCTA: CTA?,
    val subTitleCTA: CTA? = null
) : Serializable
