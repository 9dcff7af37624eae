package interaction

/**
 * An [Interaction] which represents the end of a drag.
 *
 * @param start the [Drag.Start] that started the drag that this event is for.
 */
class DragStop(val start: Drag.Start) : Interaction
