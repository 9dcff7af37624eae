/*
 * Shows facilities on a map inside a fragment and keeps the markers, a reusable info window and a
 * finder dialog in step with a view model scoped to the host activity. Launch flags go into the
 * argument bundle in newInstance and are read back in onCreate, which also picks the view model
 * and map type. onViewCreated then wires the map provider and adapter before it subscribes to the
 * view model's LiveData streams. Marker selection, the GeoPoint map callback and info window
 * clicks go into the view model, and its outputs come back to set markers, move the camera,
 * refresh wait times, open the dialog or navigate to details. The last shown marker and the dialog
 * restore flag are state shared by these callbacks, back press and visibility changes.
 */
package app.facility.map2

import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.collect.ImmutableListMultimap
import app.facility4.LiveConfigurations
import app.viewmodel.FacilityDetailsNavigationProvider
import app.glue.GeoBounds
import app.glue.GeoPoint
import app.glue.GlueTextLocalizer
import app.glue.LocationUtils
import app.facility.ui.FacilityMapAdapter
import app.facility.ui.FacilityViewHolder
import app.facility.list.FacilityItem
import javax.inject.Inject
import app.infowindow.BaseMapFragment
import app.infowindow.MapConfiguration
import app.infowindow.MapHost.MapType
import app.infowindow.MapLocationChangeListener
import app.selection2.Controllable
import app.selection2.Selection2
import app.backpress.BackPressListener
import map.view.MapCallbacks
import map.view.MapView
import app.dashboard.res.DimensionResources
import app.facet.status.FacilityLocationRule
import app.facet.status.FacilityStatusRule
import app.facility5.FacilityFinderViewModel2
import app.facility5.WaitTimesListViewModel
import app.facility.data2.ScheduleIndex
import app.facility.data2.WaitTimeIndex

class FacilityMapFragment2 : BaseMapFragment(), BackPressListener {
    companion object {
        /**
         * Builds the fragment with its flags stored under string keys that onCreate reads back, so
         * a key renamed here must also be renamed there. The defaults here match the fallbacks
         * used in onCreate.
         */
        fun newInstance(
            showPropertyBounds: Boolean = false,
            followMe: Boolean = false,
            isMapPeek: Boolean = false,
            requestLocationPermissions: Boolean = true,
            observeUserInteractions: Boolean = true,
            showLocateMeButton: Boolean = true,
            zoomWithLocationFilter: Boolean = true
        ): FacilityMapFragment2 {
            val callback = FacilityMapFragment2()

            val bundle = Bundle()
            bundle.putBoolean("showPropertyBounds", showPropertyBounds)
            bundle.putBoolean("showLocateMeButton", showLocateMeButton)
            bundle.putBoolean("followMe", followMe)
            bundle.putBoolean("mapPeek", isMapPeek)
            bundle.putBoolean("requestLocationPermissions", requestLocationPermissions)
            bundle.putBoolean("observeUserInteractions", observeUserInteractions)
            bundle.putBoolean("zoomWithLocationFilter", zoomWithLocationFilter)
            callback.arguments = bundle

            return callback
        }
    }

    @Inject
    lateinit var liveConfigurations: LiveConfigurations

    @Inject
    lateinit var locationMonitor: LocationMonitor

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var facilityConfig: FacilityConfig

    @Inject
    lateinit var facilityDetailNavigationProvider: FacilityDetailsNavigationProvider

    @Inject
    lateinit var facilityLocationRule: FacilityLocationRule

    @Inject
    lateinit var facilityStatusRule: FacilityStatusRule

    @Inject
    lateinit var glueTextUtil: GlueTextLocalizer

    /**
     * Assigned in onCreate and used by setupMap and every observer, so it must exist before the
     * view is created.
     */
    private lateinit var mapViewModel: FacilityFinderViewModel2

    /**
     * Set from the host activity on attach and cleared on detach, so navigation requests after
     * detach do nothing.
     */
    private var navigator: NavigationExecutor? = null

    /**
     * Read from the arguments in onCreate; when true, configureMapProvider registers the map
     * settings callback.
     */
    private var showBounds = false

    private var disneyMode = MapType.FULL_MAP

