/*
 * Reports visibility changes as the list scrolls, judged by the first visible item's adapter
 * position. onShown fires once when that position reaches the threshold from ThresholdCalculator,
 * and onHidden fires once when it falls back below it. isShown makes each change report only once,
 * not on every scroll event. The check runs only when the layout manager is a LinearLayoutManager.
 */
package menu

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollVisibilityTracker(private val thresholdCalculator: ThresholdCalculator, private val visibilityChangeListener: VisibilityChangeListener): RecyclerView.OnScrollListener() {

    // Whether the views are currently shown
    private var isShown = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->
            // Fetch the current scroll position
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
            val threshold = thresholdCalculator.getThreshold()

            // The threshold is read again on each scroll event. A threshold of -1, or no visible
            // item, skips the check and leaves isShown as it was. For example, with a threshold of
            // 3, a position of 3 shows the views and a later 2 hides them.
            if (threshold != -1 && firstVisibleItemPosition != -1) {
                // Hide or show the needed views
                if (!isShown && firstVisibleItemPosition >= threshold) {
                    visibilityChangeListener.onShown()
                    isShown = true
                }

                if (isShown && firstVisibleItemPosition < threshold) {
                    visibilityChangeListener.onHidden()
                    isShown = false
                }
            }
        }
    }
}
