package menu

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.utils.getItemViewY

/**
 * The goal of this listener is to determine which view item is the one that is in the middle of the screen
 */
class CategoryScrollListener(private val linearLayoutManager: LinearLayoutManager, private val onViewHolderDetectedListener: OnViewHolderDetectedListener): RecyclerView.OnScrollListener() {

    // The threshold to determine if an view item will be taken into account
    private var threshold: Float = -1F

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Height is zero before layout, so the threshold is retried until it is positive. For
        // example, a 1000px list gives a 400px threshold.
        if (threshold <= 0F) {
            threshold = (linearLayoutManager.height / 2.5F)
        }
        // Find the first and the last visible view
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        // This holds the last visible adapter position, not a count.
        val itemCount = linearLayoutManager.findLastVisibleItemPosition()
        // It stays -1 when no visible item is above the threshold, and then nothing is reported.
        var chosenItemViewHolderAdapterPosition = -1
        // The chosen item is the last visible one, in order, whose top is still above the
        // threshold.
        for (i in firstVisibleItemPosition..itemCount) {
            // Compute its position on the screen
            val itemViewHolder = recyclerView.findViewHolderForAdapterPosition(i)
            if (itemViewHolder != null) {
                // Stop at the first item that is not above the threshold
                if (!(getItemViewY(itemViewHolder) < threshold)) {
                    break
                }
                // Position 1 is reported as the first position
                chosenItemViewHolderAdapterPosition = if (i == 1)
                    0 else
                    i
            }

            // Stop at the last visible item
            if (i == itemCount)
                break
        }
        // Define the selected category tab
        if (chosenItemViewHolderAdapterPosition >= 0) {
            // The last visible position is queried again here and passed along with the chosen
            // item.
            onViewHolderDetectedListener.onViewHolderDetected(chosenItemViewHolderAdapterPosition, linearLayoutManager.findLastVisibleItemPosition())
        }
    }

    interface OnViewHolderDetectedListener {
        fun onViewHolderDetected(itemAdapterPosition: Int, lastVisibleItem: Int)
    }
}
