package com.evtetec.wdpro.park.dashboard.module.onboarding

/**
 * Model holding the onboarding permission card data.
 */

data class CardModel(
    private val id: String,
    val minAppVersion: String,
    val analyticsListValue: String?,
    val shouldAutoPaginate: Boolean,
    val closeButtonOnLastCard: Boolean,
    val hoursBetweenShowing: Int,
    val items: List<PermissionModel>
)
