package app.util

/**
 * Receives an item picked on the map, such as a tapped cluster of pins.
 */
interface Callback2<T> {
    fun onLocationChanged(item: T)
}
