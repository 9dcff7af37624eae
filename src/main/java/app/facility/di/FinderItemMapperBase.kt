/*
 * Turns a facility item into parts of a map-pin card: a detail-screen call-to-action with merged
 * analytics, fast-pass fields written onto an existing bubble, and wait-time and base-party header
 * texts. Subclasses call these protected helpers. Every dependency except the navigation provider
 * may be null, and several helpers return null or skip a field when the one they need is missing.
 * applyWaitTimeStatus writes into the bubble it is given and returns nothing, so the bubble must
 * be built first. getBasePartyText relies on getWaitTimeText, which needs both a wait-time index
 * and a status rule that reports wait times for the item.
 */
package app.facility.di

import android.content.Context
import android.text.TextUtils
import app.dashboard.res.StringResources
import app.facet.status.FacilityStatusRule
import app.facility.data2.WaitTimeIndex
import app.facility.list.FacilityFilter
import app.facility.list.FacilityItem
import app.facility.map2.FacilityConfig
import app.facility4.LiveConfigurations
import app.glue.GlueTextLocalizer
import app.glue.getStringOrDefault
import app.viewmodel.FacilityDetailsNavigationProvider
import analytics2.FinderAnalyticsParams
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.support.dashboard.Action
import finder.map.MapPinItemBubble
import finder.map.MapPinCTA

/**
 * With facilityStatusRule null, getWaitTimeText always returns null, and so does getBasePartyText,
 * because it treats empty wait-time text as a reason to return null.
 */
