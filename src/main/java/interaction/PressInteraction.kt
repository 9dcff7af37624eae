package interaction

import androidx.compose.ui.geometry.Offset

/**
 * [Interaction] representing the Press gesture.
 *
 * See [Press] and [PressInteraction.Cancel] / [PressInteraction.Release] for an
 * [Interaction] which represents the lifecycle of a Press gesture.
 */
/**
 * An [Interaction] which represents the lifecycle of a press event.
 *
 * When required, this interaction would start with a [Press] interaction, representing the start
 * of a press interaction, and this interaction would end with either a [Cancel] or a [Release]
 * interaction, depending on if the press was cancelled, or it finished.
 */
sealed interface PressInteraction : Interaction {
    /**
     * An [Interaction] which represents a press interaction starting, for example when a
     * finger touches part of a component.
     *
     * @param pressPosition the position of the press interaction relative to the component.
     */
    class Press(val pressPosition: Offset) : PressInteraction

    /**
     * An [Interaction] which represents this press being released.
     *
     * @param press the [Press] instance that started this interaction.
     */
    class Release(val press: Press) : PressInteraction

    /**
     * An [Interaction] which represents this press being cancelled.
     *
     * @param press the [Press] instance that started this interaction.
     */
    class Cancel(val press: Press) : PressInteraction
}
