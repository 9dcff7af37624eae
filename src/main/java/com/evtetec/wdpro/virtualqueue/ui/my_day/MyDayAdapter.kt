/*
 * Builds the row list for a "my day" screen: queue positions from the base adapter, then a
 * join-queue header, then a tipboard made of a park header and up to three modules (virtual
 * queues, standbys, entertainment) closed by a spacer, or a single empty-state row. setPositions
 * is the entry point; it picks which facility ids and TipboardStatus drive the tipboard, then
 * calls the populate helpers in a fixed order, appending their rows to the shared items list.
 * addDelegates maps each row's view type to the adapter that renders it. Permission and push-alert
 * rows are moved to the top last, and dataChanged is called once the list is final.
 */
package com.evtetec.wdpro.virtualqueue.ui.my_day

import android.content.Context

import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.virtualqueue.R
import com.evtetec.wdpro.virtualqueue.core.VirtualQueueComponentProvider
import com.evtetec.wdpro.virtualqueue.core.interfaces.MyDayActions
import com.evtetec.wdpro.virtualqueue.core.interfaces.PositionActions
import com.evtetec.wdpro.virtualqueue.service.model.GetMyDayResponse
import com.evtetec.wdpro.virtualqueue.service.model.GetPositionsResponse
import com.evtetec.wdpro.virtualqueue.service.model.PositionsResponseStatus
import com.evtetec.wdpro.virtualqueue.service.model.Queue
import com.evtetec.wdpro.virtualqueue.service.model.TipboardStatus
import com.evtetec.wdpro.virtualqueue.service.model.TipboardType
import com.evtetec.wdpro.virtualqueue.themer.VQStringType
import com.evtetec.wdpro.virtualqueue.themer.VirtualQueueThemer
import com.evtetec.wdpro.virtualqueue.ui.common.MyDayUtils
import com.evtetec.wdpro.virtualqueue.ui.common.PicassoUtils
import com.evtetec.wdpro.virtualqueue.ui.common.QueuesPositionsAdapter
import com.evtetec.wdpro.virtualqueue.ui.common.VQPageType
import com.evtetec.wdpro.virtualqueue.ui.my_queues.PushAlertAdapter

import androidx.collection.SparseArrayCompat

import parkapp.commons.shared.core.ParkAppConfiguration
import com.evtetec.wdpro.commons.adapter.RecyclerViewType as ItemClickEvent

import javax.inject.Inject

