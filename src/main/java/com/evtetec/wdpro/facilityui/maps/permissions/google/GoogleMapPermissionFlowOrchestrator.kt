/*
 * Decides, whenever a visible fragment resumes, whether to start one of two activity-result flows
 * for Google Maps. It starts a reminder flow when Google Maps is active and the reminder manager
 * asks for one; otherwise it starts a one-time suggestion flow. onCreate must run first, since it
 * registers both launchers with the owner and reads the display mode that checkPermissionFlow
 * depends on. Both result callbacks receive this instance as their listener.
 * isProcessingPermissionsFlow blocks new launches until onPermissionFlowFinished is called.
 */
package com.evtetec.wdpro.facilityui.maps.permissions.google

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.wdpro.facilityui.maps.MapDisplayHost
import com.evtetec.wdpro.facilityui.maps.MapDisplayHost.MapDisplayMode
import com.evtetec.wdpro.facilityui.maps.permissions.MapPermissionFlowListener
import com.evtetec.wdpro.facilityui.maps.provider.MapProviderStatus
import com.evtetec.wdpro.support.onetrust.googlemap.GoogleMapFeatureToggle
import com.evtetec.wdpro.support.onetrust.googlemap.reminder.GoogleMapReminderManager
import com.evtetec.wdpro.support.onetrust.googlemap.reminder.GoogleMapReminderResult
import com.google.common.base.m

class GoogleMapPermissionFlowOrchestrator(
    private var registry: ActivityResultRegistry,
    private var mapStatus: MapProviderStatus,
    private var googleMapFeatureToggle: GoogleMapFeatureToggle,
    private var googleMapsReminderManager: GoogleMapReminderManager,
    private var googleMapsReminderResultHandler: m<GoogleMapReminderResult>
) : DefaultLifecycleObserver, MapPermissionFlowListener {

    /**
     * Both launchers are lateinit and assigned only in onCreate, so launching before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var googleMapsDisabledPermissionFlowLauncher: ActivityResultLauncher<String>
    private lateinit var googleMapsEnabledPermissionFlowLauncher: ActivityResultLauncher<String>
    private lateinit var mapDisplayMode: MapDisplayMode

    /**
     * Set by either launch method and cleared only by onPermissionFlowFinished, so a flow already
     * on screen is never launched twice.
     */
    private var isProcessingPermissionsFlow = false

    private fun launchMapReminderFlow() {
        googleMapsEnabledPermissionFlowLauncher.launch("mapReminder")
        this.isProcessingPermissionsFlow = true
    }

    private fun launchGoogleMapsDisabledFlow() {
        googleMapsDisabledPermissionFlowLauncher.launch("googleMap")
        // The flag lives in the companion, so once it is set, no instance starts the suggestion
        // again until resetGoogleMapsSuggestion is called.
        isEnableGoogleMapsSuggestionDisplayed = true
        this.isProcessingPermissionsFlow = true
    }

    override fun onCreate(owner: LifecycleOwner) {
        googleMapsDisabledPermissionFlowLauncher = registry.register(
            "googleMapsDisabledPermissionFlow",
            owner,
            GoogleMapPermissionContract(),
            GoogleMapDisabledResultCallback(googleMapFeatureToggle, googleMapsReminderManager, this)
        )

        // Null when the owner is not a Fragment or is not attached to an activity.
        val activity: FragmentActivity? = (owner as? Fragment)?.activity
        googleMapsEnabledPermissionFlowLauncher = registry.register(
            "googleMapsEnabledPermissionFlow",
            owner,
            GoogleMapEnabledPermissionContract(),
            GoogleMapEnabledResultCallback(
                googleMapsReminderManager,
                googleMapsReminderResultHandler,
                activity,
                this
            )
        )

        // Falls back to FULL_MAP when the owner is not a MapDisplayHost or reports no mode.
        this.mapDisplayMode = (owner as? MapDisplayHost)?.mapDisplayMode ?: MapDisplayMode.FULL_MAP
    }

    override fun onResume(owner: LifecycleOwner) {
        // Only an unhidden Fragment passes this check; a non-Fragment owner yields null and never
        // triggers a check.
        if ((owner as? Fragment)?.isHidden == false) {
            checkPermissionFlow()
        }
    }

    override fun onPermissionFlowFinished() {
        isProcessingPermissionsFlow = false
    }

    /**
     * Example: the map is available, the mode is FULL_MAP, no flow is running, Google Maps is
     * inactive and the suggestion was already shown; no branch launches anything.
     */
    override fun checkPermissionFlow() {
        if (mapStatus.isMapAvailable()) {
            when {
                mapDisplayMode != MapDisplayMode.FULL_MAP -> return
                isProcessingPermissionsFlow -> return
                mapStatus.isGoogleMapsActive() -> {
                    if (googleMapsReminderManager.shouldShowReminder()) {
                        launchMapReminderFlow()
                    }
                }
                !isEnableGoogleMapsSuggestionDisplayed -> launchGoogleMapsDisabledFlow()
            }
        }
    }

    companion object {

        /**
         * Shared by every orchestrator in the process, not kept per instance.
         */
        private var isEnableGoogleMapsSuggestionDisplayed = false

        fun resetGoogleMapsSuggestion() {
            isEnableGoogleMapsSuggestionDisplayed = false
        }
    }


}
