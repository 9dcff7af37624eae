/*
 * Delegate for SAYT rows. It inflates view_sayt_cell into a SaytCellViewHolder and binds through
 * bindItem, which passes the position and count to the holder and routes row clicks to the shared
 * SuggestionClickListener. The plain onBindViewHolder does nothing, so a caller must use bindItem
 * for the row to show content.
 */
package search

import android.view.LayoutInflater
import android.view.ViewGroup
import app.dashboard.res.LayoutIds
import search.SearchSuggestionAdapter.SuggestionClickListener
import search.cells.SaytCell

class SaytCellDelegate constructor(private val listener: SuggestionClickListener) : SearchDelegateAdapter<SaytCellViewHolder, SaytCell> {

    override fun onBindViewHolder(holder: SaytCellViewHolder?, item: SaytCell?) {
        // no op, use bindItem for additional args.
    }

    override fun onCreateViewHolder(parent: ViewGroup?): SaytCellViewHolder {
        // The parent is force-unwrapped, so a null parent throws here.
        val view = LayoutInflater.from(parent!!.context).inflate(LayoutIds.view_sayt_cell, parent, false)
        return SaytCellViewHolder(view,
            listener
        )
    }

    override fun bindItem(holder: SaytCellViewHolder, item: SaytCell, itemPosition: Int, accessibilityCount: Int) {
        holder.bindSaytCell(item, itemPosition, accessibilityCount)
        // The click listener is replaced on every bind, so a recycled row reports the item and
        // position it currently shows.
        holder.itemView.setOnClickListener { onItemClicked(this, item, itemPosition) }
    }

    private fun onItemClicked(
        delegate: SaytCellDelegate,
        item: SaytCell,
        itemPosition: Int
    ) {
        delegate.listener.onSuggestionSelected(item, itemPosition)
    }
}
