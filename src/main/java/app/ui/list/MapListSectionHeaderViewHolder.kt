/*
 * Holds a section header row's name view and, on each bind, sets its text and accessibility
 * description from a SectionHeaderListItem.
 */
package app.ui.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.dashboard.res.ViewIds

import finder.map.SectionHeaderListItem

class MapListSectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Found once at construction.
     */
    private val nameVw: TextView = itemView.findViewById(ViewIds.name)

    fun bindItem(item: SectionHeaderListItem) {

        // A null name clears whatever text a recycled holder showed before.
        item.name?.let { name ->
            nameVw.text = name.text
            // Without accessibility text, screen readers read the visible name.
            nameVw.contentDescription = name.accessibilityText ?: name.text
        } ?: run {
            nameVw.text = null
            nameVw.contentDescription = null
        }
    }
}
