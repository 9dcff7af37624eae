/*
 * Routes permission requests to activity-result launchers and interprets legacy permission
 * results. Each request first goes through dispatchToTarget, which picks a launcher by the group
 * of the first permission and launches it if the target implements the matching target interface.
 * When that returns false, the deprecated extensions fall back to requestCode-based platform
 * requests, while requirePermissionHandler throws instead. Results from the legacy path pass
 * through handleResults, which classifies each permission by grant state and rationale, calls
 * PermissionActions and tracks analytics for some types.
 */
@file:JvmName("PermissionsKt")

package permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.google.common.collect.Maps

/**
 * Holds the same strings as the three location Permission entries; any one of them selects the
 * location launcher.
 */
private val LOCATION_SET = setOf(
    "android.permission.ACCESS_COARSE_LOCATION",
    "android.permission.ACCESS_FINE_LOCATION",
    "android.permission.ACCESS_BACKGROUND_LOCATION"
)

/**
 * Any of these strings selects the Bluetooth launcher.
 */
private val BLUETOOTH_SET = setOf(
    "android.permission.BLUETOOTH_SCAN",
    "android.permission.BLUETOOTH_CONNECT",
    "android.permission.BLUETOOTH_ADVERTISE"
)

/**
 * Returns false when the target is not a PermissionHost or lacks the interface for the group,
 * returns true after launching, and throws for a first permission outside every handled group,
 * such as GET_ACCOUNTS.
 */
@Throws(UnsupportedOperationException::class)
private fun dispatchToTarget(target: Any, permissions: Array<String>): Boolean {
    if (target !is PermissionHost)
        return false

    // An empty array throws NoSuchElementException here. Only the first permission chooses the
    // launcher, so [CAMERA, ACCESS_FINE_LOCATION] is sent whole to cameraCallback.
    val permission = permissions.first()
    if (LOCATION_SET.contains(permission)) {
        val dispatchTarget = target as? LocationPermissionTarget ?: return false
        dispatchTarget.locationCallback().launch(permissions)
        return true
    }

    if (BLUETOOTH_SET.contains(permission)) {
        val dispatchTarget = target as? BluetoothPermissionTarget ?: return false
        dispatchTarget.bluetoothCallback().launch(permissions)
        return true
    }

    when (permission) {
        "android.permission.CAMERA" -> {
            val dispatchTarget = target as? CameraStoragePermissionTarget ?: return false
            dispatchTarget.cameraCallback().launch(permissions)
            return true
        }
        "android.permission.WRITE_EXTERNAL_STORAGE" -> {
            val dispatchTarget = target as? CameraStoragePermissionTarget ?: return false
            dispatchTarget.cameraCallback().launch(permissions)
            return true
        }
        "android.permission.RECORD_AUDIO" -> {
            val dispatchTarget = target as? CameraStoragePermissionTarget ?: return false
            dispatchTarget.cameraCallback().launch(permissions)
            return true
        }
        "android.permission.POST_NOTIFICATIONS" -> {
            // The callback only accepts one permission at a time
            val dispatchTarget = target as? NotificationPermissionTarget ?: return false
            // Every permission after the first in the array is dropped.
            dispatchTarget.notificationCallback().launch(permission)
            return true
        }
    }

    throw UnsupportedOperationException("Permission not handled: $permission")
}

/**
 * Returns true for any permission that is not granted and has no rationale to show. On Android
 * this includes a permission that has never been requested.
 */
fun isPermanentlyDenied(activity: Activity, permission: Permission): Boolean {
    return !isGranted(activity, permission) && !activity.shouldShowActivityRationale(permission.permissionName)
}

fun isGranted(context: Context, permission: Permission): Boolean {
    return ContextCompat.checkSelfPermission(context, permission.permissionName) == PackageManager.PERMISSION_GRANTED
}

/**
 * Only the fragment is passed, so rationale checks in handleResults use the fragment path.
 */
