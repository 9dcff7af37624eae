/*
 * Builds two dashboard Sequence objects that describe permission prompts: one for push
 * notifications with fixed string resources, and one for location whose title and message come
 * from the facility config's location dialog. Both report false from shouldExecuteSequence.
 */
package com.evtetec.wdpro.park

import android.app.Activity
import android.content.Context
import com.evtetec.wdpro.commons.permissions.Permissions
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig
import com.evtetec.wdpro.park.dashboard.Sequence
import com.evtetec.wdpro.support.permissions.checkOrRequestPermission

class PermissionsModule {

    fun providesPushNotificationsMessage(): Sequence = object : Sequence {
        override fun dialogTitle(context: Context) = context.getString(R.string.dialog_push_notification_title)

        override fun dialogMessage(context: Context) = context.getString(R.string.dialog_push_notification_message)

        override fun shouldExecuteSequence(): Boolean = false
    }

    fun providesLocationPermissionsMessage(
        facilityConfig: FacilityConfig,
        context: Context
    ): Sequence = object : Sequence {
        // Falls back to an empty string when the config has no dialog for LOCATION; dialogMessage
        // below does the same.
        override fun dialogTitle(context: Context) = facilityConfig
            .getPermissionsDialogs(context)
            .getDialogForPermission(Permissions.LOCATION)?.title ?: ""

        override fun dialogMessage(context: Context) = facilityConfig
            .getPermissionsDialogs(context)
            .getDialogForPermission(Permissions.LOCATION)?.message ?: ""

        // Needs an Activity because the permission request is issued from one; request code 2000
        // identifies the result, and any other Context is rejected with an exception.
        override fun executeAction(context: Context) {
            if (context is Activity) {
                context.checkOrRequestPermission(
                    2000,
                    null,
                    Permissions.LOCATION
                )
            } else {
                throw IllegalArgumentException("context should be an Activity")
            }
        }

        override fun shouldExecuteSequence(): Boolean = false
    }
}
