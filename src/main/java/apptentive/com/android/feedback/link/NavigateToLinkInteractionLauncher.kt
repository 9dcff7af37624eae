/*
 * Launches a NavigateToLinkInteraction by moving the work onto the engagement context's io
 * executor and handing the interaction, with the app activity, to LinkNavigator.
 */
package apptentive.com.android.feedback.link

import apptentive.com.android.feedback.engagement.EngagementContext
import apptentive.com.android.feedback.engagement.interactions.InteractionLauncher

import p8.d_2
import p8.g_2

class NavigateToLinkInteractionLauncher : InteractionLauncher<NavigateToLinkInteraction> {
    override fun launchInteraction(engagementContext: EngagementContext, interaction: NavigateToLinkInteraction) {
        // The block runs in the background, so launchInteraction returns before navigation takes
        // place.
        engagementContext.executors.io.launchInBackground {
            d_2.h(g_2.l(), "Navigation attempt to URL/Deep Link: ${interaction.url}")
            d_2.l(g_2.l(), "Navigate to URL/Deep Link interaction data: $interaction")
            LinkNavigator.navigate(engagementContext, engagementContext.appActivity, interaction)
        }
    }
}
