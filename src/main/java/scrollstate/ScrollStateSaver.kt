/*
 * Keeps a layout manager's scroll position across adapter data changes: saveState takes a
 * snapshot, and once the saver is registered as an adapter data observer it reapplies that
 * snapshot after each insert, move or remove. The snapshot is never cleared, so later changes
 * reapply the same position, while other change events do not restore it.
 */
package scrollstate

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

class ScrollStateSaver(private val layoutManager: RecyclerView.LayoutManager): RecyclerView.AdapterDataObserver() {

    private var state : Parcelable? = null

    private fun restoreState() {
        layoutManager.onRestoreInstanceState(state)
    }

    fun saveState() {
        state = layoutManager.onSaveInstanceState()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        restoreState()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount)
        restoreState()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        restoreState()
    }
}
