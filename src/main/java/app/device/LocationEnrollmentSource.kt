/*
 * Reports the location card as complete only when an asynchronous location settings check succeeds
 * and both location permissions are held, and as incomplete otherwise; the onProperty flag plays
 * no part. A callback-based settings task is bridged into a suspend call, and the permission
 * getters ask the helper again on every access.
 */
package app.device

import android.content.Context
import app.permissions2.LocationPermissionHelper
import com.evtetec.wdpro.support.dashboard.module.onboarding.ClientCardSource
import com.evtetec.wdpro.support.dashboard.module.onboarding.ClientCardSource.EnrollmentStatus
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope
import permission.Permission

/**
 * Reports the location client card as complete once the location settings check succeeds
 * and both foreground and background location are granted.
 */
class LocationEnrollmentSource @Inject constructor(
    private val context: Context,
    private val permissionsUtil: LocationPermissionHelper,
) : ClientCardSource {

    /**
     * Ranks the grant as 2 with both foreground and background, 1 with foreground only, and 0
     * otherwise, so background alone gives 0.
     */
    val permissionLevel
        get() = when {
            hasLocationPermission && hasBackgroundLocation -> 2
            hasLocationPermission -> 1
            else -> 0
        }

    val hasBackgroundLocation
        get() = permissionsUtil.hasPermission(context, Permission.BACKGROUND_LOCATION)

    val hasLocationPermission: Boolean
        get() = permissionsUtil.hasPermission(context, Permission.LOCATION)

    /**
     * Suspends until the settings task's complete listener fires, then resumes with whether it
     * succeeded; suspendCoroutine cannot be cancelled while it waits.
     */
    private suspend fun awaitLocationSettings() = suspendCoroutine<Boolean> { continuation ->
        val settingsOk = permissionsUtil.getLocationSettingsStatus(context)
        settingsOk.addOnCompleteListener { locationSettingsResponse ->
            continuation.resume(locationSettingsResponse.isSuccessful())
        }
    }

    override suspend fun fetchStatus(onProperty: Boolean): EnrollmentStatus {
        return coroutineScope {
            val locationSettings = awaitLocationSettings()
            if (locationSettings && hasLocationPermission && hasBackgroundLocation) {
                EnrollmentStatus.COMPLETED
            } else {
                EnrollmentStatus.INCOMPLETE
            }
        }
    }

    companion object

}