fun onRequestPermissionsResult(fragment: Fragment,
                               permissions: Array<String>,
                               grantedResults: IntArray,
                               analyticsHelper: AnalyticsHelper,
                               permissionActions: PermissionActions?) {

    handleResults(permissions, grantedResults, permissionActions, analyticsHelper, fragment)
}

private fun handleResults(permissions: Array<String>,
                          grantedResults: IntArray,
                          permissionActions: PermissionActions?,
                          analyticsHelper: AnalyticsHelper,
                          fragment: Fragment? = null,
                          activity: Activity? = null) {
    var showRationale: Boolean
    // Indexes grantedResults by the position in permissions, so both arrays must have equal
    // length.
    for (i in permissions.indices) {
        // Permission strings with no enum entry are skipped, with no callback and no tracking.
        val permission = Permission.findByPermissionName(permissions[i])

        permission?.let {
            showRationale = when (fragment) {
                // When fragment is null, activity must be non-null, or the !! throws
                // NullPointerException.
                null -> activity?.shouldShowActivityRationale(permission.permissionName)!!
                else -> fragment.shouldShowFragmentRationale(permission.permissionName)
            }

            var action: String? = null

            // For example, DENIED with no rationale counts as permanently denied, while DENIED
            // with a rationale counts as a plain denial.
            if (grantedResults[i] == PackageManager.PERMISSION_DENIED && !showRationale) {
                action = "Permissions_denied_permanently"
                permissionActions?.deniedPermanently(permission)
            } else if (grantedResults[i] == PackageManager.PERMISSION_DENIED && showRationale) {
                action = "Permissions_denied"
                permissionActions?.denied(permission)
            } else if (grantedResults[i] == PackageManager.PERMISSION_GRANTED) {
                action = "Permissions_allow"
                permissionActions?.granted(permission)
            }

            // Location, background location and notification results are not tracked. For example,
            // a plain denial of CAMERA tracks "Permissions_denied" with type "Camera".
            if (permission.analyticsName != "BackgroundLocation"
                && permission.analyticsName != "Location"
                && permission.analyticsName != "Bluetooth enable"
                && permission.analyticsName != "Notifications"
            ) {
                action?.let {
                    analyticsHelper.trackAction(it, Maps.immutableEntry("link.category", "Global"), Maps.immutableEntry("Permission.type", permission.analyticsName))
                }
            }
        }
    }
}

@Deprecated("Deprecated in Java")
fun Activity.requestPermissions(requestCode: Int, vararg values: Permission) {
    val passedPerms = values.map { it.permissionName }.toTypedArray()
    // Falls back to the platform request only when dispatch returns false. Exceptions from
    // dispatchToTarget propagate to the caller.
    if (!dispatchToTarget(this, passedPerms))
        ActivityCompat.requestPermissions(this, passedPerms, requestCode)
}

@Deprecated("Deprecated in Java")
fun Fragment.requestPermissions(requestCode: Int, vararg values: Permission) {
    val passedPerms = values.map { it.permissionName }.toTypedArray()
    if (!dispatchToTarget(this, passedPerms))
        // Resolves to Fragment's own requestPermissions(Array<String>, Int) member, not to this
        // extension.
        requestPermissions(passedPerms, requestCode)
}

/**
 * This method can be used to require for the correct request callback to handle the request.
 * If the correct callback is not implemented, it will throw an exception.
 */
@Throws(UnsupportedOperationException::class)
fun requirePermissionHandler(target: Any, vararg values: Permission) {
    val passedPerms = values.map { it.permissionName }.toTypedArray()
    // Unlike the request extensions, there is no fallback. A target without the matching launcher
    // interface gets an exception naming its class and the first permission.
    if (!dispatchToTarget(target, passedPerms))
        throw UnsupportedOperationException(
            "target does not implement correct ResultLauncher implementation. " +
                    "TARGET: ${target::class.java.canonicalName} " +
                    "for PERMISSION:${passedPerms[0]}"
        )
}

private fun Activity.shouldShowActivityRationale(permission: String): Boolean {
    return ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
}

private fun Fragment.shouldShowFragmentRationale(permission: String): Boolean {
    return shouldShowRequestPermissionRationale(permission)
}
