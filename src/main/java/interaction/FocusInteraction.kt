package interaction

/**
 * An [Interaction] which refers to a focus.
 *
 * @param focus the [Focus] instance this interaction belongs to.
 */
class FocusInteraction(val focus: Focus) : Interaction {
}
