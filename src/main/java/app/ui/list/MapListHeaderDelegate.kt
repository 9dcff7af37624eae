/*
 * Creates and binds holders for the map list's top header row, inflating the header layout and
 * handing each item straight to the holder's bindItem.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup

import app.dashboard.res.LayoutIds

import finder.map.HeaderListItem

import javax.inject.Inject

class MapListHeaderDelegate @Inject constructor() : ItemDelegate<MapListHeaderViewHolder, HeaderListItem> {

    /**
     * Stack mode makes no difference to this row.
     */
    override fun setDisplayingForStack(isDisplayingForStack: Boolean) {}

    override fun bindViewHolder(holder: MapListHeaderViewHolder, item: HeaderListItem, totalItems: Int, currentItemIndex: Int) {
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): MapListHeaderViewHolder {
        // Passing false leaves attaching the view to the RecyclerView.
        val viewHolder = MapListHeaderViewHolder(LayoutInflater.from(parent.context)
                .inflate(LayoutIds.map_list_header, parent, false))
        return viewHolder
    }
}