    private var showLocateMeButton: Boolean = true
    /**
     * One-shot flag: the selectedFacilities observer zooms once and clears it, and showFacilities
     * sets it again after a filtered reload so the next emission zooms.
     */
    private var zoomWithLocationFilter: Boolean = true
    private var observeUserInteractions: Boolean = true

    private lateinit var infoWindowAdapter: FacilityMapAdapter
    /**
     * Created lazily on the first info window and reused for every later marker, always bound at
     * adapter position 0.
     */
    private var infoWindowViewHolder: FacilityViewHolder? = null

    /**
     * The marker whose info window was built last; back press, the bottom sheet collapse and image
     * downloads start or stop it.
     */
    private var lastSelectedMarker: Controllable? = null

    /**
     * True while the finder dialog was dismissed only because the fragment was hidden, so it can
     * be shown again on unhide.
     */
    private var shouldRestoreDialog = false

    private var followMe: Boolean = false

    /**
     * Must run before observeViewModel, because the observers call infoWindowAdapter, which is
     * lateinit and only set here.
     */
    private fun setupMap() {
        configureMapProvider()

        infoWindowAdapter = FacilityMapAdapter(
            activity,
            facilityLocationRule,
            facilityStatusRule,
            facilityConfig,
            true,
            liveConfigurations,
            glueTextUtil
        )
        // The position passed in by the download listener is ignored; any finished image download
        // stops the last selected marker if it is still active.
        infoWindowAdapter.setImageDownloadListener { position -> hideSelectedMarker(position) }

        // Uses the last known location to seed the on-property state before any location update
        // arrives. With no known location, the state is left to the change listener.
        val lastLocation = locationMonitor.getLocation(true)
        if (lastLocation != null) {
            val onProperty =
                LocationUtils.isWithinBounds(mapConfiguration.geofence, lastLocation)
            mapViewModel.setGuestOnProperty(onProperty)
            // While following, the location layer is not enabled here even when on property.
            if (onProperty && !followMe) {
                mapProvider.enableLocation()
            }
        }
    }

    override fun getDefaultMapType(): MapType = disneyMode


    /**
     * The returned listener also stores the on-property result in the view model, which in turn
     * refreshes the locate me button through the guestOnProperty observer.
     */
    override fun createMapLocationChangeListener(
        mapConfiguration: MapConfiguration,
        mapProvider: MapView
    ): MapLocationChangeListener {
        return object : MapLocationChangeListener(mapConfiguration, mapProvider) {
            override fun setMapLocationEnabled(isOnProperty: Boolean) {
                super.setMapLocationEnabled(isOnProperty)
                // Off property while following: center on the configured default location
                if (followMe && !isOnProperty) {
                    val lat =
                        liveConfigurations.defaultLocation?.latitude ?: mapConfiguration.getLatitude()
                            .toString()
                    val latitude = lat.toDouble()
                    val long = liveConfigurations.defaultLocation?.longitude
                        ?: mapConfiguration.getLongitude().toString()
                    val longitude = long.toDouble()
                    mapProvider.moveCamera(
                        GeoPoint(
                            latitude, longitude
                        ), mapConfiguration.getDefaultZoom()
                    )
                }

                mapViewModel.setGuestOnProperty(isOnProperty)
            }
        }
    }

    private fun hideSelectedMarker(position: Int) {
        lastSelectedMarker?.let { if (it.isActive()) it.stop() }
    }

