/*
 * Handles a runtime permission the user has not granted: it records in the SDK permission model
 * whether the denial is permanent, remembers per brand whether the permission dialog may be shown,
 * and for a permanent denial can offer a dialog that opens the app's system settings. Request code
 * 2 is treated as camera and 3 as audio recording; other codes save nothing and show no dialog.
 */
package ui.messaging

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.consumer.ConsumerPreferences
import app.errors.ErrorCode
import app.logging.MessagingLogger
import app.messaging.R
import com.evtetec.wdpro.commons.permissions.Permissions as PermissionType
import app.sdk.SdkInstance

/**
 * A null permissionType returns before any state changes. When Android would show a rationale, the
 * denial is recorded as not permanent and, if a dialog was expected, the stored dialog status is
 * set to false; otherwise the denial is recorded as permanent, and either the settings dialog is
 * shown or, when no dialog was expected, the stored status is set to true.
 */
fun handleNotGrantedPermission(brandId: String, requestCode: Int, permission: String, permissionType: PermissionType?, shouldDisplayPermissionDialog: Boolean, activity: Activity) {
    MessagingLogger.instance.debug("PermissionUtils", "handleNotGrantedPermission= $brandId requestCode= $requestCode permission =$permission permissionType= $permissionType shouldDisplayPermissionDialog= $shouldDisplayPermissionDialog")
    if (permissionType == null) {
        MessagingLogger.instance.warn("PermissionUtils", "handleNotGrantedPermission: permissionType was not set")
        return
    }
    try {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            MessagingLogger.instance.debug("PermissionUtils", "User pressed deny button without checking 'Don't ask again' box")
            SdkInstance.getInstance().conversationContext().permissionModel.updatePermission(permissionType, false)
            if (shouldDisplayPermissionDialog) {
                setPermissionDialogDisplayStatus(requestCode, false, brandId)
            }
        } else {
            MessagingLogger.instance.debug("PermissionUtils", "User pressed 'deny' with flag 'do not show this again' or just pressed to access the gallery anytime afterwards")
            SdkInstance.getInstance().conversationContext().permissionModel.updatePermission(permissionType, true)
            // Read again through the Activity method; when it is false and a dialog is expected,
            // the user is pointed to settings.
            val showRationale = activity.shouldShowRequestPermissionRationale(permission)
            MessagingLogger.instance.debug("PermissionUtils", " showRationale= $showRationale shouldDisplayPermissionDialog= $shouldDisplayPermissionDialog")
            if (!showRationale && shouldDisplayPermissionDialog) {
                MessagingLogger.instance.debug("PermissionUtils", "Propose user to go to settings and allow permission if user denied it twice or CHECKED don't ask again. Not really best practice.")
                showGoToSettingsDialog(requestCode, activity)
            } else if (!shouldDisplayPermissionDialog) {
                setPermissionDialogDisplayStatus(requestCode, true, brandId)
            }
        }
    } catch (ex: Exception) {
        // Any exception while checking or saving states is logged and swallowed, so the caller
        // continues.
        MessagingLogger.instance.error("PermissionUtils", ErrorCode.ERR_000000E9, "onRequestPermissionsResult: Failed to validate permission states ", ex)
    }
}

/**
 * Stores the flag under a camera or recording preference key scoped by brandId; any other request
 * code writes nothing.
 */
private fun setPermissionDialogDisplayStatus(requestCode: Int, value: Boolean, brandId: String) {
    MessagingLogger.instance.debug("PermissionUtils", "setPermissionDialogDisplayStatus() requestCode $requestCode value= $value brandId= $brandId")
    when (requestCode) {
        2 -> ConsumerPreferences.getInstance().saveBoolean("pref_camera_permission_dialog_status", brandId, value)
        3 -> ConsumerPreferences.getInstance().saveBoolean("pref_record_permission_dialog_status", brandId, value)
    }
}

private fun showGoToSettingsDialog(requestCode: Int, activity: Activity) {
    // dialog title template
    val requestPermissionMessageTemplate = activity.getString(R.string.lp_permission_dialog_title)
    // go to settings message template
    val goToSettingsPermissionMessageTemplate = activity.getString(R.string.lp_permission_dialog_go_to_settings_message)

    val message: String
    val goToSettingsMessage: String
    val icon: Int

    // Picks the permission name, hint text and icon per request code; the name fills the
    // placeholder of both the title and the settings templates.
    when (requestCode) {
        2 -> {
            val nameSpecifiedApp = activity.getString(R.string.lp_camera_permission_dialog_title)
            message = String.format(requestPermissionMessageTemplate, nameSpecifiedApp)
            goToSettingsMessage = activity.getString(R.string.lp_camera_permission_hint_text) + " " + String.format(goToSettingsPermissionMessageTemplate, nameSpecifiedApp)
            icon = R.mipmap.lp_camera_permission
        }
        3 -> {
            val nameSpecifiedApp = activity.getString(R.string.lp_audio_recording_permission_dialog_title)
            message = String.format(requestPermissionMessageTemplate, nameSpecifiedApp)
            goToSettingsMessage = activity.getString(R.string.lp_audio_recording_permission_hint_text) + " " + String.format(goToSettingsPermissionMessageTemplate, nameSpecifiedApp)
            icon = R.mipmap.lp_audio_recording_permission
        }
        else -> return
    }

    try {
        val iconImageView = ImageView(activity)
        iconImageView.setImageResource(icon)
        iconImageView.setColorFilter(ContextCompat.getColor(activity, R.color.lp_ui_primary_blue), PorterDuff.Mode.SRC_IN)

        val dialogBody = TextView(activity)
        dialogBody.text = goToSettingsMessage
        dialogBody.setTextColor(ContextCompat.getColor(activity, R.color.lp_ui_primary_grey))
        // Padding is in pixels, 50 on the left, top and right with none at the bottom.
        dialogBody.setPadding(50, 50, 50, 0)
        dialogBody.gravity = Gravity.CENTER

        // The dialog cannot be dismissed by back or an outside touch; only the settings button
        // acts, while the not-now button just closes it.
        AlertDialog.Builder(activity, R.style.LPMessagingUIDialogTheme)
                .setIcon(iconImageView.drawable)
                .setTitle(message)
                .setView(dialogBody)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.lp_dialog_button_go_to_settings)) { dialogInterface, i -> openAppSettings(activity, dialogInterface, i) }
                .setNegativeButton(activity.getString(R.string.lp_dialog_button_not_now), null)
                .show()
    } catch (ex: Exception) {
        MessagingLogger.instance.error("PermissionUtils", ErrorCode.ERR_000000F0, "Failed to display permission dialog.", ex)
    }
}

/**
 * Opens the system settings details screen for this app's package, started with the new task flag.
 */
private fun openAppSettings(activity: Activity, dialogInterface: DialogInterface, i: Int) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.data = Uri.fromParts("package", activity.packageName, null)
    activity.startActivity(intent)
}
