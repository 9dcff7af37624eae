/*
 * Publishes the dashboard's today's-info card from park schedules. Each refresh fetches an
 * observable list of schedules for the current time and registers a listener; on every change,
 * that listener turns the schedules into park-hour items and upserts one TodaysInfoCardItem. Each
 * park becomes a tab showing its open hours, an optional extra-hours line, and deep-link, content
 * and icon CTAs. A chain of helpers builds those CTAs and drops any that lack text or a link. The
 * brivaNiaResult field is the state shared by refresh and stop: whichever runs clears the previous
 * list's listeners, so an old list no longer writes to the card.
 */
package app.dashboard2

import android.content.Context
import analytics.DashboardAnalytics
import app.facility.ScheduleService
import app.facility.data.FacilityRepository
import app.facility.map2.FacilityConfig
import app.di4.StringResources
import app.jaldavo.DashboardParkHourItem
import app.ui.list2.ObservableList
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.commons.monitor.DeviceLocationMonitor
import com.evtetec.wdpro.facility.model.Schedule
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.dashboard.TodaysInfoCardItem
import com.evtetec.wdpro.support.dashboard.TodaysInfoItem
import javax.inject.Inject

class BrivaNiaCardSource @Inject constructor(
    private val brivaNiaManager: ScheduleService,
    private val context: Context,
    time: DateUtils,
    private val todaysShowTimesDeepLink: String,
    private val allHoursDeepLink: String,
    private val facilityRepository: FacilityRepository,
    private val locationMonitorManager: DeviceLocationMonitor,
    private val facilityConfig: FacilityConfig,
    private val analyticsUtil: DashboardAnalytics
) : CardSource {

    /**
     * Built once at construction from a localized pattern, then used to format the header date
     * each time the card is published.
     */
    private val formatter = time.createFormat(
        context.getString(StringResources.dashboard_todays_info_header_date_format)
    )
    /**
     * The current schedule list, kept so the next refresh or onStopRefresh can remove its
     * listener; it is null before the first refresh and after a stop.
     */
    private var brivaNiaResult : ObservableList<Schedule>? = null

    /**
     * Returns null when the button label is null or blank. Otherwise buildDeepLinkCta still
     * returns null for a null or blank link, so a button needs both text and a link.
     */
    private fun buildOptionalCta(
        ctaText: String?,
        title: String?,
        deepLink: String?,
        imageRef: String?,
        buttonType: String?
    ): CTA? {
        if (!ctaText.isNullOrBlank()) {
            return buildDeepLinkCta(ctaText, title, deepLink, imageRef, buttonType)
        } else {
            return null
        }
    }

    private fun buildAnalyticsCta(
        title: String?,
        dashboardTitle: String?,
        imageRef: String?,
        buttonType: String?
    ): CTA? {
        // Without a title there is no icon CTA. When the title is present, the shared analytics
        // map is extended afterwards: button type "Icon" and title "X" give link.type "Icon:X",
        // and action is set to "BrivaNia".
        return if (title != null) {
            val analyticsWrapper = analyticsUtil.buildDashboardCardAnalyticsMap(
                ctaText = title,
                title = dashboardTitle,
                imageRef = imageRef,
                moduleId = CardItem.Module.TODAYS_INFO,
                buttonType = buttonType,
                null
            ).toMutableMap().also {
                it["link.type"] = "$buttonType:$title"
                it["action"] = "BrivaNia"
            }

            CTA(
                text = Text(title),
                action = Action.AnalyticsAction(),
                analytics = analyticsWrapper
            )
        } else {
            null
        }
    }

    /**
     * A null or blank link yields null. A null ctaText becomes an empty label, and no check on the
     * text is made here, which is how the whole-card content CTA with empty text is built.
     */
    private fun buildDeepLinkCta(
        ctaText: String?,
        stringText: String?,
        deepLink: String?,
        imageRef: String?,
        buttonType: String?
    ): CTA? {
        return if (!deepLink.isNullOrBlank()) {
            val analyticsWrapper = analyticsUtil.buildDashboardCardAnalyticsMap(
                ctaText = ctaText,
                title = stringText,
                imageRef = imageRef,
                moduleId = CardItem.Module.TODAYS_INFO,
                buttonType = buttonType,
                null
            )
            CTA(
                text = Text(ctaText.orEmpty()),
                action = Action.DeepLink(deepLink),
                analytics = analyticsWrapper
            )
        } else {
            null
        }
    }

    /**
     * Icon actions are added only when there are at least two parks. The selected tab defaults to
     * 0: if parks 0 and 2 of three both contain the location, tab 2 is selected. A park missing
     * from the repository never changes the selection.
     */
    private fun publishBrivaNia(writer: CardsWriter, brivaNia: List<DashboardParkHourItem>) {
        // Index of the last park whose bounds contain the current location
        var addIconAction = 0
        val brivaNiaItems = brivaNia.mapIndexed { index, parkHourItem ->
            val todaysInfoItem = toTodaysInfoItem(parkHourItem, brivaNia.size > 1)
            val facility = facilityRepository.findWithId(parkHourItem.facilityId)
            if (facility != null && locationMonitorManager.isWithinBounds(facility.bounds.locationBounds)) {
                addIconAction = index
            }
            todaysInfoItem
        }

        // The header shows the date at publish time, while the schedule events were built with the
        // time captured at refresh.
        writer.upsert(
            TodaysInfoCardItem(
                moduleId = CardItem.Module.TODAYS_INFO,
                items = brivaNiaItems,
                headerTitle = Text(formatter.format(Time.getNow())),
                selectedTabIdx = addIconAction,
            )
        )
    }

    fun toTodaysInfoItem(
        parkHourItem: DashboardParkHourItem,
        withIconAction: Boolean
    ): TodaysInfoItem {
        val dateString = parkHourItem.extraMagicHours
        val type = parkHourItem.extraMagicHoursType
        // Only these three schedule types get a secondary label. Any other type, including null,
        // yields null, which drops the secondary row.
        val typeString: Int? = when (type) {
            Schedule.ScheduleType.EXTRA_MAGIC_HOURS -> StringResources.extra_magic_hours
            Schedule.ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING -> StringResources.extra_magic_morning_hours
            Schedule.ScheduleType.GENIE_PLUS -> StringResources.genie_plus_hours
            else -> null
        }

        val primaryCTAAction = buildOptionalCta(
            ctaText = context.getString(StringResources.park_hours_todays_showtimes),
            title = parkHourItem.parkName,
            deepLink = todaysShowTimesDeepLink,
            imageRef = null,
            buttonType = "PrimaryButton"
        )
        val secondaryCTAAction = buildOptionalCta(
            ctaText = context.getString(StringResources.park_hours_all_hours),
            title = parkHourItem.parkName,
            deepLink = allHoursDeepLink,
            imageRef = null,
            buttonType = "SecondaryButton"
        )
        // Content CTA for tapping the card body. It opens the all-hours link and exists whenever
        // that link is non-blank, whatever its label.
        val cardAction = buildDeepLinkCta(
            ctaText = "",
            stringText = parkHourItem.parkName,
            deepLink = allHoursDeepLink,
            imageRef = null,
            buttonType = "Content"
        )
        val cardActionAnalytics = buildAnalyticsCta(
            title = parkHourItem.parkName,
            dashboardTitle = parkHourItem.parkName,
            imageRef = null,
            buttonType = "Icon"
        )

        // first() throws NoSuchElementException when no configured dashboard park has this
        // facilityId, so every published park must appear in dashboardParks.
        val facilityConfig =
            this.facilityConfig.mapConfiguration.dashboardParks.filter { it.facilityId == parkHourItem.facilityId }
                .first()

        // The secondary title and hours are set only when the item has an extra-hours string and
        // its type maps to a label; otherwise the same item is built without them.
        return if (dateString != null && typeString != null) {
            TodaysInfoItem(
                selectedIcon = facilityConfig.selectedTodaysInfoIcon,
                unselectedIcon = facilityConfig.unselectedTodaysInfoIcon,
                icon = parkHourItem.image,
                color = facilityConfig.todaysInfoTabIndicatorColor,
                primaryTitle = Text(parkHourItem.parkName),
                primaryHours = Text(parkHourItem.openHours),
                secondaryTitle = Text(context.getString(typeString)),
                secondaryHours = Text(dateString),
                moduleCta = cardAction,
                primaryCta = primaryCTAAction,
                secondaryCta = secondaryCTAAction,
                actionIcon = if (withIconAction) cardActionAnalytics else null
            )
        } else {
            TodaysInfoItem(
                selectedIcon = facilityConfig.selectedTodaysInfoIcon,
                unselectedIcon = facilityConfig.unselectedTodaysInfoIcon,
                icon = parkHourItem.image,
                color = facilityConfig.todaysInfoTabIndicatorColor,
                primaryTitle = Text(parkHourItem.parkName),
                primaryHours = Text(parkHourItem.openHours),
                moduleCta = cardAction,
                primaryCta = primaryCTAAction,
                secondaryCta = secondaryCTAAction,
                actionIcon = if (withIconAction) cardActionAnalytics else null
            )
        }


    }

    /**
     * The previous list's listeners are cleared before it is replaced, so only the newest fetch
     * publishes. Each change notification rebuilds the whole card from the list's contents, using
     * the time captured here rather than the time of the change.
     */
    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {
        val now = Time.getNow()
        brivaNiaResult?.clearChangeListeners()
        brivaNiaResult = brivaNiaManager.fetchSchedules(now).apply {
            addChangeListener {
                publishBrivaNia(
                    writer,
                    brivaNiaManager.buildScheduleEvents(it, now)
                )
            }
        }
    }

    /**
     * Detaches the listener and forgets the list, so this source makes no further upserts until
     * the next refresh.
     */
    override fun onStopRefresh() {
        brivaNiaResult?.clearChangeListeners()
        brivaNiaResult = null
    }
}
