/*
 * Binds the extended-hours part of a schedule row: up to three time sections, a shared header and
 * one combined accessibility description for the container. populateExtendedHours walks the
 * sections in a fixed order and hides each one whose text is null or empty. It also tells each
 * later section whether an earlier one is shown. displayExtendedSection fills the two tappable
 * sections and wires their labels to the row's click listener and to analytics. As a singleton,
 * the class serves every row with the same navigation provider and analytics.
 */
package com.evtetec.wdpro.facilityui.util

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.adapters.ScheduleViewHolder
import com.evtetec.wdpro.facilityui.analytics.ExtraMagicHoursAnalytics
import com.evtetec.wdpro.facilityui.fragments.detail.models.FacetItem
import com.evtetec.wdpro.facilityui.fragments.detail.models.PerformancesItem
import com.evtetec.wdpro.facilityui.model.brivania.EarlyAdmissionNavigationProvider
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder
import com.evtetec.wdpro.support.recyclerview.RecyclerViewUtil
import com.evtetec.wdpro.support.util.AccessibilityUtil
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Helper class for setting values and click listeners on the extendedHours View in the ScheduleViewHolder.
 */
@Singleton
class ExtendedScheduleUIHelper @Inject
constructor(private val navigationProvider: EarlyAdmissionNavigationProvider,
            private val extraMagicHoursAnalytics: ExtraMagicHoursAnalytics) {

    /**
     * Populates the Layout section inside the item
     */
    fun populateExtendedHours(scheduleViewHolder: ScheduleViewHolder,
                              @StringRes extendedTitle: Int,
                              magicHours: String?,
                              magicHoursContentDescription: String?,
                              specialHours: String?,
                              specialHoursContentDescription: String?,
                              magicMorningHours: String?,
                              magicMorningContentDescription: String?,
                              recyclerViewType: RecyclerViewType) {

        // Resolves string resources with the row's own context. Each appendWithSeparator adds one
        // part, so the final string lists the title and then each shown section's name and
        // description, in the order below.
        val extendedContentDescription =
                ContentDescriptionBuilder(scheduleViewHolder.itemView.context)

        // ---------------------------------------------------------
        // Add the header title to the content description
        extendedContentDescription.appendWithSeparator(extendedTitle)

        // Becomes true once any section is shown. It decides whether the header is visible and is
        // passed to later sections to say whether one came before.
        var showExtendedHeader = false
        // ---------------------------------------------------------
        // Set the text for the MAGIC MORNING fields
        if (TextUtils.isEmpty(magicMorningHours)) {
            scheduleViewHolder.displayMagicMorningSection(false)
        } else {
            displayExtendedSection(extendedContentDescription,
                    scheduleViewHolder.magicMorningLabel,
                    scheduleViewHolder.magicMorningValue, magicMorningHours!!,
                    magicMorningContentDescription, recyclerViewType, scheduleViewHolder,
                    R.string.finder_detail_extra_magic_hours_and_magic_morning)

            scheduleViewHolder.displayMagicMorningSection(true)
            // This is always true in this branch, and it marks that a section now comes before the
            // later ones.
            showExtendedHeader = !TextUtils.isEmpty(magicMorningHours)
        }

        // ---------------------------------------------------------
        // Set the text for the EXTRA MAGIC HOURS field
        if (TextUtils.isEmpty(magicHours)) {
            scheduleViewHolder.displayMagicHoursSection(false, false)
        } else {
            displayExtendedSection(extendedContentDescription, scheduleViewHolder.magicHoursLabel,
                    scheduleViewHolder.magicHoursValue, magicHours!!,
                    magicHoursContentDescription, recyclerViewType, scheduleViewHolder,
                    R.string.finder_detail_extra_magic_hour)

            // Receives false when no magic morning text was shown.
            scheduleViewHolder
                    .displayMagicHoursSection(true, showExtendedHeader)
            showExtendedHeader = !TextUtils.isEmpty(magicHours)
        }

        // ---------------------------------------------------------
        // Set the text for the SPECIAL TIME field
        if (TextUtils.isEmpty(specialHours)) {
            scheduleViewHolder.displaySpecialTicketEventSection(false, false)
        } else {
            // This section has no tappable label. It adds its fixed name, sets the value text and
            // appends its description directly.
            extendedContentDescription.appendWithSeparator(R.string.special_ticketed_event)

            scheduleViewHolder.specialHoursValue.text = specialHours
            extendedContentDescription.appendWithSeparator(specialHoursContentDescription)

            scheduleViewHolder
                    .displaySpecialTicketEventSection(true, showExtendedHeader)
            showExtendedHeader = true
        }

        // ---------------------------------------------------------
        // Set status for extended hours header

        scheduleViewHolder.extendedHoursHeader.setText(extendedTitle)

        // For example, if only specialHours is set, the header is visible, the special section is
        // told nothing precedes it, and the description reads the title, the special event name
        // and then specialHoursContentDescription.
        scheduleViewHolder.displayExtendedHeader(showExtendedHeader)

        // ---------------------------------------------------------
        // Set content description for extended hours container
        scheduleViewHolder.extendedHoursContainer
                .contentDescription = extendedContentDescription.toString()
    }

    private fun displayExtendedSection(extendedContentDescription: ContentDescriptionBuilder,
                                       hoursLabel: TextView,
                                       hoursValue: TextView,
                                       hours: String,
                                       hoursContentDescription: String?,
                                       recyclerViewType: RecyclerViewType,
                                       scheduleViewHolder: ScheduleViewHolder,
                                       @StringRes sectionContentDescription: Int) {

        // Appends the section name before the value's own description, which keeps the order that
        // populateExtendedHours relies on.
        extendedContentDescription.appendWithSeparator(sectionContentDescription)
        hoursValue.text = hours

        AccessibilityUtil
                .addButtonSuffix(hoursLabel, R.string.finder_detail_extra_magic_hour_content_description)
        extendedContentDescription.appendWithSeparator(hoursContentDescription)

        // Tapping the label navigates through the row's click listener and tracks the link
        val recyclerViewClickListener = RecyclerViewUtil.extractRecyclerViewClickListener(scheduleViewHolder)
        // A tap hands the row's listener the navigation entry that the provider builds for this
        // item, together with the item itself.
        hoursLabel.setOnClickListener { view: View? ->
            recyclerViewClickListener.onItemClicked(navigationProvider
                            .getNavigationEntry(recyclerViewType), recyclerViewType)

            // Only performance and facet items are tracked, and each branch passes its smart-cast
            // type. Any other item navigates without tracking.
            if (recyclerViewType is PerformancesItem) {
                extraMagicHoursAnalytics.trackMelneTixExtraMagicHoursLink(recyclerViewType)
            } else if (recyclerViewType is FacetItem) {
                extraMagicHoursAnalytics.trackMelneTixExtraMagicHoursLink(recyclerViewType)
            }
        }
    }
}
