/*
 * Builds a NavigateToLinkInteraction from raw InteractionData, taking its id directly and reading
 * url and target from its configuration.
 */
package apptentive.com.android.feedback.link

import apptentive.com.android.feedback.engagement.interactions.InteractionData
import apptentive.com.android.feedback.engagement.interactions.InteractionTypeConverter

import p8.h_2

internal class NavigateToLinkInteractionTypeConverter : InteractionTypeConverter<NavigateToLinkInteraction> {
    override fun convert(data: InteractionData): NavigateToLinkInteraction? {
        // The target value goes through Target.parse, so a missing or unrecognized value becomes
        // new.
        return NavigateToLinkInteraction(
            id = data.id,
            url = h_2.c(data.configuration, "url"),
            target = NavigateToLinkInteraction.Target.parse(h_2.l(data.configuration, "target"))
        )
    }
}
