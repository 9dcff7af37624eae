/*
 * Callback contract that receives the new enabled state whenever it changes.
 */
package app.listeners

interface EnabledChangeListener {

    fun onEnabledChanged(isEnabled: Boolean)
}
