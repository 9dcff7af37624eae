/*
 * Callback contract notified when the lifecycle changes, with no payload.
 */
package app.core

interface LifecycleListener {

    fun onLifecycleChanged()
}
