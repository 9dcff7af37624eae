/*
 * Starts runtime permission requests from an activity, a fragment or a permission host, and skips
 * the system request when everything asked for is already granted. Before a request,
 * expandPermissions adds the extra location permissions this Android version needs. Fragment
 * results reach the permission library through a DialogPermissionListener, which may show the
 * dialog built by showPermissionsDialog. The last two functions turn a map of grant flags into
 * parallel name and result arrays.
 */
package app.permissions2

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.Fragment
import com.evtetec.wdpro.support.dialog.UserAlertDialog
import permission.Permission
import permission.PermissionHost
import permission.isGranted
import permission.onRequestPermissionsResult
import permission.requestPermissions
import permission.requirePermissionHandler
import permissionui.R
import com.evtetec.wdpro.analytics.AnalyticsHelper

/**
 * Returns true for an empty array, so a call with no permissions counts as granted and requests
 * nothing.
 */
private fun hasAllPermissions(context: Context, permissions: Array<out Permission>): Boolean =
    permissions.all { isGranted(context, it) }

@g40.a_2
@Suppress("SpreadOperator")
internal fun requestActivityPermissions(
    activity: Activity,
    requestCode: Int,
    permissionsListener: PermissionsListener?,
    vararg permissionsRequested: Permission,
): Boolean {
    // When all are granted, the listener gets granted for each one in the order passed, and true
    // is returned. Otherwise the expanded set is requested, the listener hears nothing here, and
    // false is returned.
    val context = activity.applicationContext
    val isPermissionGranted = hasAllPermissions(context, permissionsRequested)
    if (isPermissionGranted) {
        permissionsRequested.forEach {
            permissionsListener?.granted(it)
        }
    } else {
        val expandedPermissions = expandPermissions(*permissionsRequested)
        activity.requestPermissions(requestCode, *expandedPermissions)
    }
    return isPermissionGranted
}

@g40.a_2
@Suppress("ReturnCount", "SpreadOperator")
internal fun requestFragmentPermissions(
    fragment: Fragment,
    requestCode: Int,
    permissionsListener: PermissionsListener?,
    vararg permissionsRequested: Permission,
): Boolean {
    // A fragment without a context returns false without requesting anything or calling the
    // listener.
    val context = fragment.context ?: return false
    val allPermissionGranted = hasAllPermissions(context, permissionsRequested)
    if (allPermissionGranted) {
        permissionsRequested.forEach {
            permissionsListener?.granted(it)
        }
        return true
    } else {
        val expandedPermissions = expandPermissions(*permissionsRequested)
        fragment.requestPermissions(requestCode, *expandedPermissions)
        return false
    }
}

/**
 * Checks only one permission and takes no listener; when it is missing, the expanded set goes to
 * requirePermissionHandler and false is returned.
 */
@Suppress("SpreadOperator")
internal fun requestTargetPermission(
    target: PermissionHost,
    permission: Permission,
): Boolean {
    val context = target.getHostContext()
    val isPermissionGranted = isGranted(context, permission)
    if (!isPermissionGranted) {
        val expandedPermissions = expandPermissions(permission)
        requirePermissionHandler(target, *expandedPermissions)
    }
    return isPermissionGranted
}

/**
 * On Android 10 or lower, [LOCATION] becomes [LOCATION, BACKGROUND_LOCATION]; on Android 11 it is
 * unchanged; on Android 12 or higher it becomes [LOCATION, LOCATION_COURSE]. The contains checks
 * stop a duplicate when the caller already asked for the extra permission.
 */
private fun expandPermissions(vararg requestedPermissions: Permission): Array<Permission> {
    val expandedPermissions = requestedPermissions.toMutableList()
    requestedPermissions.forEach { permission ->
        if (permission == Permission.LOCATION) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q &&
                !expandedPermissions.contains(Permission.BACKGROUND_LOCATION)
            ) {
                expandedPermissions.add(Permission.BACKGROUND_LOCATION)
            }

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R &&
                !expandedPermissions.contains(Permission.LOCATION_COURSE)
            ) {
                expandedPermissions.add(Permission.LOCATION_COURSE)
            }
        }
    }
    return expandedPermissions.toTypedArray()
}

/**
 * Wraps the optional listener so that a permanent denial can show the default dialog with the
 * fragment's context. If the fragment is detached, that context is null and no dialog appears.
 */
internal fun onPermissionsResult(
    fragment: Fragment,
    permissions: Array<String>,
    grantedResults: IntArray,
    permissionsDialogs: PermissionDialogs,
    analyticsHelper: AnalyticsHelper,
    permissionsListener: PermissionsListener? = null,
) {
    onRequestPermissionsResult(fragment, permissions, grantedResults, analyticsHelper, DialogPermissionListener(permissionsListener, fragment.context, permissionsDialogs))
}

/**
 * A button text of -1 leaves that button out, and the title is set only when the config has one.
 * Touching outside does not cancel, so the dialog closes through a button: positive calls
 * onComplete, negative onDismiss and neutral onShow.
 */
@SuppressWarnings("LongParameterList")
internal fun showPermissionsDialog(
    context: Context,
    permissionsDialogConfig: PermissionDialogConfig,
    positiveButtonText: Int,
    permissionsDialogActions: RationaleCallbacks,
    negativeButtonText: Int = -1,
    neutralButtonText: Int = -1,
    style: Int = R.style.PermissionDeniedDialogStyle,
) {
    val dialogBuilder = UserAlertDialog.Builder(context, style)
    dialogBuilder.setCanceledOnTouchOutside(false)
        .setMessage(permissionsDialogConfig.message)
        .setPositiveButton(context.getString(positiveButtonText)) { _, _ ->
            permissionsDialogActions.onComplete()
        }
    permissionsDialogConfig.title?.let(dialogBuilder::setTitle)
    if (negativeButtonText != -1) {
        dialogBuilder.setNegativeButton(context.getString(negativeButtonText)) { _, _ ->
            permissionsDialogActions.onDismiss()
        }
    }

    if (neutralButtonText != -1) {
        dialogBuilder.setNeutralButton(context.getString(neutralButtonText)) { _, _ ->
            permissionsDialogActions.onShow()
        }
    }
    dialogBuilder.create()
}

/**
 * Fills the array with the map's keys in its iteration order, which getGrantResults also follows,
 * so the two arrays line up by index.
 */
internal fun getPermissionNames(isGranted: Map<String, Boolean>) =
    Array(isGranted.entries.size) { "" }
        .apply { isGranted.entries.mapIndexed { result, (key) -> set(result, key) } }

/**
 * True becomes PERMISSION_GRANTED and false PERMISSION_DENIED; for example, {A=true, B=false}
 * gives [0, -1] beside the names [A, B].
 */
internal fun getGrantResults(isGranted: Map<String, Boolean>) =
    isGranted.entries
        .mapIndexed { result, (_, value) ->
            if (value) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }.toTypedArray().toIntArray()
