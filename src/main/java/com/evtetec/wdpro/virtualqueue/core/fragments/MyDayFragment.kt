/*
 * Shows the signed-in guest's virtual-queue day as a pull-to-refresh list and routes the guest's
 * actions on it to other screens. A pull-to-refresh request calls startLoading, which asks
 * VirtualQueueManager for the day; the result comes back through the Otto subscriber onGetMyDay,
 * which fills the MyDayAdapter or shows a retryable error banner. Deep-link arguments name a queue
 * and guests, and after the first load the list scrolls to the matching position. A screen-time
 * timer starts in onResume, and each navigation away or back press ends it with the same
 * eventAttributes map.
 */
package com.evtetec.wdpro.virtualqueue.core.fragments

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import com.evtetec.wdpro.virtualqueue.R
import com.evtetec.wdpro.virtualqueue.core.VirtualQueueBaseFragment
import com.evtetec.wdpro.virtualqueue.core.VirtualQueueComponentProvider
import com.evtetec.wdpro.virtualqueue.core.VirtualQueueConstants
import com.evtetec.wdpro.virtualqueue.core.VirtualQueueStackActivity
import com.evtetec.wdpro.virtualqueue.core.interfaces.MyDayActions
import com.evtetec.wdpro.virtualqueue.core.interfaces.PositionActions
import com.evtetec.wdpro.virtualqueue.core.interfaces.VirtualQueueNavigationEntriesProvider
import com.evtetec.wdpro.virtualqueue.core.manager.PerformanceTracking
import com.evtetec.wdpro.virtualqueue.core.manager.PerformanceTrackingAttribute
import com.evtetec.wdpro.virtualqueue.core.manager.PerformanceTrackingEventName
import com.evtetec.wdpro.virtualqueue.core.manager.PerformanceTrackingScreenName
import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueAnalytics
import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueManager
import com.evtetec.wdpro.virtualqueue.core.manager.event.GetMyDayEvent
import com.evtetec.wdpro.virtualqueue.core.manager.event.VQResponseEvent
import com.evtetec.wdpro.virtualqueue.service.model.GetMyDayResponse
import com.evtetec.wdpro.virtualqueue.service.model.LinkedGuest
import com.evtetec.wdpro.virtualqueue.service.model.MyDayResponseStatus
import com.evtetec.wdpro.virtualqueue.service.model.Position
import com.evtetec.wdpro.virtualqueue.service.model.Queue
import com.evtetec.wdpro.virtualqueue.themer.VQStringType
import com.evtetec.wdpro.virtualqueue.themer.VQUrlType
import com.evtetec.wdpro.virtualqueue.ui.common.MyDayUtils
import com.evtetec.wdpro.virtualqueue.ui.common.QueuesPositionsAdapter
import com.evtetec.wdpro.virtualqueue.ui.common.VQPageType
import com.evtetec.wdpro.virtualqueue.ui.my_day.MyDayAdapter
import com.evtetec.wdpro.virtualqueue.ui.my_queues.PositionAdapter
import com.evtetec.wdpro.virtualqueue.ui.my_queues.PtrMyQueuesHeader
import com.squareup.otto.Subscribe

import e.d.a.a.b_2
import e.d.a.a.e_2
import e.d.a.d.c0.a
import e.d.a.n.j0.d_2
import com.google.common.collect.Lists

import javax.inject.Inject

import kotlinx.android.synthetic.main.vq_fragment_my_day.view.*

class MyDayFragment : VirtualQueueBaseFragment(), PositionActions, MyDayActions, a {
    @Inject lateinit var navigationEntriesProvider: VirtualQueueNavigationEntriesProvider
    @Inject lateinit var myDayUtils: MyDayUtils
    @Inject lateinit var virtualQueueManager: VirtualQueueManager
    @Inject lateinit var virtualQueueAnalytics: VirtualQueueAnalytics
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var performanceTracking: PerformanceTracking
    // Kept as a field so the delayed deep-link scroll can start its smooth scroll on the same
    // manager the list uses.
    private lateinit var layoutManager: LinearLayoutManager


    // Created as a MyDayAdapter in onViewCreated; onGetMyDay and the deep-link scroll depend on
    // that concrete type.
    private lateinit var adapter: QueuesPositionsAdapter
    // Park sent with each load; stays null unless the stored recommender user matches the current
    // user on the onboarding day.
    private var preferenceParkId: String? = null
    private lateinit var headerView: PtrMyQueuesHeader
    // Set by each startLoading call and read in onGetMyDay; it decides whether a successful
    // response also triggers the deep-link scroll.
    private var isLoadingDeepLink = false

