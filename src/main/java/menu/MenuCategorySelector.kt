package menu

/**
 * Responsible for detecting the category that is currently centered on the screen according to
 * the scroll interactions between the user and the UI
 */
class MenuCategorySelector(
        private val categoryAdapterPosition: CategoryPositionProvider,
        private val menuCategoryChangeListener: MenuCategoryChangeListener,
        private val minimumItemAdapterPosition: Int = -1,
        private val menuValidCategoryListener: MenuValidCategoryListener? = null
) : CategoryScrollListener.OnViewHolderDetectedListener {

    /**
     * Internal tracking to notifying the MenuCategoryChangeListener when required
     */
    private var lastItemAdapterPosition = -1
    private var isDetectionEnabled = true
    private var lastCategoryTabPosition = -1


    /**
     * The view that is most centered on the screen, according to the scroll logic
     */
    override fun onViewHolderDetected(itemAdapterPosition: Int, lastVisibleItem: Int) {
        var prevCategoryTabPosition = lastCategoryTabPosition
        var detectedItemAdapterPosition = itemAdapterPosition
        // Items at or below the minimum count as position 0. For example, with a minimum of 2,
        // item 1 becomes 0. A minimum of -1 turns this off.
        if (minimumItemAdapterPosition > -1 && detectedItemAdapterPosition <= minimumItemAdapterPosition) {
            detectedItemAdapterPosition = 0
        }

        // With tabs, the tab comes from the last visible item, and the listener is called on every
        // detection, even when the tab is unchanged.
        if (categoryAdapterPosition.hasCategoryTabs()) {
            lastCategoryTabPosition = categoryAdapterPosition.getCategoryTabPosition(lastVisibleItem)
            lastItemAdapterPosition = detectedItemAdapterPosition
            menuCategoryChangeListener.onCategoryChanged(prevCategoryTabPosition, lastCategoryTabPosition)
        } else {
            // Without tabs, nothing happens unless the detected item differs from the last one.
            if (lastItemAdapterPosition != detectedItemAdapterPosition) {
                val categoryPosition = categoryAdapterPosition.getCategoryTabPosition(detectedItemAdapterPosition)
                if (lastCategoryTabPosition != categoryPosition) {
                    // -2 means the detected item has no valid category
                    if (categoryPosition == -2 && lastCategoryTabPosition != -2) {
                        menuValidCategoryListener?.onValidCategoryLost()
                    }
                    // Found fires only on a move from a negative category to a non-negative one,
                    // including the first detection.
                    if (lastCategoryTabPosition <= -1 && -1 < categoryPosition) {
                        // A valid category was found
                        menuValidCategoryListener?.onValidCategoryFound(categoryPosition)
                    }
                    // The previous tab is saved before it is overwritten, so the listener gets
                    // both the old and the new value.
                    prevCategoryTabPosition = lastCategoryTabPosition
                    lastCategoryTabPosition = categoryPosition
                    lastItemAdapterPosition = detectedItemAdapterPosition
                    // Moves to a negative category update the state but are never reported as a
                    // change.
                    if (isDetectionEnabled && categoryPosition >= 0) {
                        menuCategoryChangeListener.onCategoryChanged(prevCategoryTabPosition, lastCategoryTabPosition)
                    }
                } else {
                    // The category is unchanged, so only the item is recorded for the next
                    // comparison.
                    lastItemAdapterPosition = detectedItemAdapterPosition
                }
            }
        }
    }

    interface MenuCategoryChangeListener {
        fun onCategoryChanged(prevCategoryTabPosition: Int, newCategoryTabPosition: Int)
    }

    interface CategoryPositionProvider {
        fun hasCategoryTabs(): Boolean
        fun getCategoryTabPosition(itemAdapterPosition: Int): Int
    }

    /**
     * Notified when a valid category is lost or found
     */
    interface MenuValidCategoryListener {
        fun onValidCategoryLost()
        fun onValidCategoryFound(categoryTabPosition: Int)
    }

    companion object
}
