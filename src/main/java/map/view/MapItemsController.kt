/*
 * Adds what a map needs to show pins: a following flag, replacing the pins grouped by position
 * (optionally clearing the pin cache first) and item listeners.
 */
package map.view

import app.selection2.MapPinItem
import app.util.MapItemsListener
import app.glue.GeoPoint
import com.google.common.collect.ImmutableMultimap
import finder.map.MapPinModel

interface MapItemsController : MapController {
    fun setFollowing(following: Boolean)

    /**
     * Sets the items shown on the map.
     */
    fun setMapItems(items: ImmutableMultimap<GeoPoint, MapPinModel>, clearPinCacheBeforeUpdate: Boolean)
    fun addItemsListener(listener: MapItemsListener<MapPinItem<MapPinModel?>?>)
}
