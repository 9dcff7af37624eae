/*
 * Holds the views of one schedule row and switches groups of them between VISIBLE and GONE. Every
 * view is looked up once when the holder is built, so the row layout must contain each id; a
 * missing id gives null from findViewById, and the non-null property then fails during
 * construction. Each display method takes booleans and sets a title or header, a value or label,
 * and a separator together. The magic hours and special ticket sections take a separate separator
 * flag, while the extended header ties its separator to the same flag.
 */
package com.evtetec.wdpro.facilityui.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.facilityui.R

open class ScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @JvmField var header: TextView = itemView.findViewById(R.id.finderitem_row_facet_header)
    @JvmField var value: TextView = itemView.findViewById(R.id.finderitem_row_facet_value)
    @JvmField var extendedHoursHeader: TextView = itemView.findViewById(R.id.finder_detail_extended_hours_header)
    @JvmField var magicHoursValue: TextView = itemView.findViewById(R.id.finder_detail_magic_hours_value)
    @JvmField var magicHoursSeparator: View = itemView.findViewById(R.id.finder_detail_magic_hours_separator)
    @JvmField var magicHoursLabel: TextView = itemView.findViewById(R.id.finder_detail_magic_hours_admission_link)
    @JvmField var magicMorningValue: TextView = itemView.findViewById(R.id.finder_detail_magic_morning_hours_value)
    @JvmField var magicMorningLabel: TextView = itemView.findViewById(R.id.finder_detail_magic_morning_admission_link)

    @JvmField var specialTicketHoursSeparator: View = itemView.findViewById(R.id.finder_detail_special_ticket_hours_separator)
    @JvmField var specialHoursValue: TextView = itemView.findViewById(R.id.finder_detail_special_hours_value)
    @JvmField var specialHoursTitle: TextView = itemView.findViewById(R.id.finder_detail_special_hours_title)

    @JvmField var extendedHoursSeparator: View = itemView.findViewById(R.id.finder_detail_extendend_hours_separator)
    /**
     * No method in this class touches the extended or regular hours containers, so callers must
     * toggle them directly.
     */
    @JvmField var extendedHoursContainer: View = itemView.findViewById<View>(R.id.extended_hours_layout_container)
    @JvmField var regularHoursContainer: View = itemView.findViewById<View>(R.id.regular_hours_container)

    /**
     * The separator flag is independent of the section flag. For example, (false, true) hides the
     * magic hours value and label but leaves magicHoursSeparator visible.
     */
    fun displayMagicHoursSection(magicHourVisible: Boolean, separatorVisible: Boolean) {
        if (magicHourVisible) {
            magicHoursValue.visibility = View.VISIBLE
            magicHoursLabel.visibility = View.VISIBLE
        } else {
            magicHoursValue.visibility = View.GONE
            magicHoursLabel.visibility = View.GONE
        }
        magicHoursSeparator.visibility = if (separatorVisible) View.VISIBLE else View.GONE
    }

    /**
     * This section has no separator; only its value and label are toggled.
     */
    fun displayMagicMorningSection(magicMorningVisible: Boolean) {
        if (magicMorningVisible) {
            magicMorningValue.visibility = View.VISIBLE
            magicMorningLabel.visibility = View.VISIBLE
        } else {
            magicMorningValue.visibility = View.GONE
            magicMorningLabel.visibility = View.GONE
        }
    }

    fun displayExtendedHeader(showExtendedHeader: Boolean) {
        if (showExtendedHeader) {
            extendedHoursHeader.visibility = View.VISIBLE
            extendedHoursSeparator.visibility =View.VISIBLE
        } else {
            extendedHoursHeader.visibility = View.GONE
            extendedHoursSeparator.visibility = View.GONE
        }
    }

    fun displaySpecialTicketEventSection(specialTicketSectionVisible: Boolean, separatorVisible: Boolean) {
        if (specialTicketSectionVisible) {
            specialHoursValue.visibility = View.VISIBLE
            specialHoursTitle.visibility = View.VISIBLE
        } else {
            specialHoursValue.visibility = View.GONE
            specialHoursTitle.visibility = View.GONE
        }
        specialTicketHoursSeparator.visibility = if (separatorVisible) View.VISIBLE else View.GONE
    }
}
