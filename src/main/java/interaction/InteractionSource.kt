package interaction

import kotlinx.coroutines.flow.Flow

/**
 * Represents a stream of [Interaction]s for a component.
 */
interface InteractionSource {
    /**
     * [Flow] of [Interaction]s emitted by this [InteractionSource].
     *
     * [Interaction]s must be emitted by this flow in order, as they will mutate any listener's
     * existing state - for example, consumers may add each [PressInteraction.Press] they see to
     * a list, and remove on either a [PressInteraction.Release] or a
     * [PressInteraction.Cancel].
     *
     * To implement this, see [MutableInteractionSource].
     */
    val interactions: Flow<Interaction>
}
