/*
 * Extends FeedbackEventTracker so that every tracked action also reaches Braze: trackAction runs
 * the base tracking first, then forwards the same action name and context map to
 * BrazeEventTracker. The constructor only passes its other dependencies through to the base class.
 */
package app.injection2

import dagger.Lazy
import analytics.FeedbackConfig
import analytics.FeedbackEventTracker
import analytics.FeedbackService
import app.braze.BrazeEventTracker
import app.permissions3.PermissionStatus
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import javax.inject.Inject

class BrazeFeedbackHandler @Inject constructor(
    feedbackHandler: FeedbackService,
    feedbackConfig: FeedbackConfig,
    apptentiveSignInHandler: PermissionStatus,
    authenticationManager: Lazy<AuthenticationManager>,
    locationMonitor: LocationMonitor,
    private val brazeCustomEvents: BrazeEventTracker
) : FeedbackEventTracker(
    feedbackHandler,
    feedbackConfig,
    apptentiveSignInHandler,
    authenticationManager,
    locationMonitor
) {

    override fun trackAction(actionName: String, context: Map<String, Any>) {
        super.trackAction(actionName, context)
        brazeCustomEvents.trackEvent(actionName, context)
    }
}
