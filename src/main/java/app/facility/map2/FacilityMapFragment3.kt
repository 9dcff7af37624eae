/*
 * Shows facilities on a map inside a fragment and keeps the map, its info-window bubbles and a
 * shared view model in step. onCreate reads the launch arguments and picks the view model.
 * onViewCreated first wires the map provider and the adapter (setupMap), then subscribes to the
 * view model's live data (observeViewModel). Pin taps go from the map to the view model as a
 * selected cluster. The view model answers with cluster, bounds and info-window data, which this
 * fragment renders through one reusable view holder. Bubble call-to-action taps come back through
 * handleAction, which navigates or runs the action.
 */
package app.facility.map2

import app.util.MapItemsListener
import map.view.MapCallbacks
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.deeplink.toDeepLinkUri
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.ActionHandler
import app.dashboard.res.DimensionResources
import app.ui.list.ImageDownloadAware
import app.ui.list.MapDelegateAdapter
import app.backpress.BackPressListener
import app.infowindow.BaseMapFragment2
import app.infowindow.InfoWindow2
import app.infowindow.MapConfiguration
import app.infowindow.MapLocationChangeListener
import app.glue.GeoBounds
import app.glue.GeoPoint
import app.glue.LocationUtils
import app.selection2.MapPinItem
import app.selection2.Controllable
import finder.map.MapPinModel
import map.view.MapController
import map.view.MapItemsController
import map.view.MapView
import app.facility4.LiveConfigurations
import app.facility5.DefaultCategoryViewModel
import app.facility5.MapViewModel
import javax.inject.Inject

