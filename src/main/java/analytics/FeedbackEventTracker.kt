/*
 * Forwards tracked actions and states to the feedback service. Each call is gated by
 * PermissionStatus and sign-in. It is then matched to event names through FeedbackConfig. When
 * some names match, the Adobe Experience Cloud ID is requested asynchronously, and its callback
 * sets person data and engages every matched name. The map configuration is loaded only in the
 * guest-location branch, right before isGuestInPark reads it.
 */
package analytics

import app.dashboard.res.ComponentFactory
import app.glue.LocationUtils
import app.infowindow.MapConfiguration
import app.permissions3.PermissionStatus
import app.tracking.AnalyticsTracker2
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.edge.identity.Identity
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class FeedbackEventTracker @Inject constructor(
    private val feedbackHandler: FeedbackService,
    private val feedbackConfig: FeedbackConfig,
    private val apptentiveSignInHandler: PermissionStatus,
    private val authenticationManager: dagger.Lazy<AuthenticationManager>,
    private val locationMonitor: LocationMonitor
) : AnalyticsTracker2 {

    /**
     * Assigned only by loadMapConfiguration. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMapConfiguration: MapConfiguration


    private fun loadMapConfiguration() {
        // Throws ClassCastException if the application does not implement ComponentFactory.
        mMapConfiguration =
            (MobileCore.getApplication() as ComponentFactory).facilityUiComponent.mapConfiguration
    }

    private fun sendEvent(trackAction: String, context: Map<String, Any>) {
        // Events pass when shouldShowRationale is false or the user is signed in. For example,
        // rationale true while signed out drops the event.
        if(!apptentiveSignInHandler.shouldShowRationale()
                || authenticationManager.get().isUserAuthenticated) {
            // An empty match list stops here, so no Experience Cloud ID is requested.
            feedbackConfig.getMatchingEventNames(trackAction, context).takeIf {
                it.isNotEmpty()
            }?.apply{
                // Inside apply, this is the matched name list handed to the callback.
                Identity.getExperienceCloudId { experienceId: String ->
                    onExperienceIdReceived(context, this, experienceId)
                }
            }
        }
    }

    private fun onExperienceIdReceived(context: Map<String, Any>, eventNames: List<String>, experienceId: String) {
        // Sign-in is checked again when the callback runs. Signed-out users get swid and
        // magicAccessId removed, so earlier values do not linger.
        if (authenticationManager.get().isUserAuthenticated) {
            authenticationManager.get().getUserSwid()?.let {
                feedbackHandler.addCustomPersonData("swid", it)
            }
            apptentiveSignInHandler.getPermissionType()?.let {
                feedbackHandler.addCustomPersonData("magicAccessId", it)
            }
        } else {
            feedbackHandler.removeCustomPersonData("swid")
            feedbackHandler.removeCustomPersonData("magicAccessId")
        }
        feedbackHandler.addCustomPersonData("ADBVisitorID", experienceId)

        // The map configuration is loaded first because isGuestInPark reads the geofence from it.
        if (apptentiveSignInHandler.isPermanentlyDenied()) {
            this.loadMapConfiguration()
            val isGuest = isGuestInPark()
            val isGuestVal = if (isGuest) "In Park" else "Off Park"
            feedbackHandler.addCustomPersonData("guestlocation", isGuestVal)
        }
        // onesourceid is copied only for MyPurchases links when permission is granted. toString
        // accepts any value type.
        if (apptentiveSignInHandler.isGranted() &&
            context["link.category"] == "MyPurchases"
        ) {
            context["onesourceid"]?.toString()?.apply {
                feedbackHandler.addCustomPersonData("onesourceid", this)
            }
        }

        // Every matched name is engaged with the same context map.
        eventNames.forEach { actionName: String ->
            feedbackHandler.engage(actionName, context)
        }
    }

    private fun isGuestInPark(): Boolean {
        // A null location counts as outside the park, giving "Off Park".
        val lastLocation = locationMonitor.getLocation(true)
        if (lastLocation != null) {
            return LocationUtils.isWithinBounds(mMapConfiguration.getGeofence(), lastLocation)
        }
        return false
    }

    /**
     * Actions and states take the same path, since only the name is used for matching.
     */
    override fun trackAction(actionName: String, context: Map<String, Any>) = sendEvent(actionName, context)
    override fun trackState(stateName: String, context: Map<String, Any>) = sendEvent(stateName, context)

    companion object
}
