/*
 * Builds an InitiatorInteraction from InteractionData using only the data's id; the type comes
 * from the interaction class itself.
 */
package apptentive.com.android.feedback.initiator.interaction

import apptentive.com.android.feedback.engagement.interactions.InteractionData
import apptentive.com.android.feedback.engagement.interactions.InteractionTypeConverter

internal class InitiatorInteractionTypeConverter : InteractionTypeConverter<InitiatorInteraction> {
    override fun convert(data: InteractionData): InitiatorInteraction {
        data.configuration
        return InitiatorInteraction(id = data.id)
    }
}