class FacilityMapFragment3 : BaseMapFragment2(), ActionHandler, BackPressListener,
    MapView.ZoomLevelProvider {
    /**
     * Adapter that renders pin bubbles; buildInfoWindow binds only its first item into the single
     * view holder below.
     */
    @Inject
    lateinit var infoWindowAdapter: MapDelegateAdapter
    /**
     * Created lazily by buildInfoWindow and reused; set to null by onClusterData when the item
     * layout type changes, so the next bubble is rebuilt.
     */
    private var infoWindowViewHolder: RecyclerView.ViewHolder? = null

    @Inject
    lateinit var liveConfigurations: LiveConfigurations

    @Inject
    lateinit var locationMonitor: LocationMonitor
    /**
     * Marker whose bubble was last built; the back press, image download and updated-pins handlers
     * call start() on it again while it is active.
     */
    private var mLastSelectedMarker: Controllable? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var genericMapViewModel: MapViewModel
    /**
     * Defaults below apply until onCreate overwrites them from the arguments; zoomLevel keeps 18
     * only when there are no arguments at all.
     */
    private var followMe: Boolean = false
    private var showLocateMeButton: Boolean = true
    private var showBounds: Boolean = false
    private var mapType: String? = null
    private var zoomLevel: Float = 18f
    /**
     * One-shot flag: the first location filter result after it is set moves the camera, then it is
     * cleared.
     */
    private var zoomWithLocationFilter: Boolean = true
    private var observeUserInteractions: Boolean = true
    /**
     * Set when hiding the fragment dismissed a visible info-window dialog, so showing it again can
     * restore that dialog.
     */
    private var shouldRestoreDialog: Boolean = false

    /**
     * Navigation calls are tracked and then navigated. Method calls are invoked. Anything else is
     * handled as a deep link: a web URL opens as a web request, and other links become in-app
     * deep-link URIs, with any content string passed under "actionContentKey".
     */
    override fun handleAction(action: Action, analytics: Map<String, String>?) {
        if (action is Action.NavigationCall) {
            // Tracking happens only when an "action" key exists; that value names the event and
            // every other entry is sent as its attributes.
            if (analytics != null && analytics.containsKey("action")) {
                // Report the action, passing the remaining analytics entries along with it
                analyticsHelper.trackAction(
                    analytics.get("action"),
                    analytics.filter { entry ->
                        entry.key != "action"
                    }
                )
            }
            childNavigator.navigate(action.navigationEntry)
        } else if (action is Action.MethodCall) {
            action.method.invoke()
        } else if (Patterns.WEB_URL.matcher((action as Action.DeepLink).url).matches()) {
            childNavigator.to(Uri.parse(action.url)).asWebRequest().navigate()
        } else {
            val with = childNavigator.to(toDeepLinkUri(requireContext(), action.url))
            val data = action.content
            if (data != null) {
                with.withBundle(Bundle().apply { putString("actionContentKey", data) })
            }
            with.navigate()
        }
    }

    /**
     * Registers observers bound to the view lifecycle. The user-interaction observers from the
     * sheet state onward exist only when observeUserInteractions was left true, so a map built
     * without them renders items, bounds and clusters but ignores bubbles and taps.
     */
    private fun observeViewModel() {
        manage(genericMapViewModel.mapItems).observe(viewLifecycleOwner) { mapItems ->
            if (mapItems != null) {
                // Items reach the map only when the provider supports item lists, together with
                // the view model's current loading flag.
                if (mapProvider is MapItemsController) {
                    (mapProvider as MapItemsController).setMapItems(
                        mapItems,
                        genericMapViewModel.isLoading
                    )
                }
            }
        }
        manage(genericMapViewModel.boundsData).observe(viewLifecycleOwner) { boundsData ->
            if (boundsData != null) {
                onBoundsData(boundsData)
            }
        }
        manage(genericMapViewModel.clusterData).observe(viewLifecycleOwner) { clusterData ->
            onClusterData(clusterData)
        }
        manage(genericMapViewModel.locationFilterBounds).observe(viewLifecycleOwner) { filterBounds ->
            if (filterBounds != null) {
                // Only the first filter result moves the camera
                if (zoomWithLocationFilter) {
                    zoomWithLocationFilter = false
                    // Each filter area adds both corners. For example, two areas add four points,
                    // and the camera call covers all of them; an empty list leaves hasBounds false
                    // and the camera untouched.
                    val builder = GeoBounds.Builder()
                    var hasBounds = false
                    for (bounds in filterBounds) {
                        builder.include(bounds.southwest)
                        builder.include(bounds.northeast)
                        hasBounds = true
                    }
                    if (hasBounds) {
                        mapProvider.setMarkerIcon(builder.build(), 0)
                    }
                }
            }
        }
        if (this.observeUserInteractions) {
            manage(genericMapViewModel.sheetState).observe(viewLifecycleOwner) { state ->
                // State 4 closes the currently shown info window
                if (state == 4) {
                    mLastSelectedMarker?.stop()
                }
            }
            manage(genericMapViewModel.infoWindowItems).observe(viewLifecycleOwner) { pins ->
                if (pins != null) {
                    // Bubbles are taken from the pins, skipping pins without one; the dismiss
                    // listener clears the selected cluster so the next tap starts a fresh
                    // selection.
                    showMapInfoWindowDialog(pins.mapNotNull { it.mapPinItemBubble }.toList(), true, this)
                    mapInfoWindowDialogFragment?.setDismissListener(object : InfoWindow2.DismissListener {
                        override fun onDismiss() {
                            genericMapViewModel.setSelectedCluster(null)
                        }
                    })
                }
            }
            manage(genericMapViewModel.locationEnabled).observe(viewLifecycleOwner) {
                updateLocateMeButton()
            }
            // A bubble's call-to-action runs only when the pin has a bubble, that bubble has a
            // CTA, and the CTA holds a value; otherwise the event is ignored.
            manage(genericMapViewModel.pinActionEvent).observe(viewLifecycleOwner) { pin ->
                val pinBubble = pin.mapPinItemBubble
                if (pinBubble != null) {
                    val moduleCta = pinBubble.moduleCta
                    if (moduleCta != null) {
                        val ctaData = moduleCta.value
                        if (ctaData != null) {
                            handleAction(ctaData.action, ctaData.analytics)
                        }
                    }
                }
            }
            // A null pin list is passed on to the adapter as null.
            manage(genericMapViewModel.updatedPins).observe(viewLifecycleOwner) { pins ->
                infoWindowAdapter.setItemsAndNotify(pins?.mapNotNull { it.mapPinItemBubble }?.toList())
                if (mLastSelectedMarker != null && mLastSelectedMarker!!.isActive) {
                    mLastSelectedMarker?.start()
                }
            }
            manage(genericMapViewModel.clearImagesEvent).observe(viewLifecycleOwner) {
                infoWindowAdapter.clearDownloadedImages()
            }
            manage(genericMapViewModel.mapBubbleCtaStyle).observe(viewLifecycleOwner) {
                infoWindowAdapter.setMapBubbleCtaStyle(it)
            }
        }
    }

    /**
     * Called by the map when it needs a marker view. It returns null, and shows no bubble, unless
     * the fragment is attached and a cluster is selected. For a multi-pin cluster, the view model
     * is told through a post on the map container, which defers the call until this callback has
     * returned. Otherwise item 0 is bound into the reused holder and shown for the marker.
     */
    private fun buildInfoWindow(marker: Controllable): View? {
        if (getActivity() != null && genericMapViewModel.selectedCluster != null) {
            if (genericMapViewModel.hasMultiplePins) {
                mapProvider.container.post {
                    genericMapViewModel.onMultiplePinsSelected()
                }
                return null
            }
            mLastSelectedMarker = marker
            // The holder is built once for the first item's view type and then only rebound;
            // onClusterData clears it when that type changes.
            if (infoWindowViewHolder == null) {
                infoWindowViewHolder = infoWindowAdapter.onCreateViewHolder(
                    mapProvider.container!!,
                    infoWindowAdapter.getItemViewType(0)
                )
            }
            infoWindowAdapter.onBindViewHolder(infoWindowViewHolder!!, 0)
            mapProvider.showInfoWindow(
                marker,
                infoWindowViewHolder!!.itemView
            )
            return infoWindowViewHolder!!.itemView
        }
        return null
    }

    /**
     * Chooses how to frame the given points. When filter items exist, it loads their locations and
     * re-arms zoomWithLocationFilter, so the filter observer moves the camera instead. A single
     * point is centred at zoomLevel. Several points become bounds plus a pixel size scaled by
     * screen_size_factor. For example, with a factor of 0.5, a 1080×1920 screen passes 540 and
     * 960. Null or empty input does nothing.
     */
    private fun zoomToFacilities(facilities: List<GeoPoint>?) {
        if (!facilities.isNullOrEmpty()) {
            val filterItems = genericMapViewModel.filterItems
            if (!filterItems.isNullOrEmpty()) {
                genericMapViewModel.loadLocations(filterItems.map { it.id })
                zoomWithLocationFilter = true
                return
            }
            if (facilities.size == 1) {
                val latLng: GeoPoint = facilities.iterator().next()
                mapProvider.moveCamera(
                    GeoPoint(
                        latLng.latitude,
                        latLng.longitude
                    ), zoomLevel
                )
                return
            }
            val builder = GeoBounds.Builder()
            for (latLng2 in facilities) {
                builder.include(
                    GeoPoint(
                        latLng2.latitude,
                        latLng2.longitude
                    )
                )
            }
            val bounds = builder.build()
            val sizeFactor = TypedValue()
            resources.getValue(DimensionResources.screen_size_factor, sizeFactor, true)
            val i =
                (resources.displayMetrics.widthPixels.toFloat() * sizeFactor.getFloat()).toInt()
            val i2 =
                (resources.displayMetrics.heightPixels.toFloat() * sizeFactor.getFloat()).toInt()
            mapProvider.updateMarker(bounds, i, i2)
        }
    }

    /**
     * Sets the padding to 30 at the left and right, 0 at the top, and the margin_normal dimension
     * at the bottom.
     */
    private fun applyMapPadding() {
        mapProvider.setPadding(
            30,
            0,
            30,
            resources.getDimension(DimensionResources.margin_normal).toInt()
        )
    }

    /**
     * Installs every map-to-fragment hook: the marker view builder, the info window click that
     * selects the pin, and the padding. Item taps set the selected cluster, and the general map
     * callback clears it again.
     */
    private fun setupMapProvider() {
        mapProvider.setInfoWindowAdapter(object : MapCallbacks.MarkerViewProvider {
            override fun createMarkerView(marker: Controllable): View? {
                return buildInfoWindow(marker)
            }
        })
        mapProvider.setOnInfoWindowClickListener {
            genericMapViewModel.onPinSelected()
        }
        applyMapPadding()

        // Update following status
        if (mapProvider is MapItemsController) {
            (mapProvider as MapItemsController).setFollowing(arguments?.getBoolean("followMe") ?: false)
        }
        // Only when property bounds were requested is the configured map settings value passed to
        // removeMarker.
        if (showBounds) {
            mapProvider.removeMarker(this.mapConfiguration.mapSettings)
        }

        // Send cluster taps to the view model
        if (mapProvider is MapItemsController) {
            (mapProvider as MapItemsController).addItemsListener(object : MapItemsListener<MapPinItem<MapPinModel?>?> {
                override fun onItemSelected(item: MapPinItem<MapPinModel?>?) {
                    genericMapViewModel.setSelectedCluster(item)
                }
            })
        }
        mapProvider.setMapCallbacks {
            genericMapViewModel.setSelectedCluster(null)
        }
    }

    /**
     * Detaches the location listener; onDestroyView calls this before the view is torn down.
     */
    private fun clearMapProvider() {
        mapProvider.setLocationListener(null)
    }

    /**
     * The boolean in the pair decides whether the camera moves; points arriving with false are
     * ignored here.
     */
    private fun onBoundsData(boundsData: Pair<List<GeoPoint>, Boolean>) {
        val points = boundsData.first
        if (boundsData.second) {
            zoomToFacilities(points)
        }
    }

    /**
     * Records the view type of the first item before replacing the items. For example, type 1
     * before and type 2 after drops the holder, so buildInfoWindow inflates the new layout. An
     * empty adapter beforehand (-1) or a null pin list keeps the holder.
     */
    private fun onClusterData(pins: List<MapPinModel>?) {
        val adapterType = if (infoWindowAdapter.itemCount > 0) {
            infoWindowAdapter.getItemViewType(0)
        } else {
            -1
        }
        val pinBubbles = pins?.mapNotNull { it.mapPinItemBubble }?.toList()
        infoWindowAdapter.setItemsAndNotify(pinBubbles)
        // A different item layout needs a new view holder
        if (adapterType != -1 && pins != null && adapterType != infoWindowAdapter.getItemViewType(0)) {
            infoWindowViewHolder = null
        }
    }

    /**
     * The button shows only when it is enabled by argument and the map is ready; otherwise it is
     * hidden. It is re-evaluated on resume and on each locationEnabled change.
     */
    private fun updateLocateMeButton() {
        if (showLocateMeButton && mapProvider.isReady()) {
            updateLocateMeButton(true)
        } else {
            getLocateMeButton().setVisibility(View.GONE)
        }
    }

    /**
     * Wraps the base location listener. Each time location is enabled or disabled, the property
     * mode is passed to the view model. When following is on and the user is off the property, the
     * camera moves to the live default location, or else to the configured coordinates, which are
     * parsed from strings to doubles.
     */
    override fun createMapLocationChangeListener(
        mapConfiguration: MapConfiguration,
        mapProvider: MapView
    ): MapLocationChangeListener {
        return object : MapLocationChangeListener(mapConfiguration, mapProvider) {
            override fun setMapLocationEnabled(isOnProperty: Boolean) {
                super.setMapLocationEnabled(isOnProperty)
                if (followMe && !isOnProperty) {
                    mapProvider.moveCamera(
                        GeoPoint(
                            (liveConfigurations.defaultLocation?.latitude
                                ?: mapConfiguration.latitude.toString()).toDouble(),
                            (liveConfigurations.defaultLocation?.longitude
                                ?: mapConfiguration.longitude.toString()).toDouble()
                        ),
                        zoomLevel
                    )
                }
                genericMapViewModel.setPropertyMode(isOnProperty)
            }
        }
    }

    /**
     * Answers the zoom listener registered in onCreateView with the level chosen in onCreate.
     */
    override fun getZoomLevel(): Float {
        return zoomLevel
    }

    /**
     * Consumes the back press while the last selected marker is active and calls start() on it
     * again. Otherwise it tracks a "Back" event and returns false, leaving the back press to the
     * caller.
     */
    override fun onBackPressed(): Boolean {
        if (mLastSelectedMarker != null && mLastSelectedMarker!!.isActive) {
            if (mLastSelectedMarker != null) {
                mLastSelectedMarker!!.start()
            }
            return true
        }
        genericMapViewModel.trackAnalyticsEvent("Back")
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every flag falls back to the same default that newInstance uses when the arguments are
        // missing.
        val mapViewOnly =
            if (arguments != null) arguments!!.getBoolean("mapPeek", false) else false
        showBounds =
            if (arguments != null) arguments!!.getBoolean("showPropertyBounds", false) else false
        followMe =
            if (arguments != null) arguments!!.getBoolean("followMe", false) else false
        showLocateMeButton =
            if (arguments != null) arguments!!.getBoolean("showLocateMeButton", true) else true
        observeUserInteractions =
            if (arguments != null) arguments!!.getBoolean("observeUserInteractions", true) else true
        zoomWithLocationFilter =
            if (arguments != null) arguments!!.getBoolean("zoomWithLocationFilter", true) else true
        // Both view models are scoped to the activity, so other fragments of that activity using
        // the same factory share the instance; a map-peek launch uses the default category model.
        this.genericMapViewModel =
            if (mapViewOnly) ViewModelProviders.of(
                requireActivity(),
                this.viewModelFactory
            )
                .get(DefaultCategoryViewModel::class.java) else ViewModelProviders.of(
                requireActivity(),
                this.viewModelFactory
            ).get(MapViewModel::class.java)
        if (arguments != null && arguments!!.getString("map_type") != null) {
            mapType = arguments!!.getString("map_type")
        }
        if (arguments != null) {
            // Without a "zoomLevel" key getFloat returns 0, which is kept only if the configured
            // range includes 0; otherwise, as for any value outside the range, the default zoom is
            // used.
            val argumentZoom: Float = arguments!!.getFloat("zoomLevel")
            if (argumentZoom in this.mapConfiguration.minZoom..this.mapConfiguration.maxZoom) {
                zoomLevel = argumentZoom
            } else {
                zoomLevel = this.mapConfiguration.defaultZoom
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The fragment registers itself as the zoom source, which is why getZoomLevel must already
        // return the value chosen in onCreate.
        mapProvider.setZoomListener(this)
        return view
    }

    override fun onDestroyView() {
        clearMapProvider()
        super.onDestroyView()
    }

    /**
     * Hiding the fragment while the dialog is visible dismisses the dialog and remembers that it
     * was shown; showing the fragment again re-shows it on the parent fragment manager. Any other
     * change clears the flag.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden && mapInfoWindowDialogFragment != null && mapInfoWindowDialogFragment!!.isVisible) {
            shouldRestoreDialog = true
            if (mapInfoWindowDialogFragment != null) {
                mapInfoWindowDialogFragment!!.dismiss()
            }
        } else if (!hidden && shouldRestoreDialog) {
            if (mapInfoWindowDialogFragment != null) {
                mapInfoWindowDialogFragment!!.show(getParentFragmentManager(), "dialog")
            }
        } else {
            shouldRestoreDialog = false
        }
    }

    override fun onResume() {
        super.onResume()
        updateLocateMeButton()
    }

    /**
     * The map hooks are installed before the observers, so map data delivered to the observers
     * finds the provider already configured; the map type is applied after both.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMap()
        observeViewModel()
        if (mapType != null) {
            genericMapViewModel.setMapType(mapType!!)
        }
    }

    private fun setupMap() {
        setupMapProvider()

        // Manage display of InfoWindows
        this.infoWindowAdapter.setActionHandler(this)
        this.infoWindowAdapter.setItemsClickable(false)
        // A downloaded image calls start() again on the marker whose bubble is still active.
        this.infoWindowAdapter.setImageDownloadListener(object : ImageDownloadAware.ImageDownloadListener {
            override fun onImageDownloaded() {
                if (mLastSelectedMarker != null && mLastSelectedMarker!!.isActive) {
                    if (mLastSelectedMarker != null) {
                        mLastSelectedMarker!!.start()
                    }
                }
            }
        })

        // No cached location leaves the property mode unset here. On the property, the map's own
        // location display is enabled only when following is off.
        this.locationMonitor.getLocation(true)?.let { location ->
            val isOnProperty = LocationUtils.isWithinBounds(
                mapConfiguration.geofence,
                location
            )
            genericMapViewModel.setPropertyMode(isOnProperty)
            if (isOnProperty && !followMe) {
                mapProvider.enableLocation()
            }
        }
    }

    companion object {
        /**
         * Packs the options into the arguments that onCreate reads. A null zoom level leaves the
         * key out, so onCreate falls back as described there.
         */
        fun newInstance(
            showPropertyBounds: Boolean = false,
            followMe: Boolean = false,
            isMapPeek: Boolean = false,
            requestLocationPermissions: Boolean = true,
            observeUserInteractions: Boolean = true,
            showLocateMeButton: Boolean = true,
            zoomWithLocationFilter: Boolean = true,
            mapType: String? = null,
            zoomLevel: Float? = null
        ): FacilityMapFragment3 {
            val bundle = Bundle()
            bundle.putBoolean("showPropertyBounds", showPropertyBounds)
            bundle.putBoolean("showLocateMeButton", showLocateMeButton)
            bundle.putBoolean("followMe", followMe)
            bundle.putBoolean("mapPeek", isMapPeek)
            bundle.putBoolean("requestLocationPermissions", requestLocationPermissions)
            bundle.putBoolean("observeUserInteractions", observeUserInteractions)
            bundle.putBoolean("zoomWithLocationFilter", zoomWithLocationFilter)
            bundle.putString("map_type", mapType)
            if (zoomLevel != null) {
                bundle.putFloat("zoomLevel", zoomLevel.toFloat())
            }
            val fragment = FacilityMapFragment3()
            fragment.setArguments(bundle)
            return fragment
        }

    }
}
