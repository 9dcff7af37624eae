/*
 * Passes analytics actions and states to the feedback service, but only for authenticated users.
 * Both track callbacks go through sendFeedbackEvent, which asks FeedbackConfig for matching event
 * names. If there are any, it fetches the Adobe Experience Cloud ID asynchronously. It then sends
 * the user's swid and that ID as person data, followed by each event with the original context.
 */
package com.evtetec.wdpro.park.analytics

import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Identity
import com.evtetec.wdpro.analytics.AnalyticsListener
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ParkAppsAnalyticsListener @Inject constructor(
    private val feedbackHandler: FeedbackHandler,
    private val feedbackConfig: FeedbackConfig,
    private val authenticationManager: Lazy<AuthenticationManager>
) : AnalyticsListener {

    override fun onTrackAction(actionName: String, context: Map<String, Any>) {
        sendFeedbackEvent(actionName, context)
    }

    override fun onTrackState(stateName: String, context: Map<String, Any>) {
        sendFeedbackEvent(stateName, context)
    }

    private fun sendFeedbackEvent(trackAction: String, context: Map<String, Any>) {
        if (authenticationManager.get().isUserAuthenticated) {

            val eventNames = feedbackConfig.getEventNames(trackAction, context)
            if (eventNames.isNotEmpty()) {

                // Person data is set inside the callback, ahead of the events, and nothing is sent
                // until the callback runs.
                Identity.getExperienceCloudId(AdobeCallback<String> { experienceId ->
                    feedbackHandler.sendCustomPersonData(
                        "swid",
                        authenticationManager.get().userSwid
                    )
                    feedbackHandler.sendCustomPersonData("ADBVisitorID", experienceId)

                    for (eventName in eventNames) {
                        // Cannot fail: configs are stored under their analyticsTrackAction, which
                        // here equals the non-null trackAction, so the fallback name is never
                        // null.
                        feedbackHandler.sendEvent(eventName!!, context)
                    }
                })
            }
        }
    }

    companion object
}
