package com.evtetec.wdpro.facility.model

import java.io.Serializable

/**
 * The dashboard onboarding module: its id, template, the app version it needs, analytics list
 * value, paging settings, hours between showings and its permission cards.
 */
data class DashboardOnBoardingModule(
    val id: String?,
    val templateId: String?,
    val minAppVersion: String?,
    val analyticsListValue: String?,
    val shouldAutoPaginate: Boolean,
    val isCloseButtonOnLastCard: Boolean,
    val hoursBetweenShowing: Int,
    val permissionCards: List<DashboardPermissionItem>
) : Serializable