    // An empty id disables the deep-link scroll, because onGetMyDay checks isNotBlank before
    // scrolling.
    private var deepLinkedQueueId = ""
    private var deepLinkedGuestIds = listOf<String>()
    // True from view creation or resume until the first refresh finishes; that refresh counts as
    // the deep-link load and is not tracked as a manual refresh.
    private var isInitialLoad = true
    // Holds the screen-name attribute written in onResume; the same map is passed to every start
    // and end of the screen-time timer.
    var eventAttributes: MutableMap<String, Any> = mutableMapOf()

    companion object {
        // Milliseconds to wait after the first layout before scanning for the deep-linked item.
        private const val AUTO_SCROLL_DELAY = 750

        fun newInstance(data: Bundle?): MyDayFragment = MyDayFragment().apply {
            arguments = data
        }
    }

    // Requires a view, because requireView throws once the view is gone; the deep-link flag is
    // stored before the request so the response handler sees it.
    private fun startLoading(deepLink: Boolean) = with(requireView().pullToRefreshContainer) {
        C()
        isLoadingDeepLink = deepLink
        virtualQueueManager.getMyDay(preferenceParkId)
    }

    // Changes preferenceParkId only when "recommenderLastUserId" is stored; if it is missing, the
    // previous value stays, which is why onViewCreated clears the value again outside the
    // onboarding day.
    private fun updatePreferenceParkId() {
        sharedPreferences.getString("recommenderLastUserId", null)?.let { lastUserId ->
            preferenceParkId = if (lastUserId == authenticationManager.userSwid && myDayUtils.isCurrentOnboardingDay()) {
                sharedPreferences.getString("recommenderOnboardingPark", null)
            } else null
        }
    }

    override fun inject(provider: VirtualQueueComponentProvider) {
        super.inject(provider)
        provider.virtualQueueComponent.inject(this)
    }

    // Ends screen timing before leaving for the deep-link URL that the themer supplies for the
    // tipboard edit action.
    override fun navigateToOnboarding() {
        performanceTracking.logTimedActionEnd(PerformanceTrackingEventName.SCREEN_TIME, eventAttributes)
        val navigationEntry = b_2.b_3(vqThemer.getUrl(VQUrlType.MyDayTipboardHeaderEditCtaDeeplinkUrl)).apply { g() }.build()
        activityActions.navigateTo(navigationEntry)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activityActions.setTitle(vqThemer.getString(VQStringType.MyDayHeader))
    }

    // Tracks the back press, ends screen timing and puts the list back into its loading state,
    // then returns false.
    override fun onBackPressed(): Boolean {
        virtualQueueAnalytics.trackMyDayBack()
        performanceTracking.logTimedActionEnd(PerformanceTrackingEventName.SCREEN_TIME, eventAttributes)
        (requireView().queueList.adapter as QueuesPositionsAdapter).showLoading()
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.vq_fragment_my_day, container, false)

