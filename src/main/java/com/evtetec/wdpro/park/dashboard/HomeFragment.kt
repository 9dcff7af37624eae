/*
 * Shows the home dashboard: a card list, a loading animation, a header and an embedded map, all
 * fed by a DashboardViewModel shared with the host activity. onAttach subscribes to the view
 * model's LiveData and turns navigation events into permission requests, a Bluetooth prompt, web
 * links or in-app deep links. onViewCreated builds the RecyclerView, its CardAdapter and a
 * state-saving adapter observer, then creates the map fragment once. onResume and onHiddenChanged
 * refresh data and add or remove the map. onPause and hiding save the list state and pause both
 * view models.
 */
package com.evtetec.wdpro.park.dashboard

import app.dashboard.LoadState
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.commons.deeplink.DeepLinkUtils
import com.evtetec.wdpro.commons.permissions.Permissions
import com.evtetec.wdpro.commons.viewmodels.ViewModelFragment
import com.evtetec.wdpro.facilityui.fragments.BaymaxMapFragment
import com.evtetec.wdpro.facilityui.viewmodels.MapPeekViewModel
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.activities.FinderActivity
import com.evtetec.wdpro.park.analytics.AnalyticsUtil
import com.evtetec.wdpro.park.tutorial.TutorialUtils
import com.evtetec.wdpro.park.util.AppLifecycleState
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardAdapter
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.permissions.checkOrRequestPermission
import com.evtetec.wdpro.support.recyclerview.StatePersistentAdapterObserver
import com.google.android.material.appbar.AppBarLayout
import com.squareup.otto.Subscribe
import com.squareup.picasso.Transformation
import javax.inject.Inject
import javax.inject.Named

class HomeFragment : ViewModelFragment<DashboardViewModel>(), ActionHandler {

    /**
     * Scoped to the host activity, not this fragment, so the view model survives view recreation
     * and is shared with sibling fragments; activity!! throws if the fragment is not attached.
     */
    override fun getOrCreateViewModel(factory: ViewModelProvider.Factory): DashboardViewModel {
        return ViewModelProviders.of(activity!!, factory)[DashboardViewModelImpl::class.java]
    }

    companion object {
        fun newInstance(): HomeFragment =
                HomeFragment()

        /**
         * Passed to checkOrRequestPermission for the location deep link and matched in
         * onRequestPermissionsResult.
         */
        val LOCATION_PERMISSION_REQUEST_ID = 2000
        /**
         * Matched in onActivityResult so the dashboard refreshes after the Bluetooth enable prompt
         * closes.
         */
        private val BLUETOOTH_ENABLE_REQUEST_ID = 3000
    }

    @Inject
    @Named("dashboard_photopass_cropper")
    lateinit var photopassCropper: Transformation

    @Inject
    lateinit var appLifeCycleState: AppLifecycleState

    /**
     * Assigned in onViewCreated; the cards observer and delayFunction use it, so neither may run
     * before the view exists or lateinit access throws.
     */
    private lateinit var adapter: CardAdapter

    /**
     * Stays null until the RecyclerView has a layout manager; every saveState call uses a safe
     * call and does nothing before that.
     */
    private var adapterObserver: StatePersistentAdapterObserver? = null

    @Inject
    lateinit var analyticsUtil: AnalyticsUtil

    @Inject
    internal lateinit var performanceTrackingUtil: PerformanceTrackingUtil

    private lateinit var mapPeekViewModel: MapPeekViewModel

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    /**
     * Built once and kept across view recreations; hideHomeMapOffProperty attaches it to or
     * detaches it from mapContainer.
     */
    private var mapFragment: BaymaxMapFragment? = null

    @Inject
    lateinit var tutorailUtils: TutorialUtils

    override fun getAnalyticsPageName() = "ignore"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the dashboard timing once per fragment instance; the cards observer later reports
        // each delivered list through stopDashboardLoadTimeTracking.
        performanceTrackingUtil.resetDashboardTrackingState()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Also activity-scoped, so map peek state is shared with other fragments of the same
        // activity.
        mapPeekViewModel = ViewModelProviders.of(activity!!, viewModelProviderFactory).get(MapPeekViewModel::class.java)

        // Observers are bound to the fragment lifecycle, and LiveData delivers only once it is
        // started, which is after onViewCreated, so requireView and adapter are ready inside them.
        viewModel.loadState().observe(this, Observer { loadState ->
            if (loadState != null) {
                // Only INITIALIZED and COMPLETE change the animation; any other state leaves its
                // visibility as it is.
                when (loadState) {
                    LoadState.INITIALIZED -> {
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                    }
                    LoadState.COMPLETE -> {
                        // INVISIBLE rather than GONE keeps the animation's space in the layout.
                        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.INVISIBLE
                    }
                }
            }
        })