class MyDayAdapter(private val actions: PositionActions,
                   private val myDayActions: MyDayActions,
                   private val context: Context,
                   private val vqPageType: VQPageType,
                   private val vqThemer: VirtualQueueThemer,
                   private val myDayUtils: MyDayUtils): QueuesPositionsAdapter(actions, context, vqThemer, vqPageType) {

    @Inject
    lateinit var parkAppConfiguration: ParkAppConfiguration

    @Inject
    lateinit var picassoUtils: PicassoUtils

    override val items: MutableList<ItemClickEvent> = ArrayList()
    override val delegateAdapters = SparseArrayCompat<Any>()
    override val pushAlertViewItem = PushAlertAdapter.PushAlertViewItem(vqPageType)
    private val joinQueueViewItem = JoinQueueHeaderAdapter.JoinQueueViewItem()
    private val tipboardHeaderViewItem = TipboardHeaderAdapter.TipboardHeaderViewItem()
    private val tipboardHeaderEmptyStateViewItem = TipboardHeaderEmptyStateAdapter.TipboardHeaderEmptyStateViewItem()
    private val tipboardSpacerViewItem = TipboardModuleSpacerAdapter.TipboardModuleSpacerViewItem()

    init {
        (context.applicationContext as VirtualQueueComponentProvider).virtualQueueComponent.inject(this)
    }

    /**
     * Returns null when no tipboard facility is entertainment, so no header is added for an empty
     * module. Rows are sorted by facility name before numbering, so instanceNum follows display
     * order, and the header's experiences count equals the number of item rows.
     */
    private fun populateEntertainmentModule(response: GetMyDayResponse, tipboardFacilityIds: List<String>, tipboardStatus: TipboardStatus): MutableList<ItemClickEvent>? {
        var entertainmentItems: MutableList<ItemClickEvent>? = null
        val entertainmentFacilities = myDayUtils.retrieveFacilitiesByFacilityType(tipboardFacilityIds, Facility.FacilityDataType.ENTERTAINMENT).sortedBy { it.name }
        if (entertainmentFacilities.isNotEmpty()) {
            entertainmentItems = ArrayList()
            val tipboardModuleHeaderViewItem = TipboardModuleHeaderAdapter.TipboardModuleHeaderViewItem()
            tipboardModuleHeaderViewItem.moduleName = vqThemer.getString(VQStringType.MyDayTipboardEntertainmentTitle)
            tipboardModuleHeaderViewItem.detailText = vqThemer.getString(VQStringType.MyDayTipboardEntertainmentDetail)
            tipboardModuleHeaderViewItem.experiences = entertainmentFacilities.size
            entertainmentItems.add(tipboardModuleHeaderViewItem)

            entertainmentFacilities.forEachIndexed { index, entertainmentFacility ->
                val tipboardModuleItemViewItem = TipboardModuleItemAdapter.TipboardModuleItemViewItem(entertainmentFacility, TipboardType.ENTERTAINMENT)
                val queue: Queue? = response.getQueueByExternalDefinitionId(entertainmentFacility.id)
                // The queue's name, when the response has a queue for this facility id, takes
                // precedence over the facility's own name.
                tipboardModuleItemViewItem.itemName = queue?.name ?: entertainmentFacility.name
                tipboardModuleItemViewItem.tipboardStatus = tipboardStatus
                tipboardModuleItemViewItem.detailText = myDayUtils.retrieveVQTipboardEntertainmentStatus(entertainmentFacility.id)
                tipboardModuleItemViewItem.totalItems = entertainmentFacilities.size
                tipboardModuleItemViewItem.instanceNum = index
                tipboardModuleItemViewItem.accessibilityType = VQStringType.MyDayTipboardEntertainmentItemAccessibility
                // Only the row equal to the last sorted facility is flagged as the module's last
                // row.
                if (entertainmentFacility == entertainmentFacilities.last()) {
                    tipboardModuleItemViewItem.isLastItemInModule = true
                }
                entertainmentItems.add(tipboardModuleItemViewItem)
            }
        }
        return entertainmentItems
    }

    /**
     * Unlike the other two modules, the header row goes straight into items while only the item
     * rows are returned. It still lands above its rows because setPositions adds the returned list
     * right after this call, so calling this elsewhere or reordering those calls would separate
     * header from rows.
     */
    private fun populateStandbysModule(response: GetMyDayResponse, tipboardFacilityIds: List<String>, tipboardStatus: TipboardStatus): List<ItemClickEvent>? {
        var standbyItems: MutableList<TipboardModuleItemAdapter.TipboardModuleItemViewItem>? = null
        val standbyFacilities = myDayUtils.retrieveFacilitiesByFacilityType(tipboardFacilityIds, Facility.FacilityDataType.ATTRACTIONS)

        if (standbyFacilities.isNotEmpty()) {
            // Wait times are fetched once for all standby facilities and passed into each row's
            // status lookup.
            val waitTimes = myDayUtils.getWaitTimesWithFacilities(standbyFacilities)
            val tipboardModuleHeaderViewItem = TipboardModuleHeaderAdapter.TipboardModuleHeaderViewItem()
            tipboardModuleHeaderViewItem.moduleName = vqThemer.getString(VQStringType.MyDayTipboardStandbyTitle)
            tipboardModuleHeaderViewItem.detailText = vqThemer.getString(VQStringType.MyDayTipboardStandbyDetail)
            tipboardModuleHeaderViewItem.experiences = standbyFacilities.size
            items.add(tipboardModuleHeaderViewItem)

            standbyItems = ArrayList()
            standbyFacilities.forEach { standbyItem ->
                val tipboardModuleItemViewItem = TipboardModuleItemAdapter.TipboardModuleItemViewItem(standbyItem, TipboardType.ATTRACTIONS)
                val queue: Queue? = response.getQueueByExternalDefinitionId(standbyItem.id)
                tipboardModuleItemViewItem.itemName = queue?.name ?: standbyItem.name
                tipboardModuleItemViewItem.tipboardStatus = tipboardStatus
                tipboardModuleItemViewItem.detailText = myDayUtils.retrieveVQTipboardStandbysStatus(response, standbyItem.id, waitTimes)
                tipboardModuleItemViewItem.totalItems = standbyFacilities.size
                tipboardModuleItemViewItem.accessibilityType = VQStringType.MyDayTipboardStandbyItemAccessibility
                standbyItems.add(tipboardModuleItemViewItem)
            }
            // Instance numbers are assigned only after sorting by display name
            if (standbyItems.size > 1) {
                standbyItems.sortBy { it.itemName }
            }
            standbyItems.forEachIndexed { index, selectTipboardModuleItemViewItem ->
                selectTipboardModuleItemViewItem.instanceNum = index
            }
            // Safe to call last() here because the non-empty check above guarantees at least one
            // row.
            standbyItems.last().isLastItemInModule = true
        }
        return standbyItems
    }

    /**
     * Mutates the single tipboardHeaderViewItem and appends it. The id is normalised to carry the
     * theme-park entity suffix: "abc" becomes "abc;entityType=theme-park", an id that already has
     * it is kept, and a null id stays null because the safe call yields null, not false. An
     * unmatched facility gives an empty park name.
     */
    private fun populateTipboardHeader(parkHeaderId: String?,
                                       tipboardStatus: TipboardStatus){
        val filterId = if (parkHeaderId?.contains(";entityType=theme-park") == false) parkHeaderId + ";entityType=theme-park" else parkHeaderId
        val currentPark = myDayUtils.getFacility(filterId)
        val currentParkNameString = currentPark?.ancestorThemePark ?: ""

        tipboardHeaderViewItem.parkName = currentParkNameString
        tipboardHeaderViewItem.tipboardStatus = tipboardStatus
        items.add(tipboardHeaderViewItem)
    }

    /**
     * Only queues the response reports as selected during onboarding among the tipboard ids are
     * listed, sorted by name; null is returned when there are none so setPositions adds nothing.
     */
    private fun populateVirtualQueueModule(response: GetMyDayResponse, tipboardFacilityIds: List<String>, tipboardStatus: TipboardStatus): MutableList<ItemClickEvent>? {
        val virtualQueueItems: MutableList<ItemClickEvent> = ArrayList()
        val virtualQueueFacilities = response.getOnboardingSelectedQueues(tipboardFacilityIds).sortedBy { it.name }

        if (virtualQueueFacilities.isEmpty()) {
            return null
        }
        val virtualQueueHeaderViewItem = TipboardModuleHeaderAdapter.TipboardModuleHeaderViewItem()
        virtualQueueHeaderViewItem.moduleName = vqThemer.getString(VQStringType.MyDayTipboardVQTitle)
        virtualQueueHeaderViewItem.detailText = vqThemer.getString(VQStringType.MyDayTipboardVQDetail)
        virtualQueueHeaderViewItem.experiences = virtualQueueFacilities.size
        virtualQueueItems.add(virtualQueueHeaderViewItem)

        virtualQueueFacilities.forEachIndexed { index, vqItem ->
            val tipboardModuleVQItemViewItem = TipboardModuleItemAdapter.TipboardModuleItemViewItem(myDayUtils.getFacility(vqItem.externalDefinitionId), TipboardType.VIRTUAL_QUEUE)
            tipboardModuleVQItemViewItem.itemName = vqItem.name
            tipboardModuleVQItemViewItem.detailText = myDayUtils.retrieveVQTipboardStatus(vqItem)
            tipboardModuleVQItemViewItem.instanceNum = index
            tipboardModuleVQItemViewItem.totalItems = virtualQueueFacilities.size
            tipboardModuleVQItemViewItem.accessibilityType = VQStringType.MyDayTipboardVQItemAccessibility
            tipboardModuleVQItemViewItem.tipboardStatus = tipboardStatus
            if (vqItem == virtualQueueFacilities.last()) {
                tipboardModuleVQItemViewItem.isLastItemInModule = true
            }
            virtualQueueItems.add(tipboardModuleVQItemViewItem)
        }
        return virtualQueueItems
    }

    /**
     * Adds this screen's row renderers on top of those the base class registers. The module header
     * and module item adapters are keyed by the literal view types 15003 and 15004 rather than by
     * a view item instance's viewType.
     */
    override fun addDelegates() {
        super.addDelegates()
        delegateAdapters.put(joinQueueViewItem.viewType, JoinQueueHeaderAdapter(R.layout.vq_my_day_join_queue_header, actions, picassoUtils, vqThemer))
        delegateAdapters.put(tipboardHeaderViewItem.viewType, TipboardHeaderAdapter(R.layout.vq_my_day_tipboard_header, myDayActions, context))
        delegateAdapters.put(tipboardHeaderEmptyStateViewItem.viewType, TipboardHeaderEmptyStateAdapter(R.layout.vq_my_day_empty_tipboard_header, myDayActions, context))
        delegateAdapters.put(15003, TipboardModuleHeaderAdapter(R.layout.vq_my_day_tipboard_module_header, vqThemer))
        delegateAdapters.put(15004, TipboardModuleItemAdapter(R.layout.vq_my_day_tipboard_module_item, context, myDayActions))
        delegateAdapters.put(tipboardSpacerViewItem.viewType, TipboardModuleSpacerAdapter(R.layout.vq_my_day_tipboard_module_spacer))
    }

    /**
     * Wraps the my-day data as an OK positions response so the base adapter builds the position
     * rows first; everything below is then inserted around or after them.
     */
    fun setPositions(response: GetMyDayResponse) {
        val positions = GetPositionsResponse(PositionsResponseStatus.OK, response.queues, response.guests, response.positions)
        super.setPositions(positions)

        // The join call to action is shown only when the guest already holds at least one
        // position.
        joinQueueViewItem.showJoinCta = response.positions.isNotEmpty()
        items.add(0, joinQueueViewItem)

        // lastParkEntered wins unless blank; otherwise the stored preference park id is used. A
        // blank result yields no current park, which forces the empty tipboard unless custom
        // preferences apply.
        val currentParkId = if (response.lastParkEntered.isNotBlank()) response.lastParkEntered else myDayUtils.merlinPreferencesParkId
        // Matches by substring: the first filter entry whose tabContentId contains the park id is
        // taken, and entries with a null id or null tabContentId never match.
        val currentPark = if (currentParkId.isNotBlank()) vqThemer.filterData.firstOrNull { it?.tabContentId?.contains(currentParkId) ?: false } else null

        val tipboardFacilityIds: List<String>
        val tipboardStatus: TipboardStatus
        // Custom applies only when preference facility ids exist and today is the onboarding day.
        // Otherwise a found park gives Default with its tipboard facility ids, dropping null ids,
        // or Empty if it has no tipboard items; with no park the status is Empty. For example,
        // preferences ["a","b"] on a day other than the onboarding day fall through to the park's
        // tipboard.
        when {
            response.merlinPreferenceFacilityIds.isNotEmpty() && myDayUtils.isCurrentOnboardingDay -> {
                tipboardFacilityIds = response.merlinPreferenceFacilityIds
                tipboardStatus = TipboardStatus.Custom
            }
            (response.merlinPreferenceFacilityIds.isEmpty() || !myDayUtils.isCurrentOnboardingDay) && currentPark != null -> {
                    if (!currentPark.tipboardItems.isNullOrEmpty()) {
                        tipboardFacilityIds = currentPark.tipboardItems?.mapNotNull { it.facilityID } ?: emptyList()
                        tipboardStatus = TipboardStatus.Default
                    } else {
                        tipboardFacilityIds = emptyList()
                        tipboardStatus = TipboardStatus.Empty
                    }
            }
            else -> {
                tipboardFacilityIds = emptyList()
                tipboardStatus = TipboardStatus.Empty
            }
        }

        // A Default park whose tipboard items all have null facility ids ends up here with an
        // empty list and gets the empty-state row.
        if (tipboardFacilityIds.isNotEmpty()) {
            populateTipboardHeader(currentParkId, tipboardStatus)
            // The order of these calls fixes the on-screen order: header, virtual queues,
            // standbys, entertainment, then the spacer.
            populateVirtualQueueModule(response, tipboardFacilityIds, tipboardStatus)?.apply { items.addAll(this) }
            populateStandbysModule(response, tipboardFacilityIds, tipboardStatus)?.apply { items.addAll(this) }
            populateEntertainmentModule(response, tipboardFacilityIds, tipboardStatus)?.apply { items.addAll(this) }
            items.add(tipboardSpacerViewItem)
        } else {
            items.add(tipboardHeaderEmptyStateViewItem)
        }

        // Each of these three blocks moves its row to index 0, so later blocks push earlier ones
        // down; when all three rows are present the final top order is push alert, bluetooth
        // request, location request, then the join-queue header.
        if (items.contains(locationRequestViewItem)) {
            items.remove(locationRequestViewItem)
            items.add(0, locationRequestViewItem)
        }

        if (items.contains(bluetoothRequestViewItem)) {
            items.remove(bluetoothRequestViewItem)
            items.add(0, bluetoothRequestViewItem)
        }

        if (items.contains(pushAlertViewItem)) {
            items.remove(pushAlertViewItem)
            items.add(0, pushAlertViewItem)
        }

        // Called only after all insertions and reordering so the view is refreshed once with the
        // finished list.
        dataChanged()
    }
}