    /**
     * Every stream is tied to viewLifecycleOwner, so observers stop with the view. Streams for
     * user interaction are only observed when observeUserInteractions is true, so a map built with
     * it false never opens the dialog or navigates.
     */
    private fun observeViewModel() {
        manage(mapViewModel.groupedFacilitiesData).observe(viewLifecycleOwner) { facilities ->
            if (facilities != null) {
                // Markers are only pushed when the provider also implements MapCallbacks;
                // otherwise the grouped data is dropped.
                if (mapProvider is MapCallbacks) {
                    val mapCallbacks = mapProvider as MapCallbacks
                    mapCallbacks.setMarkers(facilities)
                }
            }

        }

        manage(mapViewModel.boundsDataLiveData).observe(viewLifecycleOwner) { data ->
            if (data != null) {
                applyFacilityBounds(data)
            }
        }

        manage(mapViewModel.clusterData).observe(viewLifecycleOwner) { data ->
            updateClusterInfo(data)
        }

        manage(mapViewModel.waitTimesAndScheduleData).observe(viewLifecycleOwner) { data ->
            if (data != null) {
                updateWaitTimes(data)
            }
        }

        // Example: two selected facilities with location bounds add four corners to the builder;
        // facilities without bounds are skipped. If none have bounds, nothing is built and the
        // camera stays put.
        manage(mapViewModel.selectedFacilities).observe(viewLifecycleOwner) { selectedFacilities ->
            if (selectedFacilities != null && zoomWithLocationFilter) {
                zoomWithLocationFilter = false

                val boundsBuilder = GeoBounds.Builder()
                var hasBounds = false
                for (facilityItem in selectedFacilities) {
                    val locationBounds = facilityItem.bounds?.locationBounds
                    if (locationBounds != null) {
                        hasBounds = true
                        boundsBuilder.include(locationBounds.southwest)
                        boundsBuilder.include(locationBounds.northeast)
                    }
                }

                if (hasBounds) {
                    mapProvider.setMarkerIcon(boundsBuilder.build(), 0)
                }
            }
        }
        if (observeUserInteractions) {
            manage(mapViewModel.bottomSheetState).observe(viewLifecycleOwner) { data ->
                if (data != null) {
                    // Collapsing the bottom sheet starts the last selected marker again; other
                    // sheet states do nothing here.
                    if (data == BottomSheetBehavior.STATE_COLLAPSED) {
                        lastSelectedMarker?.start()
                    }
                }
            }

            manage(mapViewModel.ixriMexDialogData).observe(viewLifecycleOwner) { data ->
                if (data != null) {
                    showFinderInfoWindow(data, true)
                    // The dismiss action is set after showing, on the dialog fragment the base
                    // class holds, so closing the dialog clears the selection in the view model.
                    finderInfoWindowDialogFragment.setOnDismissAction {
                        mapViewModel.setSelectedItem(
                            null
                        )
                    }
                }
            }

            manage(mapViewModel.guestOnProperty).observe(viewLifecycleOwner) { data ->
                refreshLocateMeButton()
            }

            manage(mapViewModel.infoWindowSelected).observe(viewLifecycleOwner) { data ->
                navigator?.navigate(
                    null, facilityDetailNavigationProvider.buildFacilityDetailsNavigation(
                        requireActivity(),
                        data!!.first,
                        false,
                        data.second,
                        2,
                        data.first.name
                    )
                )
            }

            manage(mapViewModel.timeTravelNeeded).observe(viewLifecycleOwner) { data ->
                val list = data!!.first
                val multimap = data.second

                // Only rebinds when an info window was already created; before the first marker
                // tap there is nothing to update.
                infoWindowViewHolder?.let {
                    infoWindowAdapter.setFacilitiesWithAncestors(list, multimap)
                    infoWindowAdapter.bindViewHolder(it, 0)
                }
            }
        }
    }

    /**
     * An empty list leaves the camera unchanged. Example: one facility moves the camera to its
     * point, while three facilities build bounds from their three points.
     */
    private fun showFacilities(facilities: List<FacilityItem>) {
        if (facilities.isNotEmpty()) {
            // An active location filter takes precedence: reload by the filtered ids instead of zooming
            val selectedLocations = mapViewModel.selectedLocationsList
            if (selectedLocations != null && !selectedLocations.isEmpty()) {
                val filteredFacilities =
                    selectedLocations.map { input -> input.id }
                // Returns after the reload so the refreshed selection, not this list, drives the
                // next zoom.
                mapViewModel.refreshFacilitiesByIds(filteredFacilities)
                zoomWithLocationFilter = true
                return
            }

            if (facilities.size == 1) {
                val firstFacility = facilities[0]
                val point = GeoPoint(firstFacility.latitude, firstFacility.longitude)

                mapProvider.moveCamera(point, mapConfiguration.getPaddingBottom())
            } else {
                val boundsBuilder = GeoBounds.Builder()
                for (item in facilities) {
                    boundsBuilder.include(GeoPoint(item.latitude, item.longitude))
                }

                mapProvider.setMarkerIcon(boundsBuilder.build(), 0)
            }
        }
    }

