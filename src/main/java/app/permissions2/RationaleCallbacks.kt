package app.permissions2

/**
 * Provides lifecycle callbacks for the permission request sequence.
 */
interface RationaleCallbacks {

    /**
     * Called before any rationale (or request) is shown.
     * This can be used to disable any user input.
     */
    fun onShow() {}

    /**
     * Called once all rationales (or request) are either completed, cancelled or denied.
     * This should be performed to undo any action in [onShow].
     */
    fun onDismiss() {}

    /**
     * Called once complete.
     */
    fun onComplete()
}
