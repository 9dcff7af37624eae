package interaction

/**
 * An [Interaction] which refers to the start of a drag.
 *
 * @param start the [Drag.Start] instance that started this drag.
 */
class DragStart(val start: Drag.Start) : Interaction
