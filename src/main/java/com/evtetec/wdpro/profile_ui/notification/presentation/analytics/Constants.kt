/*
 * Analytics action name constant for editing push notification preferences.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.analytics

object Constants {
    object Action {
        const val EDIT_PUSH_NOTIFICATION_PREFERENCES = "MobileDeviceNotifications"
    }
}