abstract class FinderItemMapperBase(
    private val facilityDetailNavigationProvider: FacilityDetailsNavigationProvider,
    private val glueTextUtil: GlueTextLocalizer? = null,
    private val liveConfigurations: LiveConfigurations? = null,
    private val facilityStatusRule: FacilityStatusRule? = null,
    private val facilityConfig: FacilityConfig? = null
) {

    /**
     * Builds an unlabelled CTA that navigates to the item's detail screen, or returns null when
     * the item or the filter is missing. locationSource is passed to the navigation builder and
     * also picks the analytics label; analytics exist only when globalAnalytics is given.
     */
    protected fun generateDetailScreenNavigationEntry(
        context: Context,
        finderItem: FacilityItem? = null,
        facilityFilter: FacilityFilter?,
        globalAnalytics: Map<String, String>? = null,
        locationSource: Int = 3
    ): MapPinCTA? {
        if (finderItem == null || facilityFilter == null) {
            return null
        }
        val targetNavigation =
            facilityDetailNavigationProvider.buildFacilityDetailsNavigation(
                context,
                finderItem,
                false,
                facilityFilter,
                locationSource,
                finderItem.name
            )

        val analyticsMap = globalAnalytics?.let {
            // location source 0 is the map, anything else is reported as the list
            val locationSourceLabel =
                if (locationSource == 0) "Map" else "List"
            // Map + map lets the right side win, so a global entry overrides an item parameter
            // with the same key; page.detailname is removed only from the global side.
            FinderAnalyticsParams.buildParams(
                finderItem, locationSourceLabel
            ) + globalAnalytics.filter {
                it.key != "page.detailname"
            }
        }
        // The action is a navigation call and the analytics are a new mutable copy of the merged
        // map, or null without global analytics.
        return MapPinCTA(
            label = "",
            action = Action.NavigationCall(
                targetNavigation
            ),
            analytics = analyticsMap?.toMutableMap()
        )
    }

    /**
     * Which callback requestRenlaTixState invokes decides the card's fast-pass fields.
     * Not-eligible and wait-times-unavailable leave them untouched.
     */
    protected fun applyWaitTimeStatus(
        context: Context,
        finderItem: FacilityItem,
        waitTimesEvent: WaitTimeIndex?,
        mutateItem: MapPinItemBubble
    ) {
        val callback = object : WaitTimeIndex.RenlaTixCallback {
            override fun onNotEligible() {
                // no-op
            }

            // Sets the fields only when the localizer returns a not-available text. That text is
            // the default if the remote list strings lack renlaTixServiceUnavailable; with no
            // remote strings at all the label becomes null while the icon is still set.
            override fun onStartTimeUnavailable() {
                val renlaTixIcon = getRenlaTixIcon(context)
                val renlaTixNotAvailable =
                    glueTextUtil?.getText(context.getString(StringResources.cb_finder_list_renlatix_not_available))
                renlaTixNotAvailable?.let {
                    val renlaTixLabel = finderStrings()?.let { strings ->
                        strings.getStringOrDefault(
                            "renlaTixServiceUnavailable",
                            it
                        )
                    }
                    mutateItem.renlaTixIcon = renlaTixIcon
                    mutateItem.renlaTixLabel = renlaTixLabel
                }
            }

            override fun onWaitTimesUnavailable() {
                // no-op
            }

            override fun onAvailable() {
                val renlaTixIcon = getRenlaTixIcon(context)
                // This callback is only handed out through waitTimesEvent?.requestRenlaTixState,
                // so waitTimesEvent is non-null whenever it runs.
                val renlaTixTimeRange =
                    waitTimesEvent!!.getRenlaTixTimeRange(
                        context,
                        finderItem,
                        finderStrings()?.let { strings ->
                            strings.getStringOrDefault(
                                "hoursSeparator", " - "
                            )
                        }
                    )
                // The label is the time range joined by the configured hoursSeparator, " - " when
                // that key is absent, or a null separator when there are no remote strings.
                mutateItem.renlaTixIcon = renlaTixIcon
                mutateItem.renlaTixLabel = renlaTixTimeRange
            }

            // Follows the same pattern as onStartTimeUnavailable, but with the
            // conditional-available text as the default for the subjectToAvailabilityList key.
            override fun onRenlaTixEmpty() {
                val renlaTixIcon = getRenlaTixIcon(context)
                val subjectToAvailability =
                    glueTextUtil?.getText(context.getString(StringResources.cb_finder_list_renlatix_conditional_available))
                subjectToAvailability?.let {
                    val renlaTixLabel = finderStrings()?.let { strings ->
                        strings.getStringOrDefault(
                            "subjectToAvailabilityList",
                            it
                        )
                    }
                    mutateItem.renlaTixIcon = renlaTixIcon
                    mutateItem.renlaTixLabel = renlaTixLabel
                }
            }

            private fun getRenlaTixIcon(context: Context) =
                if (finderStrings() != null && finderStrings()?.get("icon") != null) {
                    // The configured icon is a hexadecimal code point turned into its character;
                    // for example "41" parses to 65 and gives "A". A value that is not hexadecimal
                    // makes parseInt throw NumberFormatException.
                    String(Character.toChars(Integer.parseInt(finderStrings()!!["icon"], 16)))
                } else {
                    context.getString(StringResources.icon_old_renlatix)
                }

            // Read anew on every call, not captured once, so each callback sees the configuration
            // current at the time it runs.
            private fun finderStrings(): Map<String, String>? =
                liveConfigurations?.finderConfiguration?.strings?.listStrings

        }
        // A null index requests nothing and leaves the bubble as built; otherwise
        // requestRenlaTixState picks which callback runs.
        waitTimesEvent?.requestRenlaTixState(
            finderItem,
            facilityConfig,
            callback
        )
    }

    /**
     * Returns the configured baseParty map string only when the item has wait-time text, map
     * strings and the availability-type map are both configured, and the item matches the data
     * types listed under baseParty.
     */
    protected fun getBasePartyText(
        finderItem: FacilityItem,
        waitTimes: WaitTimeIndex?
    ): String? {
        val waitTimeText = getWaitTimeText(finderItem, waitTimes)
        var availabilityTypes: Map<String, List<Facility.FacilityDataType>>? = null
        // availabilityTypes is assigned inside the try before mapStrings is read. A
        // NullPointerException in either read gives null mapStrings, and the method then returns
        // null.
        val mapStrings = try {
            availabilityTypes = liveConfigurations?.finderConfiguration?.config?.availabilityTypesMap
            liveConfigurations?.finderConfiguration?.strings?.mapStrings
        } catch (exception: NullPointerException) {
            null
        }
        return if (TextUtils.isEmpty(waitTimeText) || mapStrings == null || availabilityTypes == null || !finderItem.matchesDataType(
                availabilityTypes["baseParty"]
            )
        ) {
            null
        } else mapStrings["baseParty"]
    }

    /**
     * Null unless a wait-time index is present and the status rule confirms wait times for this
     * item; the index then supplies the text.
     */
    protected fun getWaitTimeText(
        finderItem: FacilityItem,
        waitTimes: WaitTimeIndex?
    ): String? = if (waitTimes != null && facilityStatusRule?.hasWaitTimes(
            finderItem,
            waitTimes
        ) == true) {
        waitTimes.getWaitTimeText(finderItem)
    } else {
        null
    }
}
