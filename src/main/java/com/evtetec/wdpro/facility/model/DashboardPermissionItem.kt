package com.evtetec.wdpro.facility.model

import java.io.Serializable

/**
 * A permission card of the dashboard onboarding module: its id, image, background gradient, the
 * systems it is shown on ("All", "Android" ...), the app version it needs, the service response
 * value that analytics report for each state ("completed", "incomplete"), and its texts per guest state.
 */
data class DashboardPermissionItem(
    val id: String?,
    val imageAccessibility: String?,
    val imagePlaceholder: String?,
    val imageUrl: String?,
    val startBackgroundColor: String?,
    val endBackgroundColor: String?,
    val osEnabled: String?,
    val minAppVersion: String?,
    val serviceResponses: MutableMap<String, String>?,
    val permissionCardGuestStages: List<PermissionCardGuestStage>
) : Serializable {

    /**
     * A card without service responses.
     */
    constructor(
        id: String?, imageAccessibility: String?, imagePlaceholder: String?, imageUrl: String?,
        startBackgroundColor: String?, endBackgroundColor: String?, osEnabled: String?,
        minAppVersion: String?, permissionCardGuestStages: List<PermissionCardGuestStage>
    ) : this(id, imageAccessibility, imagePlaceholder, imageUrl, startBackgroundColor,
        endBackgroundColor, osEnabled, minAppVersion, null, permissionCardGuestStages)
}
