/*
 * Closed set of two lifecycle signals: started and stopped.
 */
package app.core

sealed class LifecycleEvent {
    object Started : LifecycleEvent()
    object Stopped : LifecycleEvent()
}
