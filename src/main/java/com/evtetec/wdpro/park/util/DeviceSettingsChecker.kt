/*
 * Asks Play services whether the device's location settings satisfy a high-accuracy location
 * request, and reports success through an optional callback. On failure, the system resolution
 * dialog is launched only when three things hold: a request code was given, the context is an
 * Activity and the error is resolvable. Its outcome then arrives in that Activity's
 * onActivityResult under the same request code. Other failures end silently, and the callback is
 * not called.
 */
package com.evtetec.wdpro.park.util

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import com.evtetec.wdpro.dlog.DLog
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

fun checkHighAccuracy(context: Context, requestCode: Int?, deviceCheckSuccessfulResponse: DeviceCheckSuccessfulResponse?, isAlwaysShow: Boolean) {
    val locationRequest = LocationRequest.create()
    locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    locationRequest as LocationRequest

    // isAlwaysShow is forwarded to setAlwaysShow, which changes how any resolution dialog is
    // presented.
    val builder =  LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(isAlwaysShow)

    val client: SettingsClient = LocationServices.getSettingsClient(context)
    val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

    task.addOnSuccessListener(object: OnSuccessListener<LocationSettingsResponse>{
        override fun onSuccess(response: LocationSettingsResponse?) {
            deviceCheckSuccessfulResponse?.onSuccess()
        }
    })

    task.addOnFailureListener(object : OnFailureListener{
        override fun onFailure(exception: Exception) {
            // startResolutionForResult needs an Activity to deliver its result to, so other
            // contexts cannot show the dialog.
            if (requestCode != null && exception is ResolvableApiException && context is Activity) {
                // Location settings are not satisfied, but this can be fixed
                // by showing the user a dialog.
                try {
                    // Show the dialog by calling startResolutionForResult(),
                    // and check the result in onActivityResult().
                    val resolvable: ResolvableApiException = exception
                    resolvable.startResolutionForResult(
                            context,
                            requestCode)
                } catch (sendEx: IntentSender.SendIntentException) {
                    // A failed dialog launch is only logged, and the caller gets no callback.
                    DLog.e(sendEx, "Error while expecting resolution for High accuracy check")
                }
            }
        }
    })
}
