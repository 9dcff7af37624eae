/*
 * Adapts the commons PermissionActions callbacks to an optional PermissionsListener and forwards
 * each outcome unchanged. On a permanent denial it can also show the stored default dialog. That
 * dialog's positive button opens the app settings, and its negative button reports the permission
 * to the listener as denied.
 */
package com.evtetec.wdpro.support.permissions

import android.content.Context

import com.evtetec.wdpro.commons.permissions.PermissionActions
import com.evtetec.wdpro.commons.permissions.Permissions
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.util.ActivityUtil

internal class ProcessPermissionActions(
    private val permissionsListener: PermissionsListener?,
    private val context: Context?,
    private val permissionsDialogs: PermissionsDialogs
) : PermissionActions {
    override fun denied(permission: Permissions) {
        permissionsListener?.denied(permission)
    }

    override fun deniedPermanently(permission: Permissions) {
        permissionsListener?.deniedPermanently(permission)

        // The dialog appears only with a non-null context, shouldShowDefaultDialog set, and a
        // default config registered for this permission; otherwise the listener call above is the
        // only effect.
        if (context != null && permissionsDialogs.shouldShowDefaultDialog) {
            permissionsDialogs.getDefaultDialogForPermission(permission)?.run {
                showPermissionDialog(
                    context,
                    this,
                    R.string.permissions_denied_alert_button_positive,
                    object :
                        PermissionsDialogActions {
                        override fun positiveAction() {
                            ActivityUtil.openAppSettings(context)
                        }

                        override fun negativeAction() {
                            permissionsListener?.denied(permission)
                        }
                    }, R.string.permissions_denied_alert_button_negative
                )
            }
        }
    }

    override fun granted(permission: Permissions) {
        permissionsListener?.granted(permission)
    }
}
