/*
 * Shows finder facilities on the base class's map and drives it from a view model that is shared
 * at the activity level. newInstance stores launch flags in the arguments. onCreate injects
 * dependencies, reads those flags and picks either MapPeekViewModel or FinderViewModel.
 * onViewCreated connects the map callbacks and the info-window adapter, then subscribes to the
 * view model's LiveData, which pushes facilities, bounds and wait times into the map provider and
 * one reused info-window holder. Taps on pins, the map and info windows go back to the view model,
 * and the last selected marker is kept for back handling and redraws.
 */
package com.evtetec.wdpro.facilityui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.evtetec.wdpro.commons.config.LiveConfigurations
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import app.backpress.BackPressListener
import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import com.evtetec.wdpro.commons.utils.LatitudeLongitude
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds
import com.evtetec.wdpro.commons.utils.LocationUtils
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.adapters.FinderListAdapter
import com.evtetec.wdpro.facilityui.adapters.FinderListViewHolder
import com.evtetec.wdpro.facilityui.adapters.FinderMapAdapter
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule
import com.evtetec.wdpro.facilityui.event.SchedulesEvent
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent
import com.evtetec.wdpro.facilityui.fragments.finder.FacilityDetailsNavigationProvider
import com.evtetec.wdpro.facilityui.maps.DisneyMapFragment
import com.evtetec.wdpro.facilityui.maps.FinderInfoWindowDialogFragment
import com.evtetec.wdpro.facilityui.maps.MapConfiguration
import com.evtetec.wdpro.facilityui.maps.MapLocationChangeListener
import com.evtetec.wdpro.facilityui.maps.pins.DisneyMarker
import com.evtetec.wdpro.facilityui.maps.pins.FinderClusterItem
import com.evtetec.wdpro.facilityui.maps.pins.OnFinderClusterItemSelectedListener
import com.evtetec.wdpro.facilityui.maps.provider.BaseMapProvider
import com.evtetec.wdpro.facilityui.maps.provider.MapProvider
import com.evtetec.wdpro.facilityui.model.FinderItem
import com.evtetec.wdpro.facilityui.model.findermap.IxriMexDialogData
import com.evtetec.wdpro.facilityui.viewmodels.FinderViewModel
import com.evtetec.wdpro.facilityui.viewmodels.MapPeekViewModel
import com.evtetec.wdpro.profile_ui.AnalyticsConstants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.collect.ImmutableMap
import com.google.common.collect.Maps
import javax.inject.Inject

class BaymaxMapFragment : DisneyMapFragment(), BackPressListener {

    /**
     * Built in initializeUIComponents, so it must not be used before onViewCreated; it is fed
     * cluster data, wait times and schedules, and always binds position 0 into the single
     * info-window holder.
     */
    private lateinit var infoWindowAdapter: FinderMapAdapter
    /**
     * Created on the first getInfoWindow call and then reused for every marker afterwards.
     */
    private var infoWindowViewHolder: FinderListViewHolder? = null
    /**
     * Marker whose info window was built last; the bottom-sheet observer, image downloads and back
     * presses hide or redraw its window.
     */
    private var mLastSelectedMarker: DisneyMarker? = null
    /**
     * Set when hiding the fragment dismissed a visible info-window dialog, so that showing the
     * fragment again brings the dialog back.
     */
    private var shouldRestoreDialog: Boolean = false
    private var showBounds = false
    private var followMe = false
    /**
     * The host activity, set in onAttach and cleared in onDetach, so a navigate call after detach
     * does nothing.
     */
    private var navigator: NavigationExecutor? = null

    private lateinit var mapViewModel: FinderViewModel

    private var showLocateMeButton = true
    /**
     * Acts once: the first non-null selectedFacilities emission clears it, so later emissions
     * leave the camera alone.
     */
    private var zoomWithLocationFilter = true

    // When false, the observers for user interactions are not added.
    private var observeUserInteractions = true

