package app.tracking

import android.os.SystemClock
import android.util.Log

/**
 * Reports handled exceptions, custom events, session attributes and timed actions. The crash
 * reporting SDK the app sends these to is not part of this build: reports go to the Android log.
 * Subclasses that send to an SDK override the members.
 */
open class CrashHelper {

    private val attributes = LinkedHashMap<String, String>()
    private val timedActions = HashMap<String, TimedAction>()

    @Volatile
    private var initialized = false

    /** Starts reporting; calling it again does nothing. */
    open fun init() {
        if (!initialized) {
            initialized = true
            Log.i(TAG, "Crash reporting started")
        }
    }

    open fun recordHandledException(throwable: Throwable) {
        Log.e(TAG, "Handled exception ${currentAttributes()}", throwable)
    }

    open fun logHandledException(throwable: Throwable) {
        Log.w(TAG, "Handled exception", throwable)
    }

    /**
     * Records an event of [eventType] named [eventName]; null attribute values are left out.
     * Returns false when the event is not recorded (blank event type).
     */
    open fun recordCustomEvent(eventType: String, eventName: String?, eventAttributes: Map<String, *>?): Boolean {
        if (eventType.isBlank()) {
            return false
        }
        val values = eventAttributes.orEmpty().filterValues { it != null }
        Log.i(TAG, "$eventType/${eventName.orEmpty()} $values ${currentAttributes()}")
        return true
    }

    open fun setAttribute(name: String, value: String) {
        synchronized(attributes) { attributes[name] = value }
    }

    open fun removeAttribute(name: String) {
        synchronized(attributes) { attributes.remove(name) }
    }

    open fun trackTimedActionStart(name: String, actionAttributes: Map<String, String>?) {
        synchronized(timedActions) {
            timedActions[name] = TimedAction(SystemClock.elapsedRealtime(), actionAttributes.orEmpty().toMutableMap())
        }
    }

    /** Adds attributes to a started action; an action that was not started is ignored. */
    open fun trackTimedActionUpdate(name: String, actionAttributes: Map<String, String>?) {
        synchronized(timedActions) { timedActions[name]?.attributes?.putAll(actionAttributes.orEmpty()) }
    }

    /** Ends a started action and records it with its duration in milliseconds. */
    open fun trackTimedActionEnd(name: String) {
        val action = synchronized(timedActions) { timedActions.remove(name) } ?: return
        val values = HashMap<String, Any>(action.attributes)
        values["duration"] = SystemClock.elapsedRealtime() - action.startTime
        if (action.backgrounded) {
            values["backgrounded"] = true
        }
        recordCustomEvent(TIMED_ACTION_EVENT_TYPE, name, values)
    }

    /** Marks every running action as having gone through the background. */
    open fun trackTimedActionsFlagAsBackgrounded() {
        synchronized(timedActions) { timedActions.values.forEach { it.backgrounded = true } }
    }

    private fun currentAttributes(): Map<String, String> = synchronized(attributes) { HashMap(attributes) }

    private class TimedAction(val startTime: Long, val attributes: MutableMap<String, String>) {
        var backgrounded = false
    }

    companion object {
        private const val TAG = "CrashHelper"
        private const val TIMED_ACTION_EVENT_TYPE = "TimedAction"
    }
}
