/*
 * Creates and binds holders for section header rows in the map list, inflating the section header
 * layout and passing each item unchanged to the holder's bindItem; stack mode is ignored.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup

import app.dashboard.res.LayoutIds

import finder.map.SectionHeaderListItem

import javax.inject.Inject

class MapListSectionHeaderDelegate @Inject constructor() : ItemDelegate<MapListSectionHeaderViewHolder, SectionHeaderListItem> {

    override fun setDisplayingForStack(isDisplayingForStack: Boolean) {}

    override fun bindViewHolder(holder: MapListSectionHeaderViewHolder, item: SectionHeaderListItem, totalItems: Int, currentItemIndex: Int) {
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): MapListSectionHeaderViewHolder {
        // Passing false lets the RecyclerView attach the view itself.
        val viewHolder = MapListSectionHeaderViewHolder(LayoutInflater.from(parent.context)
                .inflate(LayoutIds.map_list_section_header, parent, false))
        return viewHolder
    }
}
