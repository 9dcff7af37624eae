/*
 * Fills a HoursViewHolder with optional extra-hours rows for a facility or facet item: magic
 * morning, magic hours, early entry, extended evening and special ticketed event. bindSchedule is
 * the entry point. For each non-empty text it calls bindScheduleHours, which sets the value text,
 * adds to one shared ContentDescriptionBuilder, and makes the label clickable when a park-hour CTA
 * matches the schedule type. A click sends the CTA's deep link through the adapter's click
 * listener and records an analytics event. The CTA list is read once in init, and glueTextUtil
 * must be injected before bindSchedule runs.
 */
package app.map4

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import analytics2.FinderAnalyticsTracker
import app.dashboard.res.StringResources
import app.dashboard.res.StyleResources
import app.facility.data.ExperienceSource
import app.facility.list.ExperienceScheduleCta
import app.facility.list.findByScheduleType
import app.facility.list.getDetailSectionCtas
import app.facility.ui.HoursViewHolder
import app.finder.detail2.FinderFacetItem
import app.finder.detail2.PerformancesItem
import app.glue.GlueTextLocalizer
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.facility.model.Schedule.ScheduleType
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder
import scrollstate.ClickListenerResolver
import scrollstate.RecyclerViewClickListener
import app.media.AccessibilityHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScheduleViewBinder @Inject constructor(
    private val extraMagicHoursAnalytics: FinderAnalyticsTracker,
    experienceRepository: ExperienceSource,
) {
    /**
     * Field-injected after construction; bindSchedule reads it, so calling it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var glueTextUtil: GlueTextLocalizer
    /**
     * Computed once in init from the experience source's CTAs as they are at construction time.
     */
    private val parkHourScheduleCtaList: List<ExperienceScheduleCta>

    /**
     * Binds one hours row and appends its spoken title and description to the shared builder, so
     * the call order in bindSchedule sets the order read aloud.
     */
    private fun bindScheduleHours(
        builder: ContentDescriptionBuilder,
        label: TextView,
        value: TextView,
        scheduleText: String,
        contentDescription: String?,
        data: AdapterItem,
        viewHolder: HoursViewHolder,
        stringResourceContentDescription: Int,
        scheduleType: ScheduleType,
    ) {
        builder.appendResource(stringResourceContentDescription)

        value.text = scheduleText
        // The label description is the same extra-magic-hour string for every row bound here.
        AccessibilityHelper.setDescriptionRes(label, StringResources.finder_detail_extra_magic_hour_content_description)
        builder.appendText(contentDescription)

        // Resolved before the lambda below so the click handler captures this holder's listener.
        val adapterListener = ClickListenerResolver.resolve(viewHolder)
        // Matches on the schedule type's type value; null when no park-hour CTA has that type.
        val cta = findByScheduleType(parkHourScheduleCtaList, scheduleType.type)
        // Only hours with a matching CTA become clickable
        if (cta != null) {
            label.setTextAppearance(StyleResources.TWDCFont_Heavy_H3_B)
            label.setOnClickListener { onHoursClick(adapterListener, cta, data, this, it) }
        }
    }

    /**
     * Opens the CTA's deep link through the adapter listener, then tracks analytics only for
     * PerformancesItem or FinderFacetItem data. Other item types navigate without tracking.
     */
    private fun onHoursClick(
        adapterListener: RecyclerViewClickListener,
        cta: ExperienceScheduleCta,
        data: AdapterItem,
        viewBinder: ScheduleViewBinder,
        it: View,
    ) {
        val deepLink: String = cta.getDeepLink()
        adapterListener.onItemClicked(DeepLinkNavigationEntry.Builder(deepLink).build(), data)
        if (data is PerformancesItem) {
            viewBinder.extraMagicHoursAnalytics.trackPerformanceSelected(data)
        } else if (data is FinderFacetItem) {
            viewBinder.extraMagicHoursAnalytics.trackFacetSelected(data)
        }
    }

    /**
     * Each text and description pair drives one row: null or empty text hides the row, otherwise
     * the row is bound and shown. The fixed order of rows sets both the accessibility reading
     * order and the second flag passed to setMagicHoursVisible and setSpecialHoursVisible.
     */
    fun bindSchedule(
        viewHolder: HoursViewHolder,
        stringResourceTitle: Int,
        magicHoursText: String?,
        magicHoursContentDescription: String?,
        specialHoursText: String?,
        specialHoursContentDescription: String?,
        magicMorningText: String?,
        magicMorningContentDescription: String?,
        earlyEntryText: String?,
        earlyEntryContentDescription: String?,
        data: AdapterItem,
        extendedEveningHoursText: String?,
        extendedEveningHoursContentDescription: String?,
    ) {
        // Becomes true once any row is shown; it feeds the second visibility flags below and
        // finally the header's visibility.
        var isAnHourVisible = false
        val context = viewHolder.itemView.context
        val builder = ContentDescriptionBuilder(context)
        // The builder starts with the localized section title, so the container description reads
        // the title first, then each shown row.
        builder.appendText(glueTextUtil.getText(context.resources.getString(stringResourceTitle)))

        if (TextUtils.isEmpty(magicMorningText)) {
            viewHolder.setMagicMorningVisible(false)
        } else {
            // TextUtils.isEmpty returned false, so the text is non-null here.
            bindScheduleHours(
                builder,
                viewHolder.magicMorningLabel,
                viewHolder.magicMorningValue,
                magicMorningText!!,
                magicMorningContentDescription,
                data,
                viewHolder,
                StringResources.finder_detail_extra_magic_hours_and_magic_morning,
                ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING,
            )
            viewHolder.setMagicMorningVisible(true)
            isAnHourVisible = true
        }
        if (TextUtils.isEmpty(magicHoursText)) {
            viewHolder.setMagicHoursVisible(false, false)
        } else {
            bindScheduleHours(
                builder,
                viewHolder.magicHoursLabel,
                viewHolder.magicHoursValue,
                magicHoursText!!,
                magicHoursContentDescription,
                data,
                viewHolder,
                StringResources.finder_detail_extra_magic_hour,
                ScheduleType.EXTRA_MAGIC_HOURS,
            )
            // True as the second flag only if magic morning was shown, e.g. both rows set give
            // (true, true), and magic hours alone give (true, false).
            viewHolder.setMagicHoursVisible(true, isAnHourVisible)
            isAnHourVisible = true
        }
        if (TextUtils.isEmpty(earlyEntryText)) {
            viewHolder.setEarlyEntryVisible(false)
        } else {
            bindScheduleHours(
                builder,
                viewHolder.earlyEntryLabel,
                viewHolder.earlyEntryValue,
                earlyEntryText!!,
                earlyEntryContentDescription,
                data,
                viewHolder,
                StringResources.finder_detail_early_entry,
                ScheduleType.EARLY_ENTRY,
            )
            viewHolder.setEarlyEntryVisible(true)
            isAnHourVisible = true
        }
        // isNullOrEmpty smart-casts the text to non-null, so no !! is needed; the same empty rule
        // as the other rows applies.
        if (!extendedEveningHoursText.isNullOrEmpty()) {
            bindScheduleHours(
                builder,
                viewHolder.extendedEveningHoursLabel,
                viewHolder.extendedEveningHoursValue,
                extendedEveningHoursText,
                extendedEveningHoursContentDescription,
                data,
                viewHolder,
                StringResources.finder_detail_extended_evening,
                ScheduleType.EVENING_ENTRY,
            )
            viewHolder.setExtendedEveningVisible(true)
            isAnHourVisible = true
        } else {
            viewHolder.setExtendedEveningVisible(false)
        }
        if (TextUtils.isEmpty(specialHoursText)) {
            viewHolder.setSpecialHoursVisible(false, false)
        } else {
            // Special hours skip bindScheduleHours, so their label gets no CTA click listener or
            // heavy style; only the value and the description are set.
            builder.appendResource(StringResources.park_hours_schedule_special_ticketed_event)
            viewHolder.specialHoursValue.text = specialHoursText
            builder.appendText(specialHoursContentDescription)
            // The second flag is true when any of the four rows above was shown.
            viewHolder.setSpecialHoursVisible(true, isAnHourVisible)
            isAnHourVisible = true
        }
        // The header and the two labels below are set on every bind, whether or not their rows are
        // visible.
        viewHolder.extendedHoursHeader.setText(stringResourceTitle)
        viewHolder.extendedEveningHoursLabel.setText(
            glueTextUtil.getText(
                context.resources.getString(
                    StringResources.cb_finder_detail_schedule_evening_entry,
                ),
            ),
        )
        viewHolder.earlyEntryLabel.setText(
            glueTextUtil.getText(
                context.resources.getString(
                    StringResources.cb_finder_detail_early_entry,
                ),
            ),
        )
        // The header shows only if at least one of the five rows was shown.
        viewHolder.setExtendedHeaderVisible(isAnHourVisible)
        // Set last so the container carries the full accumulated description.
        viewHolder.extendedHoursContainer.contentDescription = builder.toString()
    }

    /**
     * Runs before any bind call can happen, so the CTA list is filled when bindScheduleHours reads
     * it.
     */
    init {
        parkHourScheduleCtaList = getDetailSectionCtas(experienceRepository.ctas)
    }
}
