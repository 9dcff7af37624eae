/*
 * Singleton flag for whether the app last went to the background; markBackgrounded sets it,
 * markForegrounded clears it, and the latest call wins.
 */
package app.core

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ForegroundTracker @Inject constructor() {
    /**
     * `true` after [markBackgrounded], `false` after [markForegrounded].
     */
    var fromBackground = false
        private set

    fun markForegrounded() {
        fromBackground = false
    }

    fun markBackgrounded() {
        fromBackground = true
    }
}
