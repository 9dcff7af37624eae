/*
 * Callback for objects that can be asked to refresh themselves.
 */
package events

interface Refreshable {
    fun onRefresh()
}
