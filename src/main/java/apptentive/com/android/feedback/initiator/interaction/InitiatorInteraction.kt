/*
 * Interaction of type initiator, identified only by its id.
 */
package apptentive.com.android.feedback.initiator.interaction

import apptentive.com.android.feedback.engagement.interactions.Interaction
import apptentive.com.android.feedback.engagement.interactions.InteractionType

internal class InitiatorInteraction(id: String) : Interaction(id, InteractionType.initiator) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitiatorInteraction) return false
        // The subclass adds no fields of its own, so equality rests on the class check plus
        // Interaction's own comparison.
        if (!super.equals(other)) return false
        return true
    }
}
