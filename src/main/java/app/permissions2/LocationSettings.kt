/*
 * Top-level helpers that check device location settings against a high-accuracy request through
 * the Play Services settings client. checkLocationSettings only returns the task for the caller to
 * observe, while requestLocationSettings attaches listeners that notify a SuccessCallback once
 * settings are satisfied and otherwise try to show the system resolution dialog.
 */
package app.permissions2

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task

fun checkLocationSettings(context: Context): Task<LocationSettingsResponse> {
    val locationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    val settingsBuilder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
    val client = LocationServices.getSettingsClient(context)
    return client.checkLocationSettings(settingsBuilder.build())
}

fun requestLocationSettings(
    context: Context,
    requestCode: Int?,
    deviceCheckSuccessfulResponse: SuccessCallback?,
    isAlwaysShow: Boolean
) {
    val locationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }
    val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(isAlwaysShow)
    val client = LocationServices.getSettingsClient(context)
    val task = client.checkLocationSettings(builder.build())
    task.addOnSuccessListener {
        deviceCheckSuccessfulResponse?.onSuccess()
    }
    // A failure never reaches the SuccessCallback, so a dialog the user accepts is reported only
    // through the activity result.
    task.addOnFailureListener { exception ->
        handleResolutionFailure(requestCode, context, exception)
    }
}

private fun handleResolutionFailure(
    requestCode: Int?,
    context: Context,
    exception: Exception
) {
    // The dialog is shown only with a request code, a resolvable error and an Activity context;
    // any other failure is dropped without notice.
    if (requestCode != null && exception is ResolvableApiException && context is Activity) {
        try {
            // Show the dialog by calling startResolutionForResult() and check the result in onActivityResult().
            exception.startResolutionForResult(context, requestCode)
        } catch (sendEx: IntentSender.SendIntentException) {
            // Ignore the error.
        }
    }
}
