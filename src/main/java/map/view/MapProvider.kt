/*
 * Supplies the current map controller, which may be null.
 */
package map.view

fun interface MapProvider {
    fun getMapController(): MapController?
}
