package app.util

/**
 * Receives an item picked on the map, such as a tapped cluster of pins.
 */
interface MapItemsListener<T> {
    fun onItemSelected(item: T)
}
