/*
 * Feeds a delegation adapter's item list from a view model. After injection, initViewModel builds
 * MelneTixViewModel from the injected helpers and the caller's data. It then asks the injected
 * AdapterMapFactory for a map of items to view-holder delegates, and that map becomes both the
 * item list and the delegate registry. Facet and CTA updates push new data into the view model and
 * rebuild the whole list. Schedule, wait-time and character updates only refresh or trim what is
 * already shown. Until initViewModel runs, update methods cannot reach a model and only touch the
 * list.
 */
package app.melnetix

import android.app.Activity
import app.dashboard.res.ComponentFactory
import app.di.adapter.AdapterMapFactory
import app.facet.status.FacilityLocationRule
import app.facet.status.FacilityStatusRule
import app.facility.FacetCatalog
import app.facility.FacilityTypeResolver
import app.facility.data2.ScheduleIndex
import app.facility.data2.WaitTimeIndex
import app.facility.list.FacilityItem
import app.finder.detail2.ImageItem
import app.forecast.ForecastedWaitTimeModel
import app.map4.ScheduleFilter
import androidx.collection.SparseArrayCompat
import com.evtetec.wdpro.valdelio.ScreenType
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.DelegationAdapter
import com.evtetec.wdpro.facility.model.FacilityFacet
import com.evtetec.wdpro.facility.model.Schedule
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity
import com.evtetec.wdpro.ma.das.api.model.asset.DasContent
import com.evtetec.wdpro.support.activities.StackActivityType
import com.evtetec.wdpro.support.activities.ScreenTypeActivity
import javax.inject.Inject

class MelneTixAdapter constructor(context: Activity) :
    DelegationAdapter<AdapterItem>() {
    @Inject
    lateinit var melneTixConfiguration: AdapterMapFactory

    @Inject
    lateinit var facetCategoryConfig: FacetCatalog

    @Inject
    lateinit var facilityTypeContainer: FacilityTypeResolver

    @Inject
    lateinit var schedulesFilter: ScheduleFilter

    @Inject
    lateinit var time: DateUtils

    @Inject
    lateinit var facilityStatusRule: FacilityStatusRule

    @Inject
    lateinit var facilityLocationRule: FacilityLocationRule

    /**
     * Null until initViewModel runs; every update reaches it through a safe call, so updates made
     * before that are dropped.
     */
    private var melneTixViewModel: MelneTixViewModel? = null
    /**
     * Set once in init and handed to the view model at creation.
     */
    private var isFoundation = false

    /**
     * Returns null before initViewModel, otherwise the view model's analytics parameters.
     */
    fun getViewModelParams(): Map<String, String>? {
        return melneTixViewModel?.buildAnalyticsParams()
    }

    init {
        (context.applicationContext as ComponentFactory).getFacilityUiComponent().inject(this)
        delegateAdapters = SparseArrayCompat()
        // Defaults to true, so a context that is neither activity type counts as foundation;
        // ScreenTypeActivity is checked first, so it wins when a context is both.
        isFoundation = true
        if (context is ScreenTypeActivity) {
            isFoundation = context.type == ScreenType.FOUNDATION
        } else if (context is StackActivityType) {
            isFoundation = false
        }
    }

    fun initViewModel(
        melneTixModel: MelneTixModel?,
        detailsContext: FinderDetailsActivity.DetailsContext?,
        hideRelatedLocationArea: Boolean,
        locationSource: Int,
        facilityName: String?,
        backNavigationIdentifiers: List<String>?,
        expeditedAccessDataModel: ExpeditedAccessDataModel?,
        forecastedWaitTimeItemsList: List<ForecastedWaitTimeModel>?,
        entitlementId: String?,
        hideCtas: ArrayList<String>?
    ) {
        melneTixViewModel = MelneTixViewModel(
            melneTixModel,
            time,
            schedulesFilter,
            facilityTypeContainer,
            facetCategoryConfig,
            facilityLocationRule,
            detailsContext,
            hideRelatedLocationArea,
            locationSource,
            facilityName,
            backNavigationIdentifiers,
            isFoundation,
            expeditedAccessDataModel,
            forecastedWaitTimeItemsList,
            entitlementId,
            hideCtas
        )
        rebuildItems()
    }

    /**
     * Replaces the item list: each delegate is registered under its item's view type, then the
     * map's keys are added in the map's iteration order. Existing registrations are not cleared,
     * so a view type absent from the new map keeps its old delegate.
     */
    private fun rebuildItems() {
        items.clear()
        val adapterMap = melneTixConfiguration.createAdapterMap(melneTixViewModel)
        for ((adapterItem, viewHolderDelegate) in adapterMap) {
            delegateAdapters.put(adapterItem.viewType, viewHolderDelegate)
        }
        items.addAll(adapterMap.keys)
        notifyDataSetChanged()
    }

    private fun updateScheduleSection() {
        // view type of the schedule section
        val item = findItemByViewType(25010)
        val schedules = melneTixViewModel?.allSchedules
        val furbSchedule = melneTixViewModel
            ?.getSchedules(Schedule.ScheduleType.REFURBISHMENT, Schedule.ScheduleType.CLOSED)

        // Removes the section when there are no schedules at all, or when any refurbishment or
        // closed schedule exists; e.g. one refurbishment entry among five schedules still removes
        // it. Only a later full rebuild can bring it back.
        if (item != null && (schedules.isNullOrEmpty() || !furbSchedule.isNullOrEmpty())) {
            removeViewTypeAndNotify(item)
        }

        // Runs even when nothing was removed, so bound views rebind with the new schedule or
        // wait-time data.
        notifyDataSetChanged()
    }

    fun updateFacets(facets: List<FacilityFacet?>?) {
        melneTixViewModel?.setFacetList(facets)
        // Full rebuild, so a schedule section removed earlier can reappear if the factory produces
        // it again.
        rebuildItems()
    }

    fun updateCtaContent(dynamicFacilityContent: DasContent.FacilityDetails?) {
        melneTixViewModel?.setFacilityDetails(dynamicFacilityContent)
        rebuildItems()
    }

    fun updateSchedules(schedulesEvent: ScheduleIndex?) {
        melneTixViewModel?.setSchedulesEvent(schedulesEvent)
        updateScheduleSection()
    }

    fun updateWaitTimes(waitTimesEvent: WaitTimeIndex?) {
        melneTixViewModel?.setWaitTimesEvent(waitTimesEvent)
        // Shares the schedule-section check, so a wait-time update can also remove that section.
        updateScheduleSection()
    }

    fun markImagesLoaded() {
        // Flags every ImageItem and refreshes only those positions rather than the whole list.
        for (i in items.indices) {
            if (items[i] is ImageItem) {
                (items[i] as ImageItem).isPauseCalled = true
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Linear scan returning the first item with a matching view type, or null when none matches.
     */
    fun findItemByViewType(recyclerViewType: Int): AdapterItem? {
        for (adapterItem in items) {
            if (adapterItem.getViewType() == recyclerViewType) {
                return adapterItem
            }
        }
        return null
    }

    fun updateCharacters(characters: List<FacilityItem?>?) {
        // Changes the view model in place without a rebuild, so the item list stays as it is and
        // the views only rebind.
        melneTixViewModel?.updateFinderItem(characters)
        notifyDataSetChanged()
    }
}
