/*
 * Keeps a TODAYS_INFO dashboard card in step with schedule updates from BrivaNiaManager. A refresh
 * request subscribes a listener to a fresh Result<Schedule> and drops the previous subscription.
 * Every change maps the schedule to DashboardParkHourItem entries and upserts one card with a tab
 * per park. Each tab gets showtimes, all-hours and content CTAs built from the injected deep
 * links, plus an analytics-only icon CTA when there are several parks. onStopRefresh removes the
 * listeners, so no further upserts reach the writer.
 */
package com.evtetec.wdpro.park.dashboard.sources

import android.content.Context

import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.commons.monitor.LocationManagerMonitor
import com.evtetec.wdpro.dash.ChangeListener
import com.evtetec.wdpro.dash.Result
import com.evtetec.wdpro.facility.model.Schedule
import com.evtetec.wdpro.facility.repository.FacilityRepository
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig
import com.evtetec.wdpro.facilityui.manager.BrivaNiaManager
import com.evtetec.wdpro.facilityui.model.brivania.DashboardParkHourItem
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.analytics.AnalyticsUtil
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

class TodaysInfoSource @Inject constructor(
        private val brivaNiaManager: BrivaNiaManager,
        private val context: Context,
        time: Time,
        private val todaysShowTimesDeepLink: String,
        private val allHoursDeepLink: String,
        private val facilityRepository: FacilityRepository,
        private val locationMonitorManager: LocationManagerMonitor,
        private val facilityConfig: FacilityConfig,
        private val analyticsUtil: AnalyticsUtil) : CardSource {

    /**
     * The formatter is built once at construction from a resource pattern and reused for every
     * card header.
     */
    private val formatter = time.createFormatter(
            context.getString(R.string.dashboard_todays_info_header_date_format))
    /**
     * Holds the Result currently listened to, so the next refresh or a stop can remove its
     * listeners. It is null before the first refresh and after a stop.
     */
    private var brivaNiaResult: com.evtetec.wdpro.dash.Result<Schedule>? = null
    override fun onRefreshRequested(writer: CardsWriter, newConstraints: Constraints) {
        // now is captured once per refresh and reused by every change callback of this
        // subscription. The header date, by contrast, is read anew at each upsert.
        val now = Time.getNow()
        val result = brivaNiaManager.getBrivaNiaUpdates(now)
        // The old listeners are removed before subscribing, so a repeated refresh leaves only the
        // new listener writing cards.
        brivaNiaResult?.removeChangeListeners()
        result.addChangeListener(object : ChangeListener<Result<Schedule>> {

            override fun onChange(newValue: Result<Schedule>) {
                // Each change, not only the first, rebuilds the whole card from the new value. It
                // writes the card through the writer captured by this refresh.
                insertOrUpdateCard(writer, brivaNiaManager.mapToDashboardBrivaNia(newValue, now))
            }
        })
        brivaNiaResult = result
    }

    override fun onStopRefresh() {
        brivaNiaResult?.removeChangeListeners()
        brivaNiaResult = null
    }

    private fun insertOrUpdateCard(writer: CardsWriter,
                                   brivaNia: List<DashboardParkHourItem>) {

        // Preselects the tab of the park the user was last located in.
        var activeTabIndex = 0
        val todaysInfoItems = mutableListOf<TodaysInfoItem>()
        // Each match overwrites activeTabIndex, so the last matching park wins. With no match, the
        // first tab stays selected. For example, with three parks where the second and third
        // match, index 2 is selected.
        brivaNia.forEachIndexed { index, item ->
            val showIconCTA = brivaNia.size > 1
            todaysInfoItems.add(constructTodaysInfoItem(item, showIconCTA))
            // A park whose facility id is not found in the repository still gets a tab, but it can
            // never be preselected.
            facilityRepository.findWithId(item.facilityId)?.let {
                if (locationMonitorManager.isLastKnownLocationInBounds(it.bounds.locationBounds)) {
                    activeTabIndex = index
                }
            }

        }
        writer.upsert(
                TodaysInfoCardItem(
                        module = CardItem.Module.TODAYS_INFO,
                        todayDate = Text(formatter.format(Time.getNow())),
                        dashboardParks = todaysInfoItems,
                        activeTabIndex = activeTabIndex))
    }


    /**
     * Builds one tab. The extra-hours label and text are set only when both the hours string and a
     * recognised schedule type are present; otherwise both are left out.
     */
    fun constructTodaysInfoItem(parkHourItem: DashboardParkHourItem,
                                withIconAction: Boolean): TodaysInfoItem {
        val extraMagicHours = parkHourItem.extraMagicHours
        // Only these three schedule types map to a label. Any other type yields null, which drops
        // the extra hours even when the hours string is set.
        val extraMagicHoursType = when (parkHourItem.extraMagicHoursType) {
            Schedule.ScheduleType.EXTRA_MAGIC_HOURS -> R.string.extra_magic_hours
            Schedule.ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING -> R.string.extra_magic_morning_hours
            Schedule.ScheduleType.GENIE_PLUS -> R.string.genie_plus_hours
            else -> null
        }

        // The showtimes and all-hours CTAs become null when their label resolves blank or their
        // deep link is blank.
        val showTimesIconCTA = buildCta(
                ctaText = context.getString(R.string.park_hours_todays_showtimes),
                title = parkHourItem.parkName,
                deepLink = todaysShowTimesDeepLink,
                imageRef = null,
                buttonType = "PrimaryButton")

        val allHoursIconCTA = buildCta(ctaText = context.getString(R.string.park_hours_all_hours),
                title = parkHourItem.parkName,
                deepLink = allHoursDeepLink,
                imageRef = null,
                buttonType = "SecondaryButton")

        // The tab-wide CTA has an empty label and always targets the all-hours link. It is null if
        // that link is blank.
        val cardCTA = buildModuleCta(ctaText = "",
                title = parkHourItem.parkName,
                deepLink = allHoursDeepLink,
                buttonType = "Content")

        // Unlike the other CTAs, this one carries an analytics action rather than a deep link.
        val iconCTA = buildIconCta(title = parkHourItem.parkName,
                dashboardTitle = parkHourItem.parkName,
                buttonType = "Icon")

        val brivaNiaConfig = facilityConfig.brivaNiaConfig
        // first() throws NoSuchElementException when the facility config has no dashboard park
        // with this facilityId. A park missing from the config therefore stops the card build.
        val currentParkConfig = brivaNiaConfig.dashboardParks.filter { it.facilityId == parkHourItem.facilityId }.first()

        return if (extraMagicHours != null && extraMagicHoursType != null) {
            TodaysInfoItem(
                    selectedIcon = currentParkConfig.getSelectedTodaysInfoIcon(),
                    unselectedIcon = currentParkConfig.getUnselectedTodaysInfoIcon(),
                    icon = parkHourItem.image,
                    color = currentParkConfig.getTodaysInfoTabIndicatorColor(),
                    parkName = Text(parkHourItem.parkName),
                    hours = Text(parkHourItem.openHours),
                    extraMagicHoursType = Text(context.getString(extraMagicHoursType)),
                    extraMagicHours = Text(extraMagicHours),
                    brivaNiaCTA = cardCTA,
                    showTimesIconCTA = showTimesIconCTA,
                    allHoursIconCTA = allHoursIconCTA,
                    iconCTA = iconCTA.takeIf { withIconAction })
        } else {
            TodaysInfoItem(
                    selectedIcon = currentParkConfig.getSelectedTodaysInfoIcon(),
                    unselectedIcon = currentParkConfig.getUnselectedTodaysInfoIcon(),
                    icon = parkHourItem.image,
                    color = currentParkConfig.getTodaysInfoTabIndicatorColor(),
                    parkName = Text(parkHourItem.parkName),
                    hours = Text(parkHourItem.openHours),
                    brivaNiaCTA = cardCTA,
                    showTimesIconCTA = showTimesIconCTA,
                    allHoursIconCTA = allHoursIconCTA,
                    iconCTA = iconCTA.takeIf { withIconAction })
        }


    }

    /**
     * Returns null when title is null. Otherwise the base analytics map gets link.type set to
     * buttonType:title and action set to BrivaNia; for a park named Park A with type Icon,
     * link.type is Icon:Park A.
     */
    private fun buildIconCta(title: String?, dashboardTitle: String, buttonType: String, imageRef: String? = null): CTA? {
        return title?.run {
            val analyticsMap = analyticsUtil.buildDashboardCardAnalyticsMap(title,
                    dashboardTitle, imageRef, CardItem.Module.TODAYS_INFO, buttonType, null,
                    CardItem.Module.TODAYS_INFO.analyticsName).apply {
                put("link.type", "$buttonType:$title")
                put("action", "BrivaNia")
            }
            CTA(Text(title),
                    Action.AnalyticsAction(),
                    analyticsMap)
        }
    }

    /**
     * A null or blank label yields null before the deep link is even checked. Otherwise the work
     * passes to buildModuleCta.
     */
    private fun buildCta(ctaText: String?, title: String, deepLink: String, imageRef: String?, buttonType: String): CTA? {
        return if (ctaText.isNullOrBlank()) {
            null
        } else {
            buildModuleCta(ctaText = ctaText,
                    title = title,
                    deepLink = deepLink,
                    imageRef = imageRef,
                    buttonType = buttonType)
        }
    }

    /**
     * Returns null when deepLink is null or blank. A null ctaText is still accepted: the visible
     * label becomes empty, while the analytics map receives the null.
     */
    private fun buildModuleCta(ctaText: String?, title: String, deepLink: String?, imageRef: String? = null, buttonType: String): CTA? {
        return if (deepLink.isNullOrBlank()) {
            null
        } else {
            val analyticsMap: Map<String, String> = analyticsUtil.buildDashboardCardAnalyticsMap(ctaText,
                    title, imageRef, CardItem.Module.TODAYS_INFO, buttonType, null,
                    CardItem.Module.TODAYS_INFO.analyticsName)
            CTA(Text(ctaText ?: ""), Action.DeepLink(deepLink), analyticsMap)
        }
    }
}
