/*
 * Keeps a layout manager's saved state and reapplies it whenever the adapter reports inserted,
 * removed or moved items, so the scroll position can survive those changes.
 */
package com.evtetec.wdpro.support.recyclerview

import android.os.Parcelable

import androidx.recyclerview.widget.RecyclerView

class StatePersistentAdapterObserver(private val layoutManager: RecyclerView.LayoutManager) : RecyclerView.AdapterDataObserver() {
    private var state: Parcelable? = null

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        restoreState()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount)
        restoreState()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        restoreState()
    }

    fun saveState() {
        // Call this before changing the adapter's data. Until it is first called, the restore
        // passes null.
        state = layoutManager.onSaveInstanceState()
    }

    private fun restoreState() {
        layoutManager.onRestoreInstanceState(state)
    }

}
