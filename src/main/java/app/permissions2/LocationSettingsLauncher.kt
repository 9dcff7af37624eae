/*
 * Checks that device location settings meet a high-accuracy request and, if they do not but the
 * failure is resolvable, launches the system fix-up dialog through the host's resolutionLauncher
 * via the Activity Result API. Unlike the top-level functions it needs no request code or Activity
 * context, only a ResolutionLauncherTarget.
 */
package app.permissions2

import android.content.Context
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task

class LocationSettingsLauncher {

    private fun buildSettingsTask(context: Context): Task<LocationSettingsResponse> {
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        val settingsBuilder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val client = LocationServices.getSettingsClient(context)
        return client.checkLocationSettings(settingsBuilder.build())
    }

    fun checkAndLaunch(launcher: ResolutionLauncherTarget, onSuccess: (() -> Unit)?) {
        val task = buildSettingsTask(launcher.getHostContext())
        task.addOnSuccessListener {
            // onSuccess runs only when settings already pass; the outcome of a launched resolution
            // goes to the host's launcher callback instead.
            onSuccess?.invoke()
        }
        task.addOnFailureListener { exception ->
            launchResolution(launcher, exception)
        }
    }

    fun checkLocationSettings(context: Context) = buildSettingsTask(context)

    private fun launchResolution(launcher: ResolutionLauncherTarget, exception: Exception) {
        // Failures that are not resolvable fall through this when and are ignored without a
        // callback.
        when (exception) {
            is ResolvableApiException -> {
                val intentSender = exception.resolution
                val resolutionLauncher = launcher.resolutionLauncher
                val intentSenderRequest = IntentSenderRequest.Builder(intentSender).build()
                resolutionLauncher.launch(intentSenderRequest)
            }
        }
    }
}
