/*
 * Holds the views of one opening-hours row in a RecyclerView and shows or hides its hours
 * sections. The constructor looks up every view by id once, so the set...Visible methods can run
 * on each bind without further lookups. Each toggle switches a value and its label between VISIBLE
 * and GONE, and GONE takes the view out of layout so a hidden section leaves no gap. The
 * magic-hours and special-hours separators follow their own flag, while the extended-evening
 * separator follows the section flag.
 */
package app.facility.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.dashboard.res.ViewIds

/**
 * The class is open to subclasses, and all of its fields are ready before any subclass constructor
 * body runs.
 */
open class HoursViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * bindViews assigns every field below during construction. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var header: TextView
    lateinit var value: TextView
    lateinit var extendedHoursHeader: TextView
    lateinit var magicHoursValue: TextView
    lateinit var magicHoursSeparator: View
    lateinit var magicHoursLabel: TextView
    lateinit var magicMorningValue: TextView
    lateinit var magicMorningLabel: TextView
    lateinit var earlyEntryValue: TextView
    lateinit var earlyEntryLabel: TextView
    lateinit var extendedEveningHoursValue: TextView
    lateinit var extendedEveningHoursLabel: TextView
    lateinit var extendedEveningHoursSeparator: View
    lateinit var specialTicketHoursSeparator: View
    lateinit var specialHoursValue: TextView
    lateinit var specialHoursTitle: TextView
    lateinit var extendedHoursSeparator: View
    /**
     * No method in this class changes the visibility of either container.
     */
    lateinit var extendedHoursContainer: View
    lateinit var regularHoursContainer: View

    /**
     * Binding in init fills every lateinit field before any code outside the constructor can reach
     * it.
     */
    init {
        bindViews(itemView)
    }

    /**
     * The early-entry value and label always share one state, and this section has no separator.
     */
    fun setEarlyEntryVisible(earlyEntrySectionVisible: Boolean) {
        if (earlyEntrySectionVisible){
            earlyEntryValue.visibility = View.VISIBLE
            earlyEntryLabel.visibility = View.VISIBLE
        } else {
            earlyEntryValue.visibility = View.GONE
            earlyEntryLabel.visibility = View.GONE
        }
    }

    /**
     * The separator uses the same flag as the value and label, so it can never show without them.
     */
    fun setExtendedEveningVisible(extendedEveningSectionVisible: Boolean) {
        extendedEveningHoursValue.visibility =
            if (extendedEveningSectionVisible) View.VISIBLE else View.GONE
        extendedEveningHoursLabel.visibility =
            if (extendedEveningSectionVisible) View.VISIBLE else View.GONE
        extendedEveningHoursSeparator.visibility =
            if (extendedEveningSectionVisible) View.VISIBLE else View.GONE
    }

    /**
     * The extended-hours header and its separator are shown or hidden together.
     */
    fun setExtendedHeaderVisible(showExtendedHeader: Boolean) {
        if (showExtendedHeader) {
            extendedHoursHeader.visibility = View.VISIBLE
            extendedHoursSeparator.visibility = View.VISIBLE
        } else {
            extendedHoursHeader.visibility = View.GONE
            extendedHoursSeparator.visibility = View.GONE
        }
    }

    /**
     * The separator follows separatorVisible alone. For example, (false, true) hides the value and
     * label but leaves the divider showing, and (true, false) shows them with no divider.
     */
    fun setMagicHoursVisible(magicHourVisible: Boolean, separatorVisible: Boolean) {
        if (magicHourVisible){
            magicHoursValue.visibility = View.VISIBLE
            magicHoursLabel.visibility  = View.VISIBLE
        } else {
            magicHoursValue.visibility = View.GONE
            magicHoursLabel.visibility  = View.GONE
        }
        magicHoursSeparator.visibility = if (separatorVisible) View.VISIBLE else View.GONE
    }

    /**
     * The magic-morning value and label always share one state, and this method has no separator
     * flag.
     */
    fun setMagicMorningVisible(magicMorningVisible: Boolean) {
        if (magicMorningVisible) {
            magicMorningValue.visibility = View.VISIBLE
            magicMorningLabel.visibility  = View.VISIBLE
        }  else {
            magicMorningValue.visibility = View.GONE
            magicMorningLabel.visibility  = View.GONE
        }
    }

    /**
     * Works like setMagicHoursVisible: the title and value follow the first flag, and the divider
     * follows only the second.
     */
    fun setSpecialHoursVisible(specialTicketSectionVisible: Boolean, separatorVisible: Boolean) {
        if (specialTicketSectionVisible) {
            specialHoursValue.visibility = View.VISIBLE
            specialHoursTitle.visibility  = View.VISIBLE
        } else {
            specialHoursValue.visibility = View.GONE
            specialHoursTitle.visibility  = View.GONE
        }

        specialTicketHoursSeparator.visibility = if (separatorVisible) View.VISIBLE else View.GONE
    }

    /**
     * Runs once, from init, so each lookup happens once per holder instead of on every bind. Every
     * id must exist in the inflated row layout for the later visibility calls to have a view to
     * act on.
     */
    private fun bindViews(itemView: View) {
        header = itemView.findViewById(ViewIds.finderitem_row_facet_header)
        value = itemView.findViewById(ViewIds.finderitem_row_facet_value)
        extendedHoursHeader = itemView.findViewById(ViewIds.finder_detail_extended_hours_header)
        magicHoursValue = itemView.findViewById(ViewIds.finder_detail_magic_hours_value)
        magicHoursSeparator = itemView.findViewById(ViewIds.finder_detail_magic_hours_separator)
        magicHoursLabel = itemView.findViewById(ViewIds.finder_detail_magic_hours_admission_link)
        magicMorningValue = itemView.findViewById(ViewIds.finder_detail_magic_morning_hours_value)
        magicMorningLabel = itemView.findViewById(ViewIds.finder_detail_magic_morning_admission_link)
        earlyEntryValue = itemView.findViewById(ViewIds.finder_detail_early_entry_value)
        earlyEntryLabel = itemView.findViewById(ViewIds.finder_detail_early_entry_link)
        extendedEveningHoursValue = itemView.findViewById(ViewIds.finder_detail_extended_evening_hours_value)
        extendedEveningHoursLabel = itemView.findViewById(ViewIds.finder_detail_extended_evening_hours_link)
        extendedEveningHoursSeparator = itemView.findViewById(ViewIds.finder_detail_extended_evening_hours_separator)
        specialTicketHoursSeparator = itemView.findViewById(ViewIds.finder_detail_special_ticket_hours_separator)
        specialHoursValue = itemView.findViewById(ViewIds.finder_detail_special_hours_value)
        specialHoursTitle = itemView.findViewById(ViewIds.finder_detail_special_hours_title)
        extendedHoursSeparator = itemView.findViewById(ViewIds.finder_detail_extendend_hours_separator)
        extendedHoursContainer = itemView.findViewById(ViewIds.extended_hours_layout_container)
        regularHoursContainer = itemView.findViewById(ViewIds.regular_hours_container)
    }
}
