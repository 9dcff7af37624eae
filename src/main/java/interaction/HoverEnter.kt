package interaction

/**
 * An [Interaction] which refers to a hover.
 *
 * @param enter the [Hover] instance representing the start of this hover interaction.
 */
class HoverEnter(val enter: Hover) : Interaction