    // Handles every GetMyDayEvent on the bus; only a successful event whose payload status is OK
    // is treated as data, and any other case shows the error banner.
    @Subscribe
    fun onGetMyDay(event: GetMyDayEvent) {
        with(requireView()) {
            pullToRefreshContainer?.z()
            if (event.isSuccess() && event.payload?.responseStatus == MyDayResponseStatus.OK) {
                val getMyPositionsResponse = event.payload
                virtualQueueAnalytics.trackMyDayList(getMyPositionsResponse ?: GetMyDayResponse())
                // A temporary VQResponseEvent is given this event's headers only so its
                // getHeaderValue can read the correlation id for load-time logging.
                val correlationId = VQResponseEvent<Any>().apply {
                    headers = event.headers
                }.getHeaderValue("X-Correlation-Id")
                performanceTracking.logLoadTime(PerformanceTrackingScreenName.MY_DAY_SCREEN, requireView().queueList, correlationId, isInitialLoad)
                val response = getMyPositionsResponse ?: GetMyDayResponse()
                // A blank lastParkEntered becomes null, and putString with null removes the key;
                // commit writes it synchronously.
                val lastParkEntered = response.lastParkEntered.takeUnless { it.isBlank() }
                sharedPreferences.edit().putString("lastParkEntered", lastParkEntered).commit()
                vqThemer.refreshDocuments(response.queues.map { it.contentId })
                (queueList.adapter as MyDayAdapter).setPositions(response)
                if (response.positions.isEmpty()) {
                    queueList.setBackgroundResource(R.color.vq_onboarding_light_blue)
                } else {
                    queueList.setBackgroundColor(Color.WHITE)
                }

                // Scrolls only for loads started as deep-link loads with a non-blank queue id, so
                // later manual refreshes do not jump the list.
                if (isLoadingDeepLink && deepLinkedQueueId.isNotBlank()) {
                    queueList.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Scroll to the deep-linked position once the list has been laid out
                            Handler().postDelayed(object: Runnable {
                                override fun run() {
                                    val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(requireContext()) {
                                        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                                    }
                                    // Every item is checked against the deep-linked queue and
                                    // guest ids; a new startSmoothScroll replaces one that is
                                    // still running, so the last match wins and no match leaves
                                    // the list where it is.
                                    for (i in 0 until this@MyDayFragment.adapter.itemCount) {
                                        val position = this@MyDayFragment.adapter.getItem(i)
                                        if (position?.position?.equals(this@MyDayFragment.deepLinkedQueueId, this@MyDayFragment.deepLinkedGuestIds) == true) {
                                            smoothScroller.targetPosition = i
                                            this@MyDayFragment.layoutManager.startSmoothScroll(smoothScroller)
                                        }
                                    }
                                }
                            }, AUTO_SCROLL_DELAY.toLong())
                            // Removes the listener after its first callback so the scroll is
                            // scheduled once per response, not on every later layout pass.
                            queueList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
                }
            } else {
                // The retry action reuses the current isLoadingDeepLink value, so a failed
                // deep-link load retries as a deep-link load.
                showErrorBanner(vqThemer.getString(VQStringType.MyLinesErrorGeneralDetail),
                    vqThemer.getString(VQStringType.MyLinesErrorGeneralTitle),
                    object: ErrorBannerFragment.ErrorBannerListener {
                        override fun onErrorBannerRetry(tag: String?) {
                            startLoading(this@MyDayFragment.isLoadingDeepLink)
                        }
                        override fun onErrorBannerDismiss(tag: String?) {}
                    }, true, false)
            }
        }
    }

