package com.evtetec.wdpro.support.permissions

import android.app.Activity
import android.content.Context
import android.os.Build

import androidx.fragment.app.Fragment

import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.permissions.Permissions
import com.evtetec.wdpro.commons.permissions.isPermissionGranted
import com.evtetec.wdpro.commons.permissions.onRequestPermissionsResult as processPermissionsResult
import com.evtetec.wdpro.commons.permissions.requestPermission
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dialog.DisneyAlertDialog

/**
 * This method will check if all the requested permissions are granted. If yes, returns true.
 * If not, it will request the missing ones.
 *
 * @param permissionsListener override this interface to listen to permissions callbacks
 * @param permissionsRequested a list of items from the enum [Permissions] containing the necessary permissions to run the feature
 *
 * @return true if all permissions are granted, false otherwise
 */

fun Activity.checkOrRequestPermission(
    requestCode: Int,
    permissionsListener: PermissionsListener?,
    vararg permissionsRequested: Permissions
): Boolean {
    val context = applicationContext
    // When everything is already granted, the granted callbacks fire synchronously here. Otherwise
    // the outcome arrives later through onRequestPermissionsResult.
    if (checkIfPermissionsAreGranted(context, permissionsRequested)) {
        permissionsRequested.forEach {
            permissionsListener?.granted(it)
        }
        return true
    } else {
        // The whole requested set is passed on, not only the missing permissions, plus background
        // location where it was added.
        requestPermission(
            this,
            requestCode,
            *getPermissionsByVersion(*permissionsRequested)
        )
        return false
    }
}

/**
 * This method will check if all the requested permissions are granted. If yes, returns true.
 * If not, it will request the missing ones.
 *
 * @param permissionsListener override this interface to listen to permissions callbacks
 * @param permissionsRequested a list of items from the enum [Permissions] containing the necessary permissions to run the feature
 *
 * @return true if all permissions are granted, false otherwise
 */
fun Fragment.checkOrRequestPermission(
    requestCode: Int,
    permissionsListener: PermissionsListener?,
    vararg permissionsRequested: Permissions
): Boolean {
    // A fragment without a context requests nothing, makes no callbacks, and returns false.
    val context = context
    if (context != null) {
        if (checkIfPermissionsAreGranted(context, permissionsRequested)) {
            permissionsRequested.forEach {
                permissionsListener?.granted(it)
            }
            return true
        } else {
            requestPermission(
                this,
                requestCode,
                *getPermissionsByVersion(*permissionsRequested)
            )
        }
    }
    return false
}

/**
 * This method will handle the request permission result to properly take action through the callbacks
 * of the [permissionsListener], which should be called in the onRequestPermissionsResult method if
 * you are using [checkOrRequestPermission]
 *
 * @param permissionsDialogs is the object to store the default dialogs to be shown when a permission is permanently denied.
 * To have full control over the flow, un-set the [shouldShowDefaultDialog]
 * parameter and call the [showPermissionDialog] by yourself, either using the custom [PermissionDialogConfig] object, or the default one stored in
 * the [permissionsDialogs] map, obtained through the [PermissionsDialogs.getDefaultDialogForPermission] method.
 *
 * @param analyticsHelper is a helper that will keep track of the status of the permission
 * @param permissionsListener override this interface to listen to permissions callbacks
 */
fun Fragment.onRequestPermissionsResult(
    permissions: Array<String>, grantedResults: IntArray, permissionsDialogs: PermissionsDialogs,
    analyticsHelper: AnalyticsHelper,
    permissionsListener: PermissionsListener?
) {
    // context is null for a detached fragment, and ProcessPermissionActions then skips the default
    // dialog.
    processPermissionsResult(
        this,
        permissions,
        grantedResults,
        analyticsHelper,
        ProcessPermissionActions(permissionsListener, context, permissionsDialogs)
    )
}

/**
 * This method will handle the request permission result to properly take action through the callbacks
 * of the [PermissionsListener], which should be called in the onRequestPermissionsResult method if
 * you are using [checkOrRequestPermission]
 *
 * @param permissionsDialogs is the object to store the default dialogs to be shown when a permission is permanently denied.
 * @param analyticsHelper is a helper that will keep track of the status of the permission
 * @param permissionsListener override this interface to listen to permissions callbacks
 */
fun Activity.onRequestPermissionsResult(
    permissions: Array<String>, grantedResults: IntArray, permissionsDialogs: PermissionsDialogs,
    analyticsHelper: AnalyticsHelper,
    permissionsListener: PermissionsListener?
) {
    processPermissionsResult(
        this, permissions, grantedResults, analyticsHelper,
        ProcessPermissionActions(permissionsListener, this, permissionsDialogs)
    )
}

/**
 * This method will display a dialog. The behavior is based in [permissionsDialogs],
 * when the parameter [shouldShowDefaultDialog] is false, the method [showPermissionDialog]
 * must be called by you before calling the [onRequestPermissionsResult]
 *
 * @param context used to pop the dialog
 * @param positiveButtonText to be used as the positive action button for the opened dialog
 * @param negativeButtonText to be used as the negative action button for the opened dialog
 * @param permissionsDialogActions override this interface, so you can take the required
 * actions when the user click on the buttons. The negative one is optional if it is passed the value -1 in the attribute [negativeButtonText]
 */
fun showPermissionDialog(
    context: Context, permissionsDialogConfig: PermissionDialogConfig,
    positiveButtonText: Int,
    permissionsDialogActions: PermissionsDialogActions, negativeButtonText: Int = -1
) {
    // Touching outside does not dismiss the dialog, so the user has to choose a button.
    val builder = DisneyAlertDialog.Builder(
        context,
        R.style.PermissionDeniedDialogStyle
    )
        .setCanceledOnTouchOutside(false)
        .setMessage(permissionsDialogConfig.message)
        .setPositiveButton(
            context.getString(positiveButtonText)
        ) { _, _ ->
            permissionsDialogActions.positiveAction()
        }

    permissionsDialogConfig.title?.let {
        builder.setTitle(it)
    }

    // -1 is the marker for "no negative button"; any other value must be a valid string resource.
    if (negativeButtonText != -1) {
        builder.setNegativeButton(
            context.getString(negativeButtonText)
        ) { _, _ ->
            permissionsDialogActions.negativeAction()
        }
    }

    builder.show()
}

/**
 * Returns true for an empty array, and stops at the first permission that is not granted.
 */
private fun checkIfPermissionsAreGranted(context: Context, permissions: Array<out Permissions>): Boolean{
    permissions.forEach {
        if(isPermissionGranted(context, it).not()){
            return false
        }
    }
    return true
}

private fun getPermissionsByVersion(vararg permissionsRequested: Permissions): Array<Permissions> {
    return permissionsRequested.toMutableList().apply {
        // On API 29 (Q) background location is a separate permission that may still share a request with
        // foreground location, so there any request containing LOCATION also asks for BACKGROUND_LOCATION,
        // added only if it is not already there. Later versions ignore such a combined request.
        if (contains(Permissions.LOCATION) && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && !contains(
                Permissions.BACKGROUND_LOCATION
            )) add(Permissions.BACKGROUND_LOCATION)
    }.toTypedArray()
}
