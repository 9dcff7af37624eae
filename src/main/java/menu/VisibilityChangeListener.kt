package menu

/**
 * ScrollVisibilityTracker calls these in turn, starting with onShown.
 */
interface VisibilityChangeListener {

    /**
     * Called when the first visible item reaches the threshold
     */
    fun onShown()

    /**
     * Called when the first visible item goes back before the threshold
     */
    fun onHidden()
}
