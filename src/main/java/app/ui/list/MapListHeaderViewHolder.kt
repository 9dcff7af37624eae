/*
 * Holds the header row's title view and fills its text and accessibility description from a
 * HeaderListItem on each bind.
 */
package app.ui.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.dashboard.res.ViewIds

import finder.map.HeaderListItem

class MapListHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Looked up once, reused on every rebind.
     */
    private val titleVw: TextView = itemView.findViewById(ViewIds.title)

    fun bindItem(item: HeaderListItem) {

        // A null title clears whatever text a recycled holder showed before.
        item.title?.let { title ->
            titleVw.text = title.text
            // Without accessibility text, screen readers read the visible text.
            titleVw.contentDescription = title.accessibilityText ?: title.text
        } ?: run {
            titleVw.text = null
            titleVw.contentDescription = null
        }
    }
}
