/*
 * Exposes a pin's single item or item list, plus checks for selectability and for visibility in a
 * Context.
 */
package app.selection2

import android.content.Context

import app.glue.GeoPoint

interface MapPinItem<out T> {
    val item: T?
    val items: List<T>?
    fun isSelectable(): Boolean
    fun getPinStyle(): GeoPoint?
    fun isVisibleIn(context: Context): Boolean
}