        viewModel.header().observe(this, Observer { header ->
            if (header != null) {
                requireView().findViewById<LottieAnimationView>(R.id.header_imgvw).let {
                    // A header without imageDefinition sets the description to null.
                    it.contentDescription = header.imageDefinition?.accessibilityText
                }
            }
        })

        // Each list replaces the adapter contents, ends load-time tracking and reports
        // impressions, even while the fragment is hidden.
        viewModel.cards().observe(this, Observer {
            adapter.submitList(it!!)
            performanceTrackingUtil.stopDashboardLoadTimeTracking(it)
            // Dashboard state is recorded only while the fragment is visible.
            if (!isHidden) {
                viewModel.trackDashboardState(it)
            }
            trackImpression()
        })

        viewModel.navigate().observe(this, Observer { deepLink: NavigateDeepLinkData? ->
            deepLink?.apply {
                // Keywords are substring checks tried in order, so a URL containing both
                // "locationPermissions" and "bluetoothPermissions" only requests location.
                if (deepLink.url.contains("locationPermissions")) {
                    checkOrRequestPermission(this@HomeFragment, LOCATION_PERMISSION_REQUEST_ID, null, Permissions.LOCATION)
                } else if (deepLink.url.contains("bluetoothPermissions")) {
                    enableBluetooth()
                } else if (deepLink.url.contains("cancelModule")) {
                    deepLink.getParameter("moduleId")?.let {
                        // valueOf throws IllegalArgumentException when moduleId is not a
                        // CardItem.Module name; a missing parameter skips the branch.
                        cancelModule(CardItem.Module.valueOf(it))
                    }
                } else if (deepLink.url.contains("predefined.delay")) {
                    deepLink.getParameter("millisecs")?.let {
                        // toLong throws for non-numeric input; "1500" redraws the list 1.5 seconds
                        // later.
                        delayFunction(it.toLong())
                    }
                } else if (Patterns.WEB_URL.matcher(deepLink.url).matches()) {
                    childNavigator.to(Uri.parse(deepLink.url)).launchWithImplicitIntent().navigate()
                } else {
                    val navigation = childNavigator.to(DeepLinkUtils.addDeepLinkSchema(context, deepLink.url))
                    // Optional content reaches the destination under the "actionContentKey" extra.
                    deepLink.content?.let {
                        val bundle = Bundle()
                        bundle.putString("actionContentKey", it)
                        navigation.withBundle(bundle)
                    }
                    navigation.navigate()
                }
            }
        })

