/*
 * Carries out the special action urls of permission flow steps, such as "camera" or "bluetooth",
 * by calling the matching permission helper. It also reports whether an action's permission is
 * already granted. performAction first sends a permanently denied permission to the app's system
 * settings screen. Otherwise it dispatches on the url and returns false only for urls it does not
 * recognise. isActionSatisfied checks the same set of urls and returns false for any other string.
 */
package app.zalnotix

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.permissions2.BluetoothPermissionPrompt
import app.permissions2.LocationPermissionHelper
import app.permissions2.LocationPermissionPrompt
import app.permissions2.NotificationPermissionPrompt
import app.permissions2.OverridePermissionPrompt
import permission.Permission.CAMERA
import permission.Permission.MICROPHONE
import permission.Permission.STORAGE
import permission.PermissionHost

/**
 * A class to perform the special "settings" action urls of the permission flows.
 * For example, "bluetooth".
 */
open class PermissionSettingsRouter(
    private val context: Context,
    private val permissionsUtil: LocationPermissionHelper,
    private val locationSettings: LocationPermissionPrompt,
    private val bluetoothSettingsHelper: BluetoothPermissionPrompt,
    private val notificationsSettingsHelper: NotificationPermissionPrompt,
    private val overrideSettingsHelper: OverridePermissionPrompt
) {
    /**
     * Only the camera and notifications urls have constants; the other urls appear as literals in
     * both methods.
     */
    companion object {
        const val ACTION_URL_CAMERA = "camera"
        const val ACTION_URL_NOTIFICATIONS = "notifications"
    }

    /**
     * Opens the app-details settings screen for this package. FLAG_ACTIVITY_NEW_TASK lets the host
     * context start the activity even when it is not an Activity.
     */
    private fun openAppSettings(context: Context) {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.fromParts("package", context.packageName, null)
        }.also {
            context.startActivity(it)
        }
    }

    /**
     * When isDeniedPermanently is true, the url is not inspected at all, so even an unknown url
     * returns true after opening settings.
     */
    open fun performAction(actionUrl: String, launcher: PermissionHost, isDeniedPermanently: Boolean): Boolean {
        if (isDeniedPermanently) {
            openAppSettings(launcher.getHostContext())
            return true
        }
        when (actionUrl) {
            ACTION_URL_CAMERA -> {
                permissionsUtil.requestPermissionFromTarget(launcher, CAMERA)
                return true
            }
            ACTION_URL_NOTIFICATIONS -> {
                notificationsSettingsHelper.request(launcher)
                return true
            }
            "microphone" -> {
                permissionsUtil.requestPermissionFromTarget(launcher, MICROPHONE)
                return true
            }
            "location" -> {
                locationSettings.request(launcher)
                return true
            }
            "bluetooth" -> {
                // Bluetooth is requested only when the helper decides it is needed, yet the action
                // still counts as handled.
                bluetoothSettingsHelper.requestIfNeeded(launcher)
                return true
            }
            "override" -> {
                overrideSettingsHelper.request()
                return true
            }
            "photos" -> {
                // On Android 13 (TIRAMISU) and later, no storage request is made but true is still
                // returned. isActionSatisfied treats "photos" as satisfied on those versions.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    permissionsUtil.requestPermissionFromTarget(launcher, STORAGE)
                }
                return true
            }
        }
        return false
    }

    /**
     * Notifications, bluetooth and override count as satisfied when their helper reports no
     * remaining action, meaning it returns null.
     */
    open fun isActionSatisfied(actionUrl: String) = when (actionUrl) {
        ACTION_URL_CAMERA -> permissionsUtil.hasPermission(context, CAMERA)
        ACTION_URL_NOTIFICATIONS -> notificationsSettingsHelper.getRequiredAction() == null
        "microphone" -> permissionsUtil.hasPermission(context, MICROPHONE)
        "location" -> locationSettings.hasLocationAccess(context)
        "bluetooth" -> bluetoothSettingsHelper.nextAction() == null
        "override" -> overrideSettingsHelper.getNextActionOverride() == null
        "photos" -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            permissionsUtil.hasPermission(context, STORAGE)
        else -> false
    }

}
