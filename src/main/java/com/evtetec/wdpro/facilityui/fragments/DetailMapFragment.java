/*
 * Shows one or several facilities as map pins, with an info window or a dialog for the chosen pin
 * and with live wait times and schedules. newInstance packs the arguments; onCreate injects
 * dependencies, and onCreateView reads the arguments and builds the adapter. A single item is
 * fetched asynchronously through FacilityUIManager, and the results come back to the @Subscribe
 * handlers; a point of interest first fetches its ancestor. A list argument places pins at once.
 * The latest wait-time and schedule events are cached and pushed into the map provider and the
 * adapter whenever either one changes.
 */
package com.evtetec.wdpro.facilityui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evtetec.wdpro.commons.config.LiveConfigurations;
import app.backpress.BackPressListener;
import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.adapters.FinderListViewHolder;
import com.evtetec.wdpro.facilityui.adapters.FinderMapAdapter;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixModel;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.maps.DisneyMapFragment;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.maps.MapLocationChangeListener;
import com.evtetec.wdpro.facilityui.maps.pins.DisneyMarker;
import com.evtetec.wdpro.facilityui.maps.provider.BaseMapProvider;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.findermap.IxriMexDialogData;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimaps;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class DetailMapFragment extends DisneyMapFragment implements BackPressListener {


    public static final String TAG = "DetailMapFragment";
    /**
     * Argument keys; each is read back in onCreateView under the same string.
     */
    private static final String SHOW_HEADER_PARAM = "show_header_param";

    /**
     * Parameters for displaying single facility.
     */
    private static final String FACILITIES_PARAM = "facilities";
    private static final String FACILITY_NAME_PARAM = "facilityName";
    private static final String SHOULD_DISPLAY_CTAS_PARAM = "shouldDisplayCTAs";

    /**
     * Parameters for displaying list of facilities.
     */
    private static final String FINDER_ITEM_LIST_PARAM = "finder_item_list";

    /**
     * The injected fields stay null until inject(this) runs in onCreate.
     */
    @Inject
    FacilityLocationRule facilityLocationRule;
    @Inject
    FacilityStatusRule facilityStatusRule;
    @Inject
    FacilityConfig facilityConfig;
    @Inject
    FacilityUIManager facilityUIManager;
    @Inject
    LiveConfigurations liveConfigurations;

    /**
     * Items are grouped by coordinate: items whose LatitudeLongitude keys are equal share one key.
     * refreshBounds reads every value, not the distinct keys.
     */
    private ImmutableListMultimap<LatitudeLongitude, FinderItem> groupedFacilities;
    private FinderMapAdapter infoWindowAdapter;
    /**
     * Set each time an info window is requested; onBackPressed uses it to close that window.
     */
    private DisneyMarker lastSelectedMarker;
    /**
     * Created lazily once and then reused for every info window.
     */
    private FinderListViewHolder infoWindowViewHolder;

    /**
     * Both stay null until their first event arrives; reloadWaitTimes passes them together to the
     * map provider.
     */
    private WaitTimesEvent waitTimesEvent;
    private SchedulesEvent schedulesEvent;

    private TextView nameTextView;
    private String facilityName;

    private boolean showHeader;
    private boolean shouldDisplayCTAs;

    /**
     * Built only in onAncestorFacilityInformation, so it stays null until the ancestor lookup
     * succeeds.
     */
    private ImmutableMap<String, FinderItem> ancestorsOfPOIs;
    private Observer<WaitTimesEvent> waitTimesListener = new Observer<WaitTimesEvent>() {
        @Override
        public void onChanged(WaitTimesEvent event) {
            waitTimesEvent = event;
            reloadWaitTimes();
        }
    };

    /**
     * Requires valid FinderItem reference to load information on.
     *
     * @param item     the object with at least an id for the park or attraction.
     * @param showName tells whether or not the facility name will be shown.
     *
     * @return the initialized map detail fragment
     */
    public static DetailMapFragment newInstance(FinderItem item, boolean showName, String facilityName) {
        // Delegates with shouldDisplayCTAs set to false.
        return newInstance(item, showName, facilityName, false);
    }

    /**
     * Requires valid FinderItem reference to load information on.
     *
     * @param item     the object with at least an id for the park or attraction.
     * @param showName tells whether or not the facility name will be shown.
     * @param shouldDisplayCTAs tells whether or not call-to-action buttons are shown in the info window
     *
     * @return the initialized map detail fragment
     */
    public static DetailMapFragment newInstance(FinderItem item, boolean showName, String facilityName, boolean shouldDisplayCTAs) {
        DetailMapFragment dmf = new DetailMapFragment();
        Bundle args = new Bundle();
        args.putBoolean(SHOW_HEADER_PARAM, showName);
        // putSerializable accepts only Serializable values, so FinderItem must implement it.
        args.putSerializable(FACILITIES_PARAM, item);
        args.putString(FACILITY_NAME_PARAM, facilityName);
        args.putBoolean(SHOULD_DISPLAY_CTAS_PARAM, shouldDisplayCTAs);
        dmf.setArguments(args);
        return dmf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((FacilityUIComponentProvider) getContext().getApplicationContext()).getFacilityUiComponent().inject(this);

        Bundle args = getArguments();
        // Fails early because onCreateView reads getArguments() without a null check.
        if (args == null) {
            throw new IllegalStateException("detail map called with no args");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        waitTimesListener = null;
        schedulesEvent = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view must contain finder_detail_name, because nameTextView is used without
        // a null check.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        showHeader = getArguments().getBoolean(SHOW_HEADER_PARAM);
        nameTextView = (TextView) view.findViewById(R.id.finder_detail_name);
        nameTextView.setVisibility(showHeader ? View.VISIBLE : View.GONE);
        facilityName = getArguments().getString(FACILITY_NAME_PARAM);
        // Defaults to false when the key is absent.
        shouldDisplayCTAs = getArguments().getBoolean(SHOULD_DISPLAY_CTAS_PARAM,false);

        // Must run after shouldDisplayCTAs is read, since the adapter takes that flag. It must
        // also run before initPins, which calls into infoWindowAdapter.
        setupMap();

        // If both keys are present, the single-facility path wins. A null item fetches nothing and
        // places no pins.
        if (getArguments().containsKey(FACILITIES_PARAM)) {
            FinderItem finderItem = (FinderItem) getArguments().getSerializable(FACILITIES_PARAM);
            if (finderItem != null) {
                // Points of interest are shown together with their ancestor facility
                if (finderItem.getType() == Facility.FacilityDataType.POINT_OF_INTEREST) {
                    // The ancestor's result arrives in onAncestorFacilityInformation, which then
                    // fetches the point of interest itself.
                    facilityUIManager.getFinderItemByFacilityId(finderItem.getAncestorFacilityId());
                } else {
                    facilityUIManager.fetchFacilityInformation(finderItem);
                }
            }
        } else if (getArguments().containsKey(FINDER_ITEM_LIST_PARAM)) {
            // Unchecked cast: the stored value must be a Serializable List of FinderItem.
            List<FinderItem> finderItems = (List<FinderItem>) getArguments().getSerializable(FINDER_ITEM_LIST_PARAM);
            initPins(finderItems);
        } else {
            throw new IllegalStateException("Detail map with no facility");
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown on resume; after that, setLocateMeProperties keeps the button in step with whether
        // my-location is enabled.
        locateMeButtonDisplay(true);
    }

    @Override
    protected int layoutId() {
        return mapProvider.detailMapResourceId();
    }

    @Override
    protected MapLocationChangeListener getMapLocationChangeListener(final MapConfiguration mapConfiguration,
                                                                     final BaseMapProvider mapProvider) {
        return new MapLocationChangeListener(mapConfiguration, mapProvider) {
            @Override
            protected void setLocateMeProperties(boolean isMyLocationEnabled) {
                super.setLocateMeProperties(isMyLocationEnabled);
                locateMeButtonDisplay(isMyLocationEnabled);
            }
        };
    }

    @Subscribe
    public void onFacilityInformation(FacilityUIManager.FacilityInformationEvent event) {
        // A failed event is ignored, so no pins are placed and no wait times or schedules are
        // requested.
        if (event.isSuccess()) {
            MelneTixModel payload = event.getPayload();
            // getView() can be null here; initPins then only regroups the items and moves the
            // camera.
            initPins(payload, getView());
            // Observed against this fragment's lifecycle, so updates keep arriving while the
            // fragment is started.
            facilityUIManager.lookupWaitTimes().observe(this, waitTimesListener);
            // The answer arrives as a SchedulesEvent in onSchedulesUpdate.
            facilityUIManager.lookupTodaySchedules(payload.getFinderItem().getBaseFacilityId());
        }
    }

    @Subscribe
    public void onAncestorFacilityInformation(FacilityUIManager.FindFacilityByIdEvent event) {
        if (event.isSuccess()) {
            FinderItem ancestor = event.getPayload();
            if (getArguments() != null && getArguments().containsKey(FACILITIES_PARAM)) {
                FinderItem finderItem = (FinderItem) getArguments().getSerializable(FACILITIES_PARAM);
                if (finderItem != null) {
                    // Starts the fetch for the original item, which completes in
                    // onFacilityInformation.
                    facilityUIManager.fetchFacilityInformation(finderItem);
                    // The map is built from both the ancestor and the point of interest, and the
                    // selection listener hands it to the adapter.
                    ancestorsOfPOIs = FinderAdapterUtils.getAncestorsOfPOIs(Arrays.asList(ancestor, finderItem));
                }
            }
        }
    }

    @Subscribe
    public void onSchedulesUpdate(SchedulesEvent schedulesEvent) {
        // The event is cached before reloading, because reloadWaitTimes reads both cached events.
        this.schedulesEvent = schedulesEvent;
        reloadWaitTimes();
    }

    /**
     * With no items the camera does not move. With exactly one item the camera centres on it at
     * the default zoom. Otherwise the camera fits a bounding box of all items. The count is of
     * items, not of coordinates, so two items at one spot still take the bounds path.
     */
    public void refreshBounds() {

        ImmutableCollection<FinderItem> facilities = null;
        if (groupedFacilities != null) {
            facilities = groupedFacilities.values();
        }

        if (facilities != null && !facilities.isEmpty()) {
            if (facilities.size() == 1) {
                FinderItem detail = facilities.iterator().next();
                LatitudeLongitude coord = new LatitudeLongitude(detail.getLatitude(), detail.getLongitude());
                mapProvider.moveCamera(coord, mapConfiguration.getDefZoom());
            } else {
                LatitudeLongitudeBounds.Builder boundsBuilder = new LatitudeLongitudeBounds.Builder();
                for (FinderItem detail : facilities) {
                    boundsBuilder.include(new LatitudeLongitude(detail.getLatitude(), detail.getLongitude()));
                }
                LatitudeLongitudeBounds bounds = boundsBuilder.build();

                // The padding dimension is cast to int, which truncates it; for example, 48.6 px
                // becomes 48.
                mapProvider.moveCamera(bounds, (int) getResources().getDimension(R.dimen.find_on_map_zoom));
            }
        }
    }

    private void setupMap() {
        infoWindowAdapter = new FinderMapAdapter(getContext(), facilityLocationRule, facilityStatusRule, facilityConfig, shouldDisplayCTAs, liveConfigurations);

        mapProvider.setInfoWindowAdapter(new BaseMapProvider.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(DisneyMarker marker) {
                lastSelectedMarker = marker;
                return DetailMapFragment.this.getInfoWindow(marker);
            }
        });

        // In single-facility mode the adapter also gets a map keyed by the argument item's id. For
        // a point of interest it gets ancestorsOfPOIs instead. List mode passes only the tapped
        // pin's facilities.
        mapProvider.setOnFacilitySelectedListener(item -> {
            if (getArguments() != null && getArguments().containsKey(FACILITIES_PARAM)) {
                FinderItem finderItem = (FinderItem) getArguments().getSerializable(FACILITIES_PARAM);
                ImmutableMap<String, FinderItem> items = ImmutableMap.of(finderItem.getId(), finderItem);

                if (finderItem.getType() == Facility.FacilityDataType.POINT_OF_INTEREST) {
                    infoWindowAdapter.setFacilities(item.getFacilities(), ancestorsOfPOIs);
                } else {
                    infoWindowAdapter.setFacilities(item.getFacilities(), items);
                }
            } else {
                infoWindowAdapter.setFacilities(item.getFacilities());
            }
        });

        // Tapping empty map clears the adapter's facilities.
        mapProvider.setOnMapClickListener(latitudeLongitude -> infoWindowAdapter.setFacilities(null));
    }

    private View getInfoWindow(DisneyMarker marker) {
        // Returns no window when the fragment is detached or there is no marker.
        if (getActivity() == null || marker == null) {
            return null;
        }

        // Stacked pins are shown in a dialog instead of an info window
        if (infoWindowAdapter != null && infoWindowAdapter.getFacilities().size() > 1) {
            showIxriMexDialog(
                    new IxriMexDialogData(
                            infoWindowAdapter.getFacilities(),
                            waitTimesEvent,
                            schedulesEvent,
                            ImmutableMap.of(),
                            new FacilityFilter.Builder().build()),
                    false);
            return null;
        }

        if (infoWindowAdapter != null) {
            if (infoWindowViewHolder == null) {
                infoWindowViewHolder = infoWindowAdapter.createViewHolder(mapProvider.getMapView(), 0);
            }
            // Only events that have already arrived are pushed; a null event leaves the adapter's
            // previous data in place.
            if (waitTimesEvent != null) {
                infoWindowAdapter.setWaitTimes(waitTimesEvent);
            }
            if (schedulesEvent != null) {
                infoWindowAdapter.setSchedules(schedulesEvent);
            }
            // Binds position 0, the first facility in the adapter.
            infoWindowAdapter.bindViewHolder(infoWindowViewHolder, 0);
        }
        mapProvider.setMarkerWithInfoWindow(marker, infoWindowViewHolder.itemView);
        return infoWindowViewHolder.itemView;
    }

    private void reloadWaitTimes() {
        // This updates the pins; schedules reach the adapter only in getInfoWindow. It needs
        // infoWindowAdapter, so setupMap must have run first.
        mapProvider.reloadWaitTimes(waitTimesEvent, schedulesEvent);
        infoWindowAdapter.setWaitTimes(waitTimesEvent);
    }

    private void initPins(List<FinderItem> finderItems) {
        // Multimaps.index keeps the input order and throws NullPointerException on a null item or
        // key.
        groupedFacilities = Multimaps.index(finderItems, item -> new LatitudeLongitude(item.getLatitude(), item.getLongitude()));

        mapProvider.setFacilities(groupedFacilities);
        infoWindowAdapter.setFacilities(finderItems);

        reloadWaitTimes();
        refreshBounds();
    }

    /**
     * Shows the related facilities, or the primary facility alone when there are none.
     */
    private void initPins(MelneTixModel details, View view) {
        List<FinderItem> finderItems;

        if (details.getRelatedFacilities().isEmpty()) {
            // With no related facilities, the primary item alone is pinned.
            finderItems = Lists.newArrayList(details.getFinderItem());
        } else {
            finderItems = details.getRelatedFacilities();
        }

        groupedFacilities = Multimaps.index(finderItems, item -> new LatitudeLongitude(item.getLatitude(), item.getLongitude()));

        // Without a view, the map and adapter are left untouched, but groupedFacilities is still
        // kept for refreshBounds.
        if (view != null) {
            mapProvider.setFacilities(groupedFacilities);
            infoWindowAdapter.setFacilities(finderItems);

            reloadWaitTimes();

            if (showHeader) {
                // The name from the arguments wins unless it is null or empty.
                nameTextView.setText(!TextUtils.isEmpty(facilityName) ? facilityName : details.getFinderItem().getName());
            }
        }

        refreshBounds();
    }

    @Override
    public boolean onBackPressed() {
        // The back press is consumed only while an info window is open; returning false lets the
        // caller handle it.
        if (lastSelectedMarker != null && lastSelectedMarker.isInfoWindowShown()) {
            lastSelectedMarker.hideInfoWindow();

            return true;
        }
        return false;
    }
}