    /**
     * The injected fields below are filled in onCreate and must not be read before then.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var liveConfigurations: LiveConfigurations
    @Inject lateinit var facilityDetailNavigationProvider: FacilityDetailsNavigationProvider
    @Inject lateinit var facilityLocationRule: FacilityLocationRule
    @Inject lateinit var facilityStatusRule: FacilityStatusRule
    @Inject lateinit var facilityConfig: FacilityConfig
    @Inject lateinit var locationMonitor: LocationMonitor

    companion object {

        /**
         * Get an instance of this fragment.
         */
        fun newInstance(
            showPropertyBounds: Boolean = false,
            followMe: Boolean = false,
            isMapPeek: Boolean = false,
            requestLocationPermissions: Boolean = true,
            observeUserInteractions: Boolean = true,
            showLocateMeButton: Boolean = true,
            zoomWithLocationFilter: Boolean = true
        ): BaymaxMapFragment {

            // Each key here must match one read in onCreate, which falls back to the same defaults
            // when an argument is missing.
            val args = Bundle()

            args.putBoolean("showPropertyBounds", showPropertyBounds)
            args.putBoolean("showLocateMeButton", showLocateMeButton)
            args.putBoolean("followMe", followMe)
            args.putBoolean("mapPeek", isMapPeek)
            args.putBoolean("requestLocationPermissions", requestLocationPermissions)
            args.putBoolean("observeUserInteractions", observeUserInteractions)
            args.putBoolean("zoomWithLocationFilter", zoomWithLocationFilter)

            val fragment = BaymaxMapFragment()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement NavigationExecutor, or this cast throws
        // ClassCastException.
        navigator = activity as NavigationExecutor
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before any injected field is read below, and it needs an application that
        // implements FacilityUIComponentProvider.
        super.onCreate(savedInstanceState)

        (activity?.application as FacilityUIComponentProvider)
                .facilityUiComponent
                .inject(this)

        // These fallbacks match newInstance's defaults, so a fragment created without arguments
        // behaves like newInstance().
        val isMapPeek = arguments?.getBoolean("mapPeek", false) ?: false
        showBounds = arguments?.getBoolean("showPropertyBounds", false) ?: false
        followMe = arguments?.getBoolean("followMe", false) ?: false
        showLocateMeButton = arguments?.getBoolean("showLocateMeButton", true) ?: true
        observeUserInteractions = arguments?.getBoolean("observeUserInteractions", true) ?: true
        zoomWithLocationFilter = arguments?.getBoolean("zoomWithLocationFilter", true) ?: true

        // Both view models are scoped to the activity, so other fragments in the same activity
        // share the instance and its LiveData; MapPeekViewModel fits this field because it is a
        // FinderViewModel subtype.
        mapViewModel = if (isMapPeek) {
            ViewModelProviders.of(activity!!, viewModelFactory).get(MapPeekViewModel::class.java)
        } else {
            ViewModelProviders.of(activity!!, viewModelFactory).get(FinderViewModel::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        updateLocateMeButton()
    }
    /**
     * Hiding while the dialog is visible sets the flag and dismisses the dialog; showing again
     * with the flag set shows the dialog again under the tag "dialog"; any other call clears the
     * flag.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden && finderInfoWindowDialogFragment?.isVisible == true) {
            shouldRestoreDialog = true
            finderInfoWindowDialogFragment?.dismiss()
        } else if (!hidden && shouldRestoreDialog) {
            finderInfoWindowDialogFragment?.show(fragmentManager!!, "dialog")
        } else {
            shouldRestoreDialog = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeUIComponents()
        observeLiveData()
    }

    override fun getMapLocationChangeListener(
        mapConfiguration: MapConfiguration,
        mapProvider: BaseMapProvider
    ): MapLocationChangeListener {
        // After the base handles the locate-me state, a user who is off property with followMe on
        // is moved to a default location. The on-property result always goes to the view model,
        // whose isGuestOnProperty observer refreshes the locate-me button.
        return object : MapLocationChangeListener(mapConfiguration, mapProvider) {
            override fun setLocateMeProperties(isOnProperty: Boolean) {
                super.setLocateMeProperties(isOnProperty)
                if (followMe && !isOnProperty) {
                    val defaultLat = (liveConfigurations.defaultLocation?.latitude ?: mapConfiguration.defLat.toString()).toDouble()
                    val defaultLng = (liveConfigurations.defaultLocation?.longitude ?: mapConfiguration.defLng.toString()).toDouble()
                    mapProvider.moveCamera(LatitudeLongitude(defaultLat, defaultLng), mapConfiguration.defaultInitialZoom)
                }
                mapViewModel.setGuestOnProperty(isOnProperty)
            }

        }
    }

    public override fun onDestroyView() {
        // The location listener is removed before the base tears down the view, so no location
        // callbacks arrive afterwards.
        unbindLocationChangeListener()
        super.onDestroyView()
    }

    override fun onDetach() {
        navigator = null
        super.onDetach()
    }

    private fun observeLiveData() {

        manage(mapViewModel.groupedFacilities()).observe(this, Observer { groupedFacilities ->
            groupedFacilities?.let {
                mapProvider.setFacilities(it)
            }
        })

        manage(mapViewModel.boundsData()).observe(this, Observer { boundsData ->
            boundsData?.let { updateBoundsUI(it) }
        })

        // A null emission is passed through, so the adapter receives null for both pair members.
        manage(mapViewModel.clusterData()).observe(this, Observer { clusterData -> updateClusterUI(clusterData) })

        manage(mapViewModel.waitTimesAndScheduleData()).observe(this, Observer { times ->
            times?.let { updateWaitTimesAndSchedulesUI(it) }
        })

        manage(mapViewModel.selectedFacilities).observe(this, Observer { selectedFacilities ->
            selectedFacilities?.let {
                // For example, if two selected facilities both have bounds, the builder takes four
                // corners and the camera fits them all. Facilities without bounds are skipped. If
                // no facility has bounds the camera stays put, but the flag is still cleared.
                if (zoomWithLocationFilter) {
                    zoomWithLocationFilter = false
                    val builder = LatitudeLongitudeBounds.Builder()
                    var isBoundAvailable = false
                    for (facility in it) {
                        val locationBounds = facility.bounds?.locationBounds
                        if (locationBounds != null) {
                            builder.include(locationBounds.northeast)
                            builder.include(locationBounds.southwest)
                            isBoundAvailable = true
                        }
                    }
                    if (isBoundAvailable) {
                        mapProvider.moveCamera(builder.build(), 0)
                    }
                }
            }
        })

        // With this flag off, the map still shows data but does not react to the sheet, dialogs,
        // navigation or travel times.
        if (observeUserInteractions) {
            manage(mapViewModel.bottomSheetState()).observe(this, Observer { state ->
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    mLastSelectedMarker?.hideInfoWindow()
                }
            })
            manage(mapViewModel.ixriMexDialogData()).observe(this, Observer<IxriMexDialogData> { data ->
                data?.let {
                    // The dismiss listener is attached after showIxriMexDialog returns; dismissing
                    // then clears the selected cluster item in the view model.
                    showIxriMexDialog(it, true)
                    finderInfoWindowDialogFragment.setOnDismiss(object : FinderInfoWindowDialogFragment.OnDismissDialogListener {
                        override fun onDismiss() {
                            mapViewModel.onFinderClusterItemSelected(null)
                        }
                    })
                }
            })

            manage(mapViewModel.isGuestOnProperty()).observe(this, Observer { updateLocateMeButton() })

            // The emitted pair holds the facility first and the filter second; a null emission
            // throws at the !!, and navigation is skipped when navigator is null.
            manage(mapViewModel.infoWindowSelected()).observe(this, Observer { facilityAndFilter ->
                navigator?.navigate(null,
                        facilityDetailNavigationProvider.getFacilityDetailsNavigationEntry(
                                activity!!,
                                facilityAndFilter!!.first,
                                false,
                                facilityAndFilter.second,
                                2,
                                facilityAndFilter.first.name))
            })

            // The info window is rebound with travel-time data only if a holder already exists; a
            // null emission throws at the !!.
            manage(mapViewModel.travelTimeNeeded()).observe(this, Observer<Pair<List<FinderItem>, ImmutableMap<String, FinderItem>>> { clusterData ->
                val selectedFacilities = clusterData!!.first
                val parkMap = clusterData.second
                infoWindowViewHolder?.let {
                    infoWindowAdapter.setFacilities(selectedFacilities, parkMap)
                    infoWindowAdapter.bindViewHolder(it, 0)
                }
            })
        }
    }

    private fun initializeUIComponents() {

        setupMap()

        // Setup adapter
        infoWindowAdapter = FinderMapAdapter(activity, facilityLocationRule, facilityStatusRule, facilityConfig, true, liveConfigurations)
        // Images load after the window is drawn, so a finished download redraws the window, but
        // only while it is still on screen.
        infoWindowAdapter.setImageDownloadListener(object : FinderListAdapter.ImageDownloadListener {
            override fun onImageDownloaded(position: Int) {
                if (mLastSelectedMarker?.isInfoWindowShown == true) {
                    mLastSelectedMarker?.showInfoWindow()
                }
            }
        })

        // When no last location is known, nothing here changes. Otherwise the on-property result
        // goes to the view model, and the camera centres on the user only when on property and not
        // following, because following is set up in setupMap.
        locationMonitor.getLastKnownLocation(true)?.let {
            val isOnProperty = LocationUtils.isLocationInBounds(mapConfiguration.destinationPropertyBounds, it)
            mapViewModel.setGuestOnProperty(isOnProperty)
            if (isOnProperty && !followMe) {
                mapProvider.centerOnUserLocation()
            }
        }
    }

    /**
     * Empty input does nothing. If the view model has selected locations, it fetches them by id,
     * and their bounds come back through selectedFacilities. Otherwise one facility is centred at
     * defZoom, and two or more are fitted by their coordinates (for example, three facilities give
     * bounds over three points).
     */
    private fun refreshBounds(facilities: List<FinderItem>) {
        if (facilities.isEmpty())
            return
        val selectedFacilityIds = mapViewModel.selectedLocations
        if (selectedFacilityIds != null && selectedFacilityIds.isNotEmpty()) {
            mapViewModel.fetchSelectedFacilities(selectedFacilityIds.map { it.id })
        } else if (facilities.size == 1) {
            // If we only have one facility, just move the camera to it
            val facility = facilities.iterator().next()
            val latLng = LatitudeLongitude(facility.latitude, facility.longitude)
            mapProvider.moveCamera(latLng, mapConfiguration.defZoom)
        } else {
            // zoom to change the bounds
            val builder = LatitudeLongitudeBounds.Builder()
            for (facility in facilities) {
                val latLng = LatitudeLongitude(facility.latitude, facility.longitude)
                builder.include(latLng)
            }
            val bounds = builder.build()
            mapProvider.moveCamera(bounds, 0)
        }
    }

    private fun updateClusterUI(clusterData: Pair<List<FinderItem>, ImmutableMap<String, FinderItem>>?) {
        infoWindowAdapter.setFacilities(clusterData?.first, clusterData?.second)
    }

    /**
     * The list only moves the camera when the pair's flag is true.
     */
    private fun updateBoundsUI(boundsData: Pair<List<FinderItem>, Boolean>) {
        val facilities = boundsData.first
        val updateBounds = boundsData.second
        if (updateBounds) {
            refreshBounds(facilities)
        }
    }

    /**
     * The same events reach the map pins, any open dialog and the adapter; the adapter gets
     * schedules only when getInfoWindow reloads them.
     */
    private fun updateWaitTimesAndSchedulesUI(waitTimesAndScheduleData: Pair<WaitTimesEvent?, SchedulesEvent?>) {
        val waitTimesEvent = waitTimesAndScheduleData.first
        val schedulesEvent = waitTimesAndScheduleData.second
        mapProvider.reloadWaitTimes(waitTimesEvent, schedulesEvent)
        finderInfoWindowDialogFragment?.setWaitTimes(waitTimesEvent)
        finderInfoWindowDialogFragment?.setSchedules(schedulesEvent)
        infoWindowAdapter.setWaitTimes(waitTimesEvent)
    }

    // Called by Map Provider when an item selected
    private fun getInfoWindow(marker: DisneyMarker): View? {
        // Returns null and builds no window when the fragment is detached or nothing is selected.
        if (activity == null || mapViewModel.selectedItem == null) {
            return null
        }
        // post defers showing the dialog to the map view's message queue, outside the current
        // info-window callback.
        if (mapViewModel.shouldShowIxriMexDialog()) {
            // Show the pin stack dialog instead of an info window
            mapProvider.mapView.post { mapViewModel.showIxriMexDialog() }
            return null
        }
        mLastSelectedMarker = marker

        if (infoWindowViewHolder == null) {
            infoWindowViewHolder = infoWindowAdapter.createViewHolder(mapProvider.mapView, 0)
        }

        // Reload any existing times
        mapViewModel.waitTimesAndScheduleData().value?.let {
            it.first?.let { waitTimes -> infoWindowAdapter.setWaitTimes(waitTimes) }
            it.second?.let { schedules -> infoWindowAdapter.setSchedules(schedules) }
        }

        // This reads the item from the holder's previous bind, because binding happens below; when
        // it is null, no event is tracked.
        val finderItem = infoWindowViewHolder?.finderItem
        if (finderItem != null)
            analyticsHelper.trackAction(
                    "OpenPinDetail",
                    AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
                    Maps.immutableEntry("entity.type", finderItem.facilityType.name),
                    Maps.immutableEntry("view.type", "Map"),
                    Maps.immutableEntry("page.detailName", finderItem.name))
        infoWindowViewHolder?.let { infoWindowAdapter.bindViewHolder(it, 0) }
        // The !! depends on the holder having been created above.
        mapProvider.setMarkerWithInfoWindow(marker, infoWindowViewHolder!!.itemView)

        return infoWindowViewHolder!!.itemView
    }

    private fun unbindLocationChangeListener() {
        mapProvider.setLocationChangeListener(null)
    }

    private fun setupMap() {
        with(mapProvider) {
            // Info-window building is forwarded to the fragment's private getInfoWindow, and
            // clicks on a window go to the view model.
            setInfoWindowAdapter(object : BaseMapProvider.InfoWindowAdapter {
                override fun getInfoWindow(marker: DisneyMarker): View? {
                    return this@BaymaxMapFragment.getInfoWindow(marker)
                }
            })
            setOnInfoWindowClickListener(object : BaseMapProvider.OnInfoWindowClickListener {
                override fun onInfoWindowClick(marker: DisneyMarker?) {
                    mapViewModel.onInfoWindowSelected()
                }
            })
        }
        setMapPadding()

        // Reads the same "followMe" argument that onCreate stored in the followMe field.
        mapProvider.followUser(arguments?.getBoolean("followMe") ?: false)

        if (showBounds) {
            displayBounds(mapConfiguration.destinationPropertyBounds)
        }

        // Selecting a pin passes the item to the view model, while a click on empty map passes
        // null to clear the selection.
        mapProvider.setOnFacilitySelectedListener(object : OnFinderClusterItemSelectedListener {
            override fun onFinderClusterItemSelected(item: FinderClusterItem?) {
                mapViewModel.onFinderClusterItemSelected(item)
            }
        })
        mapProvider.setOnMapClickListener(object : MapProvider.OnMapClickListener {
            override fun onMapClicked(latLng: LatitudeLongitude?) {
                mapViewModel.onFinderClusterItemSelected(null)
            }
        })
    }

    private fun setMapPadding() {
        // Uses 30 on the left and right and the margin_normal dimension on the bottom, converted
        // to pixels by getDimension and truncated by toInt.
        mapProvider.setPadding(30, 0, 30, resources.getDimension(R.dimen.margin_normal).toInt())
    }
    /**
     * Disabled buttons are set to GONE; otherwise the base class's locateMeButtonDisplay(true)
     * handles showing the button.
     */
    private fun updateLocateMeButton() {
        if (showLocateMeButton) {
            locateMeButtonDisplay(true)
        } else {
            locateMeButton.visibility = View.GONE
        }
    }

    /**
     * Consumes the back press only when the last marker's info window is open; it hides the window
     * and returns true, and otherwise returns false so others handle it.
     */
    override fun onBackPressed(): Boolean {
        return if (mLastSelectedMarker?.isInfoWindowShown == true) {
            mLastSelectedMarker?.hideInfoWindow()
            true
        } else {
            false
        }
    }
}