    // Resets the initial-load state and restarts screen timing on each resume; the attribute is
    // written before the timer starts so the start event carries it.
    override fun onResume() {
        super.onResume()
        isInitialLoad = true

        eventAttributes[PerformanceTrackingAttribute.LOAD_TIME_SCREEN_NAME.attrName] = PerformanceTrackingScreenName.MY_DAY_SCREEN.screenName

        performanceTracking.logTimedActionStart(PerformanceTrackingEventName.SCREEN_TIME, eventAttributes)

        updatePreferenceParkId()

        // After 500 ms, calls the container only if the view still exists; a destroyed view makes
        // this a no-op.
        Handler().postDelayed(object: Runnable {
            override fun run() {
                view?.pullToRefreshContainer?.x(true)
            }
        }, 500)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isInitialLoad = true
        updatePreferenceParkId()

        // The preferred park only applies on the onboarding day
        if (!myDayUtils.isCurrentOnboardingDay()) {
            // Covers the case where no recommender user is stored, in which updatePreferenceParkId
            // leaves any previous value.
            preferenceParkId = null
        }

        // A missing queueId becomes an empty string and a missing guest_ids becomes an empty list,
        // so a plain launch never triggers a scroll.
        deepLinkedQueueId = arguments?.getString("queueId", null) ?: ""
        deepLinkedGuestIds = arguments?.getStringArrayList("guest_ids") ?: Lists.newArrayList()

        headerView = PtrMyQueuesHeader(requireContext()).apply {
            setVqThemer(this@MyDayFragment.vqThemer)
        }
        requireView().pullToRefreshContainer.g(headerView)
        requireView().pullToRefreshContainer.setHeaderView(headerView)
        requireView().pullToRefreshContainer.setEnablePtr(true)
        requireView().pullToRefreshContainer.setPtrHandler(object : com.evtetec.wdpro.support.widget.f.a.b_2 {
            override fun onRefreshBegin(frame: com.evtetec.wdpro.support.widget.pull_to_refresh.view.a) {
                // The first refresh after creation or resume is not counted as a refresh in
                // analytics.
                if (!isInitialLoad) {
                    virtualQueueAnalytics.trackMyDayRefresh()
                }
                // Disabling the container blocks a second pull while a request is in flight;
                // onRefreshFinish enables it again.
                requireView().pullToRefreshContainer.isEnabled = false
                // Passes isInitialLoad as the deep-link flag, so only the first load after
                // creation or resume may auto-scroll.
                startLoading(isInitialLoad)
            }
            override fun onRefreshFinish() {
                requireView().pullToRefreshContainer?.isEnabled = true
                // After the first refresh finishes, later pulls are tracked and no longer count as
                // deep-link loads.
                isInitialLoad = false
            }
        })

        // The fragment serves as both the position-action and My Day-action callback; the adapter
        // starts in its loading state until the first response arrives.
        adapter = MyDayAdapter(this, this, requireContext(), VQPageType.MYDAY, vqThemer, myDayUtils)
        adapter.addDelegates()
        adapter.showLoading()
        layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        with (requireView().queueList) {
            layoutManager = this@MyDayFragment.layoutManager
            adapter = this@MyDayFragment.adapter
            // Passes attach and detach events only to PositionViewHolder items so they can react
            // to entering or leaving the window; other holders are ignored.
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    if (requireView().queueList.getChildViewHolder(view) is PositionAdapter.PositionViewHolder) {
                        (requireView().queueList.getChildViewHolder(view) as PositionAdapter.PositionViewHolder).viewAttached()
                    }
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                    if (requireView().queueList.getChildViewHolder(view) is PositionAdapter.PositionViewHolder) {
                        (requireView().queueList.getChildViewHolder(view) as PositionAdapter.PositionViewHolder).viewDetached()
                    }
                }
            })
        }
    }

    // Only stores new deep-link ids and does not start a load; a null bundle keeps the previous
    // ids, and the ids take effect on the next load started with the deep-link flag set.
    fun refresh(data: Bundle?) {
        data?.let {
            deepLinkedQueueId = it.getString("queueId", null) ?: ""
            deepLinkedGuestIds = it.getStringArrayList("guest_ids")?.toList() ?: listOf()
        }
    }

    override fun requestEnableBluetooth() {
        activityActions.requestEnableBluetooth()
    }

    override fun requestEnableLocation() {
        activityActions.requestEnableLocation()
    }

    override fun requestEnablePushNotifications() {
        activityActions.requestEnablePushNotifications()
    }

    // Tracks the CTA, ends screen timing and opens way-finding for the facility.
    override fun showDirections(facilityId: String) {
        virtualQueueAnalytics.trackMyDayPositionCTA()
        performanceTracking.logTimedActionEnd(PerformanceTrackingEventName.SCREEN_TIME, eventAttributes)
        activityActions.navigateTo(navigationEntriesProvider.getWayFindingNavigationEntry(requireContext(), facilityId, true))
    }

    override fun showFinderDetails(facilityId: String) {
        performanceTracking.logTimedActionEnd(PerformanceTrackingEventName.SCREEN_TIME, eventAttributes)
        activityActions.navigateTo(navigationEntriesProvider.getMelneTixEntry(requireContext(), facilityId, true))
    }

    // Starts VirtualQueueStackActivity in the leave-party flow, passing a bundle built from the
    // position and the MYDAY page type.
    override fun showLeaveQueue(position: Position) {
        performanceTracking.logTimedActionEnd(PerformanceTrackingEventName.SCREEN_TIME, eventAttributes)
        val intent = VirtualQueueStackActivity.createIntent(requireActivity())
        intent.putExtra("FlowStart", VirtualQueueConstants.FLOW_LEAVE_PARTY)
        intent.putExtras(LeaveQueueFragment.createDataBundle(position, VQPageType.MYDAY))
        activityActions.navigateTo(e_2.b_2(intent).withLoginCheck().build())
    }

    override fun showRedeem(position: com.evtetec.wdpro.virtualqueue.service.model.Position, guests: List<LinkedGuest>, queue: Queue) {
        virtualQueueAnalytics.trackMyDayPositionCTA()
        performanceTracking.logTimedActionEnd(PerformanceTrackingEventName.SCREEN_TIME, eventAttributes)
        activityActions.navigateTo(RedeemFragment.navigationEntry(requireActivity(), position, guests, queue))
    }

    // Starts VirtualQueueStackActivity in the join-queue flow with is_linked_from_my_queues set to
    // false, and records whether the join came from the main button.
    override fun startJoinFlow(fromMainButton: Boolean) {
        virtualQueueAnalytics.trackMyDayQueuesJoin(fromMainButton)
        performanceTracking.logTimedActionEnd(PerformanceTrackingEventName.SCREEN_TIME, eventAttributes)
        val intent = VirtualQueueStackActivity.createIntent(requireActivity())
        intent.putExtra("FlowStart", VirtualQueueConstants.FLOW_JOIN_QUEUE)
        intent.putExtra("is_linked_from_my_queues", false)
        activityActions.navigateTo(e_2.b_2(intent).withAnimations(d_2()).withLoginCheck().build())
    }
}
