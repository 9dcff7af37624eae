/*
 * Adapts permission-result callbacks for the optional listener: denials and grants are forwarded
 * unchanged, and a permanent denial may also raise the default dialog. That dialog's positive
 * button opens the app's settings, and its negative button reports a plain denial.
 */
package app.permissions2

import android.content.Context
import permission.Permission
import permission.PermissionActions
import permissionui.R
import settings.openAppSettings

internal class DialogPermissionListener(
    private val permissionsListener: PermissionsListener?,
    private val context: Context?,
    private val permissionsDialogs: PermissionDialogs
) : PermissionActions {
    override fun denied(permission: Permission) {
        permissionsListener?.denied(permission)
    }

    override fun deniedPermanently(permission: Permission) {
        permissionsListener?.deniedPermanently(permission)
        // The dialog appears only when there is a context, the dialogs allow the default one, and
        // a config is returned for this permission. Otherwise only deniedPermanently reaches the
        // listener. After a negative tap, the listener also gets denied.
        if (context != null && permissionsDialogs.shouldShowDefaultDialog) {
            permissionsDialogs.getDefaultDialog(permission)?.let { dialog ->
                showPermissionsDialog(
                    context,
                    dialog,
                    R.string.permissions_denied_alert_button_positive,
                    object : RationaleCallbacks {
                        override fun onDismiss() {
                            permissionsListener?.denied(permission)
                        }

                        override fun onComplete() {
                            openAppSettings(context)
                        }
                    },
                    R.string.permissions_denied_alert_button_negative
                )
            }
        }
    }

    override fun granted(permission: Permission) {
        permissionsListener?.granted(permission)
    }
}