        // The empty observer keeps facilitiesForList active while the fragment is started; its
        // values are ignored here.
        mapPeekViewModel.facilitiesForList.observe(this, Observer {})
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.listvw).apply {
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()

            addItemDecoration(BottomItemDecoration(context!!, 8f))

            layoutManager = LinearLayoutManager(activity)

            // The fragment is passed as the ActionHandler, so card actions come back through
            // handleAction to the view model.
            this@HomeFragment.adapter = CardAdapter(this@HomeFragment, photopassCropper)
            this.adapter = this@HomeFragment.adapter
            // layoutManager was just set, so this branch runs; the observer is registered so it
            // sees adapter data changes, and its state is saved on scroll, resume and hide.
            layoutManager?.let {
                adapterObserver = StatePersistentAdapterObserver(it).apply {
                    this@HomeFragment.adapter.registerAdapterDataObserver(this)
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.listvw).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Runs on every scroll callback, so impressions and list state are reported many
                // times per gesture.
                trackImpression()
                adapterObserver?.saveState()
            }
        })

        requireView().findViewById<CoordinatorLayout>(R.id.coordinator).apply {
            accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onRequestSendAccessibilityEvent(host: ViewGroup?, child: View?, event: AccessibilityEvent?): Boolean {
                    // Expand the appBar when TalkBack focuses an item while the list is at its top
                    if (event != null && AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED == event.eventType) {
                        // Position 0 means the first card is fully shown, so the list is at its
                        // top; -1 (nothing fully visible) leaves the app bar alone.
                        if ((requireView().findViewById<RecyclerView>(R.id.listvw).layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0) {
                            requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
                                    .setExpanded(true)
                        }
                    }

                    return super.onRequestSendAccessibilityEvent(host, child, event)
                }
            }
        }

        // CLEAR_TOP with SINGLE_TOP reuses an existing FinderActivity on the back stack, opening
        // tab position 1, instead of stacking a new one.
        requireView().findViewById<FrameLayout>(R.id.mapClick).setOnClickListener { view ->
            this.startActivity(
                    Intent(context, FinderActivity::class.java)
                            .putExtra("TAB_POSITION", 1)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }

        // The null check keeps one map instance, so a recreated view does not build a second
        // fragment.
        if (this.mapFragment == null) {
            this.mapFragment = BaymaxMapFragment.newInstance(
                    false, true, true,
                    false, false, false, false
            )
        }
    }

    /**
     * Reports the range of at least partly visible cards; with cards 2 to 5 on screen it calls
     * trackCardsImpression(2, 5). An empty list yields -1, and nothing is sent.
     */
    private fun trackImpression() {
        (requireView().findViewById<RecyclerView>(R.id.listvw).layoutManager as? LinearLayoutManager)
                ?.apply {
                    val startPosition = findFirstVisibleItemPosition()
                    val endPosition = findLastVisibleItemPosition()

                    if (startPosition != -1 && endPosition != -1) {
                        viewModel.trackCardsImpression(startPosition, endPosition)
                    }
                }
    }

    /**
     * findFragmentById guards each transaction, so the map is added only when absent and removed
     * only when present, which avoids adding the same fragment twice.
     */
    private fun hideHomeMapOffProperty() {
        if (viewModel.shouldHideMap()) {
            requireView().findViewById<RelativeLayout>(R.id.mapWrapper).visibility = View.GONE

            if (this.childFragmentManager.findFragmentById(R.id.mapContainer) != null) {
                val ft = this.childFragmentManager.beginTransaction()
                this.mapFragment?.let {
                    ft.remove(it).commit()
                }
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.mapWrapper).visibility = View.VISIBLE

            if (this.childFragmentManager.findFragmentById(R.id.mapContainer) == null) {
                val ft = this.childFragmentManager.beginTransaction()
                this.mapFragment?.let {
                    ft.add(R.id.mapContainer, it).commit()
                }
            }
        }
    }

    /**
     * Refresh, map resume and map placement run only while visible; onHiddenChanged performs the
     * same work when the fragment is shown again.
     */
    override fun onResume() {
        super.onResume()

        if (!isHidden) {
            viewModel.refresh()
            // Map updates stay paused while the tutorial should be shown.
            if (!tutorailUtils.shouldShowTutorial()) {
                mapPeekViewModel.resume()
            }
            hideHomeMapOffProperty()
            adapterObserver?.saveState()
        }

        appLifeCycleState.onAppInForeground()
    }

    override fun onPause() {
        // State is saved and both view models are paused before the superclass pause runs.
        onDashboardHidden()
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Hides or shows every child fragment, including the map, and commitNow applies this
        // synchronously before the refresh below.
        val ft = childFragmentManager.beginTransaction()
        for (fragment in childFragmentManager.fragments) {
            if (hidden) {
                ft.hide(fragment)
            } else {
                ft.show(fragment)
            }
        }
        ft.commitNow()

        if (hidden) {
            onDashboardHidden()
        } else {
            mapPeekViewModel.resume()
            viewModel.refresh()
            trackImpression()
            hideHomeMapOffProperty()
        }
    }

    override fun handleAction(action: Action, analytics: Map<String, String>?) {
        viewModel.handleAction(action, analytics)
    }

    /**
     * Login and account creation both trigger the same dashboard refresh.
     */
    @Subscribe
    fun onLoginDataEvent(loginDataEvent: ProfileManager.LoginDataEvent) {
        viewModel.refresh()
    }

    @Subscribe
    fun onCreateAccountDataEvent(createAccountDataEvent: ProfileManager.CreateAccountDataEvent) {
        viewModel.refresh()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only location requests are handled; the cast assumes the host is a FinderActivity and
        // throws otherwise.
        if (requestCode == LOCATION_PERMISSION_REQUEST_ID) {
            analyticsUtil.sendUserSettings()
            (activity as FinderActivity).handlePermissionResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes whatever resultCode holds, so both accepting and declining update the cards.
        if (requestCode == BLUETOOTH_ENABLE_REQUEST_ID) {
            analyticsUtil.sendUserSettings()
            viewModel.refresh()
        }
    }

    private fun enableBluetooth() {
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        startActivityForResult(enableBtIntent, BLUETOOTH_ENABLE_REQUEST_ID)
    }

    private fun cancelModule(moduleId: CardItem.Module) {
        viewModel.refresh()
    }

    private fun delayFunction(millisecs: Long) {
        // The runnable runs on the main thread after the delay, and notifyDataSetChanged rebinds
        // every card.
        Handler(Looper.getMainLooper()).postDelayed({
            adapter.notifyDataSetChanged()
        }, millisecs)
    }

    /**
     * Shared by onPause and by hiding, so both paths save list state and pause the same view
     * models.
     */
    private fun onDashboardHidden() {
        adapterObserver?.saveState()
        mapPeekViewModel.pause()
        viewModel.pause()
    }
}
