/*
 * Builds and fills the facility category rows for FacilityTypeAdapter. onCreateViewHolder inflates
 * the row layout, and onBindViewHolder passes the item to the holder. The holder shows the
 * category name and turns the icon code into a glyph.
 */
package app.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.res.LayoutIds
import app.dashboard.res.ViewIds
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate

class FacilityTypeDelegate : ViewHolderDelegate<FacilityTypeDelegate.FacilityTypeViewHolder, GenericFacilityTypeUIModel> {

    override fun onBindViewHolder(viewHolder: FacilityTypeViewHolder, item: GenericFacilityTypeUIModel) {
        (item as? GenericFacilityTypeUIModel)?.let { item -> viewHolder.bind(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup): FacilityTypeViewHolder {
        // The cast matches the holder, which takes a ViewGroup; attachToRoot is false so
        // RecyclerView attaches the row.
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.facility_type_layout, parent, false) as ViewGroup
        return FacilityTypeViewHolder(view)
    }

    inner class FacilityTypeViewHolder(private val parentView: ViewGroup) : RecyclerView.ViewHolder(parentView) {
        private val facilityTypeIcon: TextView = itemView.findViewById(ViewIds.facilityTypeIcon)
        private val facilityTypeTitle: TextView = itemView.findViewById(ViewIds.facilityTypeTitle)

        fun bind(facilityTypeUIModel: GenericFacilityTypeUIModel) {
            with(facilityTypeUIModel) {
                // For example, "41" parses to 0x41 and shows "A"; text that is not hex gives null,
                // so the icon view shows no text.
                facilityTypeTitle.text = category.name
                // The icon is a hexadecimal character code shown as a single glyph
                facilityTypeIcon.text = category.icon.toIntOrNull(16)?.toChar()?.toString()
            }
        }
    }

    companion object {
    }
}