    /**
     * Keeps 30 units on the left and right and the normal margin dimension at the bottom.
     */
    private fun setMapPadding() {
        mapProvider.setPadding(
            30,
            0,
            30,
            resources.getDimension(DimensionResources.margin_normal).toInt()
        )
    }

    /**
     * Sets up the info window factory and click, padding, routing, optional bounds and the
     * selection callbacks. Selecting a marker stores the selection, while the GeoPoint map
     * callback clears it.
     */
    private fun configureMapProvider() {
        mapProvider.setInfoWindowAdapter(object : MapCallbacks.MarkerViewProvider {
            override fun createMarkerView(marker: Controllable): View? {
                return buildInfoWindow(marker)
            }
        })
        mapProvider.setOnInfoWindowClickListener { data: Controllable? ->
            onMarkerClicked(
                data
            )
        }
        setMapPadding()
        if (mapProvider is MapCallbacks) {
            val mapCallbacks = mapProvider as MapCallbacks
            // Routing follows the followMe argument read straight from the bundle, with false when
            // there are no arguments.
            mapCallbacks.setRouteEnabled(arguments?.getBoolean("followMe") ?: false)
        }
        if (showBounds) {
            addMapCallback(mapConfiguration.mapSettings)
        }

        if (mapProvider is MapCallbacks) {
            val mapCallbacks = (mapProvider as MapCallbacks)
            mapCallbacks.onMarkerSelected { selection -> selectMapMarker(selection) }
        }
        mapProvider.setMapCallbacks { data -> clearMapSelection(data) }
    }

    private fun onMarkerClicked(data: Controllable?) {
        mapViewModel.triggerInfoWindow()
    }

    private fun selectMapMarker(selection: Selection2) {
        mapViewModel.setSelectedItem(selection)
    }

    private fun clearMapSelection(item: GeoPoint) {
        mapViewModel.setSelectedItem(null)
    }

    private fun clearMapCallbacks() {
        mapProvider.setLocationListener(null)
    }

    /**
     * Returns null, so no info window appears, when the fragment is detached, nothing is selected,
     * or the selection has nearby facilities.
     */
    private fun buildInfoWindow(marker: Controllable): View? {
        if (activity == null) return null

        if (mapViewModel.selectedItem == null) return null

        // Several facilities close together are shown in the pin stack dialog instead of an info window
        if (mapViewModel.hasNearbyFacilities()) {
            // Posting defers the dialog refresh until after the map's info window callback
            // returns; the refreshed ixriMexDialogData is then shown by its observer.
            mapProvider.container.post { this.reloadMapData() }
            return null
        }

        lastSelectedMarker = marker

        if (infoWindowViewHolder == null) {
            infoWindowViewHolder =
                infoWindowAdapter.createViewHolder(mapProvider.container, 0)
        }

        // Feeds the current wait time and schedule values into the adapter before binding, so a
        // new info window shows the latest data even if no update has arrived since.
        val facilityLiveData = mapViewModel.waitTimesAndScheduleData.value
        if (facilityLiveData != null) {
            val waitTimeIndex = facilityLiveData.first
            if (waitTimeIndex != null) {
                infoWindowAdapter.setWaitTimesEvent(waitTimeIndex)
            }

            val scheduleIndex = facilityLiveData.second
            if (scheduleIndex != null) {
                infoWindowAdapter.setSchedulesEvent(scheduleIndex)
            }
        }

        infoWindowViewHolder?.let { infoWindowAdapter.bindViewHolder(it, 0) }

        val view = infoWindowViewHolder!!.itemView
        mapProvider.showInfoWindow(marker, view)
        return view
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement NavigationExecutor. Otherwise this cast throws
        // ClassCastException on attach.
        navigator = activity as NavigationExecutor
    }

