@file:JvmName("PermissionsHelper")

package com.evtetec.wdpro.commons.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.google.common.collect.Maps

/**
 * Method that requests multiple permissions from the user.
 *
 * @param activity the activity that requests the permissions.
 * @param requestCode the request code used to track the permissions.
 * @param permissions the permissions that will be requested.
 */
fun requestPermission(activity: Activity, requestCode: Int,  vararg permissions: Permissions) {
    val permissionNames = permissions.map { permission ->
        permission.permissionName
    }.toTypedArray()

    ActivityCompat.requestPermissions(activity, permissionNames, requestCode)
}

/**
 * Method that requests multiple permissions from the user.
 *
 * @param fragment the fragment that requests the permissions.
 * @param requestCode the request code used to track the permissions.
 * @param permissions the permissions that will be requested.
 */
fun requestPermission(fragment: Fragment, requestCode: Int,  vararg permissions: Permissions) {
    val permissionNames = permissions.map { permission ->
        permission.permissionName
    }.toTypedArray()

    fragment.requestPermissions(permissionNames, requestCode)
}

/**
 * Method that processes the permission request results.
 *
 * @param activity the activity that requested the permissions.
 * @param processedPermissions the permissions that have been requested.
 * @param grantedResults the results of each of the permissions requested.
 * @param analyticsHelper the analytics helper to track actions.
 * @param permissionActions the permission actions to be used by the caller.
 */
fun onRequestPermissionsResult(activity: Activity, processedPermissions: Array<String>, grantedResults: IntArray, analyticsHelper: AnalyticsHelper, permissionActions: PermissionActions?) {
    processPermissionRequest(processedPermissions, grantedResults, permissionActions, analyticsHelper, activity = activity)
}

/**
 * Method that processes the permission request results.
 *
 * @param fragment the fragment that requested the permissions.
 * @param permissions the permissions that have been requested.
 * @param grantedResults the results of each of the permissions requested.
 * @param analyticsHelper the analytics helper to track actions.
 * @param permissionActions the permission actions to be used by the caller.
 */
fun onRequestPermissionsResult(fragment: Fragment, permissions: Array<String>, grantedResults: IntArray, analyticsHelper: AnalyticsHelper, permissionActions: PermissionActions?) {
    processPermissionRequest(permissions, grantedResults, permissionActions, analyticsHelper, fragment = fragment)
}


/**
 * Method to process the current state of the permissions for the context.
 *
 * @param permissions the permissions that have been requested.
 * @param grantResults the results of each of the requested permissions.
 * @param permissionActions the permission actions to be used by the caller.
 * @param analyticsHelper the analytics helper to track actions.
 * @param fragment the fragment where the permission request has been made. Can be null if the request has been made in an activity.
 * @param activity the activity where the permission request has been made. Can be null if the request has been made in a fragment.
 */
private fun processPermissionRequest(permissions: Array<String>, grantResults: IntArray, permissionActions: PermissionActions?, analyticsHelper: AnalyticsHelper, fragment: Fragment? = null, activity: Activity? = null) {
    for (i in permissions.indices) {
        val permissionRequested = Permissions.getPermissionByName(permissions[i])
        permissionRequested?.let { permission ->
            val shouldShowRationale = if (fragment != null) {
                shouldShowRationale(fragment, permission.permissionName)
            }else{
                shouldShowRationale(activity!!, permission.permissionName)
            }

            var analyticsActionName: String? = null

            when {
                (grantResults[i] == PackageManager.PERMISSION_DENIED && !shouldShowRationale) -> {
                    analyticsActionName = "Permissions_denied_permanently"
                    permissionActions?.deniedPermanently(permission)
                }
                (grantResults[i] == PackageManager.PERMISSION_DENIED && shouldShowRationale) -> {
                    analyticsActionName = "Permissions_denied"
                    permissionActions?.denied(permission)
                }
                (grantResults[i] == PackageManager.PERMISSION_GRANTED) -> {
                    analyticsActionName = "Permissions_allow"
                    permissionActions?.granted(permission)
                }
            }

            analyticsActionName?.let {
                analyticsHelper.trackAction(it, Maps.immutableEntry("link.category", "Global"), Maps.immutableEntry("Permission.type", permission.analyticsName))
            }
        }
    }
}

/**
 * Method uses to detect if the permission has been granted for the give context.
 * @param permission - the specific permission being requested.
 * @returns True when permission granted, false when permission has not been granted.
 */
fun isPermissionGranted(context: Context, permission: Permissions): Boolean {
    return ContextCompat.checkSelfPermission(context, permission.permissionName) == PackageManager.PERMISSION_GRANTED
}

/**
 * Method uses to detect if the permission has been denied permanently.
 * @param permission - the specific permission being requested.
 * @param activity - the activity to be used when checking for permissions.
 * @returns True when permission denied permanently from explicit check, false when permission has not been denied permanently.
 */
fun isPermissionDeniedPermanently(activity: Activity, permission: Permissions): Boolean {
    return !isPermissionGranted(activity, permission) && !shouldShowRationale(activity, permission.permissionName)
}

/**
 * Method uses to detect if the permission has been denied permanently.
 * @param permission - the specific permission being requested.
 * @param fragment - the fragment to be used when checking for permissions.
 * @returns True when permission denied permanently from explicit check, false when permission has not been denied permanently.
 */
fun isPermissionDeniedPermanently(fragment: Fragment, permission: Permissions): Boolean {
    return !isPermissionGranted(fragment.context!!, permission) && !shouldShowRationale(fragment, permission.permissionName)
}

/**
 * Method uses to detect if the permission has been denied and needs to display a reason to the user.
 * @param permission - the specific permission being requested.
 * @param fragment - the fragment to be used when checking for permissions.
 * @returns True when permission denied but undetermined from explicit check, false when permission has not been denied or has only been accepted.
 */
fun isPermissionDenied(fragment: Fragment, permission: Permissions): Boolean {
    return !isPermissionGranted(fragment.context!!, permission) && shouldShowRationale(fragment, permission.permissionName)
}

/**
 * Checks if the activity should explain why the permission has been requested.
 * @param activity the activity that is requesting the permission.
 * @param permission the permission being requested.
 * @return true if the app should present a UI to explain to the user why it needs this permission. False if the user is seeing the permission request for the very first time.
 */
private fun shouldShowRationale(activity: Activity, permission: String): Boolean {
    return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}

/**
 * Checks if the fragment should explain why the permission has been requested.
 * @param fragment the fragment that is requesting the permission.
 * @param permission the permission being requested.
 * @return true if the app should present a UI to explain to the user why it needs this permission. False if the user is seeing the permission request for the very first time.
 */
private fun shouldShowRationale(fragment: Fragment, permission: String): Boolean {
    return fragment.shouldShowRequestPermissionRationale(permission)
}
