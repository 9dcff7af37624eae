/*
 * Keeps the adapter's AdapterItem rows and answers category-tab queries from them, using the
 * RecyclerView it learns on attach (or through setRecyclerParent) to check scroll state.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.AdapterItem
import events.ValueProvider
import menu.CategoryPositionProvider
import util.SearchSuggestionDeserializer

abstract class BaseItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CategoryPositionProvider {

    protected val items: MutableList<AdapterItem> = mutableListOf()

    private var recyclerParent: RecyclerView? = null

    val delegateAdapters = SearchSuggestionDeserializer<Any>()

    protected fun setRecyclerParent(parent: RecyclerView?) {
        this.recyclerParent = parent
    }

    override fun hasCategoryTabs(): Boolean {
        // True only when the list cannot scroll further down; the !! throws if no parent has been
        // set.
        val isContentInViewWithoutShorthand = recyclerParent?.canScrollVertically(1)!!.not()
        return isContentInViewWithoutShorthand
    }

    // Used to determine what category tab should be selected for the given position
    override fun getCategoryTabPosition(itemAdapterPosition: Int): Int {
        // Walks back from the given row towards index 0 and returns the readValue of the first
        // ValueProvider it meets, else -1; out-of-range positions also give -1. For example, rows
        // [provider(2), A, B] at position 2 give 2.
        var position = -1
        if (itemAdapterPosition > position && itemAdapterPosition < items.size) {
            var index = itemAdapterPosition
            while (index > position) {
                val currentItem = items[index]
                if (currentItem is ValueProvider) {
                    position = currentItem.readValue()
                    break
                }
                index--
            }
        }
        return position
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerParent = recyclerView
    }
}