    /**
     * Missing arguments fall back to an empty bundle, so every flag takes its default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments ?: Bundle.EMPTY

        val mapPeek = arguments.getBoolean("mapPeek", false)

        showBounds = arguments.getBoolean("showPropertyBounds", false)

        followMe = arguments.getBoolean("followMe", false)

        showLocateMeButton = arguments.getBoolean("showLocateMeButton", true)

        observeUserInteractions = arguments.getBoolean("observeUserInteractions", true)

        zoomWithLocationFilter = arguments.getBoolean("zoomWithLocationFilter", true)

        // Both view models come from the activity-scoped provider, so other fragments of the same
        // activity share the instance. WaitTimesListViewModel is assigned to a
        // FacilityFinderViewModel2 field, so it is a subtype of it.
        mapViewModel = if (mapPeek) {
            disneyMode = MapType.MINI_MAP
            ViewModelProvider(requireActivity(), viewModelFactory).get(
                WaitTimesListViewModel::class.java
            )
        } else {
            disneyMode = MapType.FULL_MAP
            ViewModelProvider(requireActivity(), viewModelFactory).get(
                FacilityFinderViewModel2::class.java
            )
        }
    }

    /**
     * super runs first so the base map fragment has set up its view before setupMap uses the map
     * provider.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMap()
        observeViewModel()
    }

    override fun onDestroyView() {
        // Removes the location listener before the base class tears down the view.
        clearMapCallbacks()

        super.onDestroyView()
    }

    override fun onDetach() {
        navigator = null

        super.onDetach()
    }

    /**
     * Consumes the back press only when the last marker is active, starting it again; otherwise
     * returns false so the back press is left to the caller.
     */
    override fun onBackPressed(): Boolean {
        if (lastSelectedMarker?.isActive() == true) {
            lastSelectedMarker?.start()
            return true
        }
        return false
    }

    /**
     * Re-applies the locate me button state each time the fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        refreshLocateMeButton()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The dialog is dismissed while hidden and shown again once the fragment is visible
        if (hidden && finderInfoWindowDialogFragment?.isVisible == true) {
            shouldRestoreDialog = true
            finderInfoWindowDialogFragment?.dismiss()
        } else if (!hidden && shouldRestoreDialog) {
            finderInfoWindowDialogFragment?.show(parentFragmentManager, "dialog")
        } else {
            shouldRestoreDialog = false
        }
    }

    private fun reloadMapData() {
        mapViewModel.updateIxriMexDialogData()
    }

    /**
     * The second value says whether to move the camera; when false, the facilities are ignored
     * here.
     */
    private fun applyFacilityBounds(boundsData: Pair<List<FacilityItem>, Boolean>) {
        val facilities = boundsData.first
        val animateCamera = boundsData.second
        if (animateCamera) {
            showFacilities(facilities)
        }
    }

    /**
     * A null pair passes nulls for both the list and the multimap to the adapter.
     */
    private fun updateClusterInfo(clusterData: Pair<List<FacilityItem>, ImmutableListMultimap<String, FacilityItem>>?) {
        infoWindowAdapter.setFacilitiesWithAncestors(clusterData?.first, clusterData?.second)
    }

    /**
     * When the button is disabled by the arguments it is hidden on every refresh, whatever the
     * on-property state.
     */
    private fun refreshLocateMeButton() {
        if (showLocateMeButton) {
            updateLocateMeButton(true)
        } else {
            locateMeButton.visibility = View.GONE
        }
    }

    /**
     * Sends the same indexes to the map markers (only if the provider implements MapCallbacks),
     * the finder dialog if there is one, and the info window adapter. Only the wait time index
     * goes to the adapter here.
     */
    private fun updateWaitTimes(waitTimesAndScheduleData: Pair<WaitTimeIndex?, ScheduleIndex?>) {
        val waitTimeIndex = waitTimesAndScheduleData.first
        val scheduleIndex = waitTimesAndScheduleData.second

        if (mapProvider is MapCallbacks) {
            (mapProvider as MapCallbacks).showLocation(waitTimeIndex, scheduleIndex)
        }

        finderInfoWindowDialogFragment?.setWaitTimeIndex(waitTimeIndex)
        finderInfoWindowDialogFragment?.setScheduleIndex(scheduleIndex)
        infoWindowAdapter.setWaitTimesEvent(waitTimeIndex)
    }
}
