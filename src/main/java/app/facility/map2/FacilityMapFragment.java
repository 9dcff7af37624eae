/*
 * Shows facilities as map pins and builds the info window for the selected pin. onAttach binds the
 * host activity as FacilityMapListener, onCreate reads the bounds flag, and onCreateView runs
 * initMap to register this fragment with the map before building the adapter that renders windows.
 * onSelected rebuilds nearbyFacilities for each selection, and createMarkerView uses that list to
 * choose between a single-facility window and a posted grouped one. A lone facility's walking time
 * arrives through the @Subscribe handler, and the location listener tells the host whether the
 * user is inside the map bounds.
 */
package app.facility.map2;

import com.evtetec.wdpro.commons.navigation.NavigationExecutor;
import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dashboard.res.DimensionResources;
import app.facet.status.FacilityLocationRule;
import app.facet.status.FacilityStatusRule;
import app.facility.FacetCatalog;
import app.facility.data.ScheduleSource;
import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;
import app.facility.list.FacilityFilter;
import app.facility.list.FacilityItem;
import app.facility.list.FacilityItemWrapper;
import app.facility.list.TodaysInfoStyle;
import app.facility.ui.FacilityMapAdapter;
import app.facility.ui.FacilityViewHolder;
import app.facility4.LiveConfigurations;
import app.glue.GeoPoint;
import app.glue.GlueTextLocalizer;
import app.infowindow.BaseMapFragment;
import app.infowindow.MapConfiguration;
import app.infowindow.MapLocationChangeListener;
import app.selection2.Controllable;
import app.selection2.Selection2;
import app.selection2.SelectionListener;
import com.google.common.collect.FluentIterable;
import com.squareup.otto.Subscribe;
import map.view.MapCallbacks;
import map.view.MapView;
import map.view.TravelTimeProvider;
import ixrimex.IxriMexDialogData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FacilityMapFragment extends BaseMapFragment
    implements SelectionListener, MapCallbacks.MarkerViewProvider, MapCallbacks.MarkerListener, MapListenerAttachable {

    @Inject
    protected FacetCatalog facetCategoryConfig;
    @Inject
    protected FacilityConfig facilityConfig;
    @Inject
    protected FacilityLocationRule facilityLocationRule;
    @Inject
    protected FacilityStatusRule facilityStatusRule;

    @Inject
    TravelTimeProvider travelTimeProvider;

    private com.google.common.collect.ImmutableListMultimap<String, FacilityItem> ancestors;
    protected FacilityMapAdapter infoWindowAdapter;
    /**
     * Created for the first single-facility window and reused after that; onWalkingTimeRetrieved
     * rebinds it only once it exists.
     */
    private FacilityViewHolder infoWindowViewHolder;
    @Inject
    LiveConfigurations liveConfigurations;
    protected Controllable mLastSelectedMarker;
    protected FacilityMapListener mapListener;
    /**
     * Set in onCreateView from the small-margin dimension; the int cast truncates, so 8.75 px
     * becomes 8.
     */
    protected int mMapPadding;
    private MapLocationListener mapLocationChangeListener;
    /**
     * Facilities the info window covers for the current selection; its size chooses the single or
     * grouped window and gates walking-time updates.
     */
    private List<FacilityItem> nearbyFacilities = new ArrayList<>();
    @Inject
    GlueTextLocalizer glueTextUtil;
    private com.google.common.collect.ImmutableMultimap<GeoPoint, FacilityItem> groupedFacilities = com.google.common.collect.ImmutableMultimap.of();
    @Inject
    protected List<TodaysInfoStyle> brivaNia;
    private ScheduleIndex schedulesEvent;
    @Inject
    protected ScheduleSource schedulesRepository;
    private Selection2 selectedItem;
    /**
     * Stays false unless the boundsArgs argument sets it; initMap reads it to decide whether to
     * add the bounds callback.
     */
    private boolean showBounds;
    private WaitTimeIndex waitTimesEvent;

    /**
     * Returns the entry in ancestors found for the item's ancestor facility, or the item itself
     * when ancestors is null or has no match.
     */
    private FacilityItem findAncestorFacility(FacilityItem item) {
        FacilityItem ancestorItem = null;
        if (this.ancestors != null) {
            ancestorItem = this.ancestors.get(item.getAncestorFacility());
        }
        return ancestorItem != null ? ancestorItem : item;
    }

    private void showInfoWindowAsync(IxriMexDialogData data) {
        showFinderInfoWindow(data, true);
    }

    /**
     * Runs as the adapter's image download callback, and it hides the window only when a last
     * marker exists and its window is currently shown.
     */
    private void hideLastSelectedMarker(int position) {
        if (this.mLastSelectedMarker != null && this.mLastSelectedMarker.isInfoWindowShown()) {
            this.mLastSelectedMarker.hideInfoWindow();
        }
    }

    // Facilities within 0.0001 degrees of the selected pin count as stacked on it.
    private boolean isNearbyFacility(Selection2 selection, FacilityItem facility) {
        // Both axes must pass and the bounds are inclusive: a pin at latitude 10.00005 matches a
        // selection at 10.0, while one at 10.0002 does not. Facilities already in nearbyFacilities
        // are rejected, which stops duplicates during the copy in onSelected.
        return Math.abs(selection.getPosition().getLatitude() - facility.getLatitude()) <= 1.0E-4d && Math.abs(selection.getPosition().getLongitude() - facility.getLongitude()) <= 1.0E-4d && !this.nearbyFacilities.contains(facility);
    }

    private void onCameraMoved(GeoPoint mapCenter) {
        this.mapListener.onMapTapped();
    }

    /**
     * Emptying both weak references turns the old listener into a no-op, because onLocationChanged
     * returns early when the host reference is empty, even if the map still holds that listener.
     */
    private void clearLocationListeners() {
        if (this.mapLocationChangeListener != null) {
            this.mapLocationChangeListener.mapProviderRef.clear();
            this.mapLocationChangeListener.mapListenerRef.clear();
        }
    }

    @Override
    public View createMarkerView(Controllable marker) {
        // Returns null when there is no activity or no selection; otherwise the host hears that a
        // window is opening before either branch runs.
        if (!(getActivity() == null || this.selectedItem == null)) {
            this.mapListener.onInfoWindowOpening();
            // A group selection or more than one nearby facility gets the grouped window: its data
            // is captured now, showing it is posted to the map view's queue to run after this
            // callback, and this method returns null.
            if (this.selectedItem.isGroup() || this.nearbyFacilities.size() > 1) {
                final IxriMexDialogData data = new IxriMexDialogData(this.infoWindowAdapter.getFacilities(), this.waitTimesEvent, this.schedulesEvent, this.ancestors, new FacilityFilter.Builder().build());
                this.mapProvider.getView().post(new Runnable() {
                    @Override
                    public void run() {
                        FacilityMapFragment.this.showInfoWindowAsync(data);
                    }
                });
            } else {
                // Single facility: remember the marker, push any available wait times and
                // schedules, bind the shared holder at position 0, and both show and return its
                // view.
                this.mLastSelectedMarker = marker;
                if (this.infoWindowViewHolder == null) {
                    this.infoWindowViewHolder = this.infoWindowAdapter.createViewHolder(this.mapProvider.getView(), 0);
                }
                if (this.waitTimesEvent != null) {
                    this.infoWindowAdapter.setWaitTimesEvent(this.waitTimesEvent);
                }
                if (this.schedulesEvent != null) {
                    this.infoWindowAdapter.setSchedulesEvent(this.schedulesEvent);
                }
                this.infoWindowAdapter.bindViewHolder(this.infoWindowViewHolder, 0);
                this.mapProvider.showInfoWindow(marker, this.infoWindowViewHolder.itemView);
                return this.infoWindowViewHolder.itemView;
            }
        }
        return null;
    }

    @Override
    public void onSelected(Selection2 selection) {
        // Rebuilds nearbyFacilities from scratch, with the selection's own items first and then
        // grouped facilities within the nearness threshold of the selected position.
        this.selectedItem = selection;
        this.nearbyFacilities.clear();
        this.nearbyFacilities.addAll(selection.getItems2());
        // FluentIterable filters lazily, so the contains check in isNearbyFacility sees items
        // already copied, and a facility listed twice is added only once.
        FluentIterable.from(this.groupedFacilities.values()).filter(facility -> isNearbyFacility(selection, facility)).copyInto(this.nearbyFacilities);
        this.infoWindowAdapter.setFacilitiesWithAncestors(this.nearbyFacilities, this.ancestors);
        // For a lone wrapper the previous walking time is cleared before a new travel time is
        // requested, so the old value does not stay on it; onWalkingTimeRetrieved fills in the new
        // one.
        if (this.nearbyFacilities.size() == 1 && (this.nearbyFacilities.get(0) instanceof FacilityItemWrapper)) {
            FacilityItemWrapper wrapper = (FacilityItemWrapper) this.nearbyFacilities.get(0);
            wrapper.setWalkingDistanceInMinutes(null);
            this.travelTimeProvider.getTravelTime(wrapper);
        }
    }

    @Override
    protected MapLocationChangeListener createMapLocationChangeListener(MapConfiguration mapConfiguration, MapView mapView) {
        return new MapLocationListener(this.mapListener, mapConfiguration, mapView);
    }

    /**
     * It reads showBounds, set in onCreate, and mapListener, set in onAttach; the fragment
     * lifecycle runs both of those before onCreateView calls this method.
     */
    protected void initMap() {
        this.mapProvider.setInfoWindowAdapter(this);
        this.mapProvider.setOnInfoWindowClickListener(this);
        this.mapProvider.setOnCameraMoveListener(point -> onCameraMoved(point));
        if (this.showBounds) {
            addMapCallback(this.mapConfiguration.getBounds());
        }
        if (this.mapProvider instanceof MapCallbacks) {
            ((MapCallbacks) this.mapProvider).onMarkerSelected(this);
        }
        clearLocationListeners();
        // The result is cast to MapLocationListener, so an override of
        // createMapLocationChangeListener must return that type or this line throws
        // ClassCastException.
        this.mapLocationChangeListener = (MapLocationListener) createMapLocationChangeListener(this.mapConfiguration, this.mapProvider);
        this.mapProvider.setLocationChangeListener(this.mapLocationChangeListener);
    }

    /**
     * The host must implement both NavigationExecutor and FacilityMapListener; otherwise attaching
     * throws IllegalStateException.
     */
    @Override
    public void onAttach(Activity fragmentActivity) {
        super.onAttach(fragmentActivity);
        if (!(fragmentActivity instanceof NavigationExecutor)) {
            throw new IllegalStateException("Activity must extends " + NavigationExecutor.class.getName());
        } else if ((fragmentActivity instanceof FacilityMapListener)) {
            this.mapListener = (FacilityMapListener) fragmentActivity;
        } else {
            throw new IllegalStateException("Activity must implement " + FacilityMapListener.class.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("boundsArgs")) {
            this.showBounds = getArguments().getBoolean("boundsArgs");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        this.mMapPadding = (int) getResources().getDimension(DimensionResources.margin_small);
        initMap();
        this.infoWindowAdapter = new FacilityMapAdapter(requireActivity(), this.facilityLocationRule, this.facilityStatusRule, this.facilityConfig, true, this.liveConfigurations, this.glueTextUtil);
        this.infoWindowAdapter.setImageDownloadListener(position -> hideLastSelectedMarker(position));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the host and emptying the listener's weak references stop location updates from
        // reaching the destroyed host.
        this.mapListener = null;
        clearLocationListeners();
        this.mapLocationChangeListener = null;
    }

    @Override
    public void onMarkerClick(Controllable marker) {
        // Relies on onSelected having set selectedItem; the event is tracked before the detail
        // screen for the primary item, or its ancestor, opens.
        this.mapListener.trackEvent("OpenPinDetail", this.selectedItem);
        this.mapListener.showFacilityDetail(findAncestorFacility(this.selectedItem.getPrimary()));
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mapListener.attachFacilityListener(this);
    }

    @Subscribe
    public void onWalkingTimeRetrieved(TravelTimeProvider.TravelTime travelTime) {
        // Applies only when the event carries a time, exactly one wrapped facility is shown and
        // the single-facility holder exists; it then stores the minutes and rebinds position 0 so
        // the window's view shows them.
        if (travelTime != null && travelTime.hasTravelTime() && this.nearbyFacilities.size() == 1 && this.infoWindowViewHolder != null && (this.nearbyFacilities.get(0) instanceof FacilityItemWrapper)) {
            ((FacilityItemWrapper) this.nearbyFacilities.get(0)).setWalkingDistanceInMinutes(travelTime.getTravelTimeInMinutes());
            this.infoWindowAdapter.setFacilitiesWithAncestors(this.nearbyFacilities, this.ancestors);
            this.infoWindowAdapter.bindViewHolder(this.infoWindowViewHolder, 0);
        }
    }

    /**
     * Static, so it holds no reference to the fragment; host and map are held weakly and may
     * disappear, which onLocationChanged checks for.
     */
    private static class MapLocationListener extends MapLocationChangeListener {
        private final WeakReference<FacilityMapListener> mapListenerRef;
        private final WeakReference<MapView> mapProviderRef;

        private MapLocationListener(FacilityMapListener mapListener, MapConfiguration mapConfiguration, MapView mapView) {
            super(mapConfiguration, mapView);
            this.mapListenerRef = new WeakReference<>(mapListener);
            this.mapProviderRef = new WeakReference<>(mapView);
        }

        @Override
        public void onLocationChanged(Location location) {
            if (this.mapListenerRef != null && this.mapListenerRef.get() != null) {
                FacilityMapListener listener = this.mapListenerRef.get();
                // Inside the configured bounds the host is told so; outside, the compass is turned
                // off on the map if it is still reachable, and then the host is told the user is
                // outside.
                if (this.mapConfiguration.getBounds().contains(new GeoPoint(location.getLatitude(), location.getLongitude()))) {
                    listener.setInsideBounds(true);
                } else {
                    if (!(this.mapProviderRef == null || this.mapProviderRef.get() == null)) {
                        this.mapProviderRef.get().setCompassEnabled2(false);
                    }
                    listener.setInsideBounds(false);
                }
            }
        }
    }
}
