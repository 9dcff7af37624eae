/*
 * Shows either one facility with its related facilities, or a plain list of facilities, as markers
 * on a map, with an info window or a finder dialog when a marker is selected. The arguments
 * written by newInstance are read in onCreateView. That method calls setUpMap before anything is
 * drawn, because both drawing paths use the adapter it creates. The single-facility path hands the
 * item to an activity-scoped view model and draws only when the observed detail result arrives.
 * Wait times and today's schedules from the same view model are cached in fields and pushed to the
 * map and adapter by refreshMarkerData whenever either one changes.
 */
package app.facility.map2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.evtetec.wdpro.facility.model.Facility;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimaps;

import app.dashboard.res.DimensionResources;
import app.dashboard.res.ViewIds;

import app.facet.status.FacilityLocationRule;
import app.facet.status.FacilityStatusRule;

import app.infowindow.BaseMapFragment;
import app.infowindow.MapConfiguration;
import app.infowindow.MapLocationChangeListener;

import app.backpress.BackPressListener;

import app.facility.FacilityDataService;
import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;
import app.facility.list.FacilityFilter;
import app.facility.list.FacilityItem;
import app.facility.ui.FacilityMapAdapter;
import app.facility.ui.FacilityViewHolder;
import app.facility4.LiveConfigurations;
import app.facility5.DetailMapResult;
import app.facility5.FacilityDetailViewModel;
import app.melnetix.MelneTixModel;
import app.glue.GeoBounds;
import app.glue.GeoPoint;
import app.glue.GlueTextLocalizer;
import ixrimex.IxriMexDialogData;
import app.selection2.Controllable;
import app.selection2.Selection2;
import app.tracking.CrashHelper;

import map.view.MapCallbacks;
import map.view.MapView;

import java.util.List;

import javax.inject.Inject;

public class DetailMapFragment extends BaseMapFragment implements BackPressListener {

    public static final String TAG = "w";

    /**
     * Latest wait times from the view model, null until the first emission; pushed to both the map
     * and the adapter.
     */
    private WaitTimeIndex waitTimesEvent;

    /**
     * Created once on the first single-facility info window, then rebound and reused for every
     * later one.
     */
    private FacilityViewHolder infoWindowViewHolder;

    /**
     * Must be read from the arguments before setUpMap runs, because the adapter takes its value
     * only at construction.
     */
    private boolean shouldDisplayCTAs;

    private ScheduleIndex schedulesEvent;

    private FacilityMapAdapter infoWindowAdapter;

    private FacilityDetailViewModel detailMapViewModel;

    private TextView nameTextView;

    private String facilityName;

    private boolean showHeader;

    /**
     * Replaced by every detail result and read in onMarkersReady for points of interest; null
     * until the first result arrives.
     */
    private ImmutableListMultimap<String, FacilityItem> ancestorsOfPOIs;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * The marker whose info window was last requested, even if no window was built for it;
     * onBackPressed consults it.
     */
    private Controllable lastSelectedMarker;

    @Inject
    LiveConfigurations liveConfigurations;

    @Inject
    FacilityLocationRule facilityLocationRule;

    @Inject
    FacilityStatusRule facilityStatusRule;

    @Inject
    FacilityConfig facilityConfig;

    @Inject
    FacilityDataService facilityUIManager;

    @Inject
    CrashHelper crashHelper;

    @Inject
    GlueTextLocalizer glueTextUtil;

    /**
     * Facilities keyed by their coordinates, so items at the same point share one key; three items
     * with two sharing a point give two keys and three values.
     */
    private ImmutableMultimap<GeoPoint, FacilityItem> groupedFacilities;

    private Observer<WaitTimeIndex> waitTimesListener = new Observer<WaitTimeIndex>() {
        @Override
        public void onChanged(WaitTimeIndex waitTimesEvent) {
            // The latest value is cached so refreshMarkerData can send it together with the cached
            // schedules.
            DetailMapFragment.this.waitTimesEvent = waitTimesEvent;
            refreshMarkerData();
        }
    };

    /**
     * Either cached value may still be null here; the map receives both together, while the
     * adapter receives only the wait times.
     */
    private void refreshMarkerData() {
        if(mapProvider instanceof MapCallbacks) {
            ((MapCallbacks)mapProvider).showLocation(waitTimesEvent, schedulesEvent);
        }
        infoWindowAdapter.setWaitTimesEvent(waitTimesEvent);
    }

    /**
     * Returns null with no window when there is no activity or marker, or when the adapter has no
     * facilities (recorded as a handled exception). It also returns null when the marker holds
     * several facilities and shows a finder dialog instead, with no ancestors and a default
     * filter. Otherwise it binds the adapter's single facility and shows it on the marker.
     */
    private View buildInfoWindow(Controllable marker) {
        if (getActivity() == null || marker == null) {
            return null;
        }

        if (infoWindowAdapter.getFacilities() == null) {
            crashHelper.recordHandledException(new NullPointerException("getFacilities() is null, class " + getClass().getName()));
            return null;
        }

        // More than one facility at this marker
        if (infoWindowAdapter != null && infoWindowAdapter.getFacilities().size() > 1) {
            showFinderInfoWindow(new IxriMexDialogData(infoWindowAdapter.getFacilities(), waitTimesEvent, schedulesEvent,
                    ImmutableListMultimap.of(), new FacilityFilter.FacilityFilterBuilder().build()), false);
            return null;
        }

        // individual list info windows
        if (infoWindowAdapter != null) {
            if (infoWindowViewHolder == null) {
                // Parented to the map provider's container and created with view type 0.
                infoWindowViewHolder = infoWindowAdapter.createViewHolder(mapProvider.getContainer(), 0);
            }
            // Only non-null values are pushed, so an earlier value in the adapter is not cleared
            // by a missing one.
            if (waitTimesEvent != null) {
                infoWindowAdapter.setWaitTimesEvent(waitTimesEvent);
            }
            if (schedulesEvent != null) {
                infoWindowAdapter.setSchedulesEvent(schedulesEvent);
            }
            // Position 0 is the only facility, since the several-facility case returned above.
            infoWindowAdapter.bindViewHolder(infoWindowViewHolder, 0);
        }
        mapProvider.showInfoWindow(marker, infoWindowViewHolder.itemView);

        return infoWindowViewHolder.itemView;
    }

    private void setUpMap() {
        // Built here rather than at injection time because it needs the context, the injected
        // rules and shouldDisplayCTAs.
        infoWindowAdapter = new FacilityMapAdapter(
                getContext(),
                facilityLocationRule,
                facilityStatusRule,
                facilityConfig,
                shouldDisplayCTAs,
                liveConfigurations,
                glueTextUtil);

        mapProvider.setInfoWindowAdapter(new MapCallbacks.MarkerViewProvider() {
            @Override
            public View createMarkerView(Controllable marker) {
                // Recorded before building, so back handling still sees this marker when
                // buildInfoWindow returns null.
                lastSelectedMarker = marker;
                return buildInfoWindow(marker);
            }
        });
        if (mapProvider instanceof MapCallbacks) {
            ((MapCallbacks) mapProvider).onMarkerSelected(selection -> onMarkersReady(selection));
        }

        // A tap on the map ignores the tapped point and just empties the adapter.
        mapProvider.setMapCallbacks(latLng -> clearFacilities(latLng));
    }

    public static DetailMapFragment newInstance(final FacilityItem facility, final boolean showHeader, final String name) {
        // CTAs are off unless the caller asks for them.
        return newInstance(facility, showHeader, name, false);
    }

    public static DetailMapFragment newInstance(final FacilityItem facility, final boolean showHeader, final String name, final boolean shouldDisplayCTAs) {
        final DetailMapFragment fragment = new DetailMapFragment();
        final Bundle args = new Bundle();
        args.putBoolean("show_header_param", showHeader);
        // Storing a single facility under this key also makes onMarkersReady use the
        // ancestor-aware path.
        args.putSerializable("facilities", facility);
        args.putString("facilityName", name);
        args.putBoolean("shouldDisplayCTAs", shouldDisplayCTAs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MapLocationChangeListener createMapLocationChangeListener(final MapConfiguration mapConfiguration, final MapView mapView) {
        return new MapLocationChangeListener(mapConfiguration, mapView) {
            @Override
            protected void setMapLocationEnabled(boolean enabled) {
                // Keeps the locate-me button in step with every change to location tracking.
                super.setMapLocationEnabled(enabled);
                updateLocateMeButton(enabled);
            }
        };
    }

    @Override
    protected int layoutId() {
            return mapProvider.getLayoutResId();
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press only while the last selected marker reports itself active;
        // start() is then called on it instead of leaving the screen.
        if (lastSelectedMarker != null && lastSelectedMarker.isActive()) {
            lastSelectedMarker.start();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so other fragments of the same activity that ask for this class
        // get the same instance.
        detailMapViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(FacilityDetailViewModel.class);

        if (getArguments() == null) {
            throw new IllegalStateException("detail map called with no args");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The base class inflates the layout named by layoutId, which the map provider supplies.
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);

        nameTextView = rootView.findViewById(ViewIds.finder_detail_name);

        if (getArguments() != null) {
            showHeader = getArguments().getBoolean("show_header_param");
            nameTextView.setVisibility(showHeader ? View.VISIBLE : View.GONE);

            facilityName = getArguments().getString("facilityName");
            shouldDisplayCTAs = getArguments().getBoolean("shouldDisplayCTAs", false);

            // Runs before both branches below, because showFacilityList uses the adapter at once.
            setUpMap();

            // Without a single facility, a facility list is required; that path draws immediately
            // and never touches the view model.
            if(!getArguments().containsKey("facilities")){
                if(getArguments().containsKey("finder_item_list")){
                    showFacilityList((List<FacilityItem>)getArguments().getSerializable("finder_item_list"));
                    return rootView;
                }else{
                    throw new IllegalStateException("Detail map with no facility");
                }
            }else {
                FacilityItem facilityItem = (FacilityItem) getArguments().getSerializable("facilities");

                if (facilityItem != null) {
                    // Nothing is drawn yet on this path; the map fills in when the detail result
                    // observed in onViewCreated delivers a model.
                    detailMapViewModel.setFacility(facilityItem);
                }
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        waitTimesListener = null;
        schedulesEvent = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the locate-me button until the map is ready, otherwise shows it as enabled.
        if (!mapProvider.isReady()) {
            getLocateMeButton().setVisibility(View.GONE);
        } else {
            updateLocateMeButton(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View title = view.findViewById(ViewIds.detail_title_wrapper);
        if (title != null)
            title.setVisibility(View.VISIBLE);

        // All three observers are tied to the view lifecycle, so no callbacks arrive after the
        // view is destroyed.
        manage(detailMapViewModel.getDetailMapResult())
            .observe(getViewLifecycleOwner(), this::onFacilityDetailLoaded);

        manage(detailMapViewModel.getWaitTimes())
            .observe(getViewLifecycleOwner(), waitTimesListener);

        manage(detailMapViewModel.getTodaySchedules())
                .observe(getViewLifecycleOwner(), this::onSchedulesChanged);
    }

    /**
     * Called after each non-null detail result has been drawn.
     */
    protected void onDetailLoaded() {
        //To be used in subclasses
    }

    private void showFacilityDetail(MelneTixModel melneTix, View rootView) {
        // With no related facilities, the detail's own item is the only marker; otherwise the
        // related list is used and the item itself is not added.
        List<FacilityItem> items = melneTix.getRelatedFacilities().isEmpty() ?
                Lists.newArrayList(new FacilityItem[]{melneTix.getFinderItem()}) :
                melneTix.getRelatedFacilities();

        groupedFacilities = Multimaps.index(items, finder -> new GeoPoint(finder.getLatitude(), finder.getLongitude()));
        // Markers, adapter and header are updated only while a view exists, but the camera is
        // fitted in both cases.
        if (rootView != null) {
            if (mapProvider instanceof MapCallbacks) {
                ((MapCallbacks) mapProvider).setMarkers(groupedFacilities);
            }
            infoWindowAdapter.setFacilities(items);

            refreshMarkerData();
            if (showHeader) {
                // The name passed in the arguments wins; an empty or missing one falls back to the
                // item's own name.
                nameTextView.setText(!TextUtils.isEmpty(facilityName) ? facilityName : melneTix.getFinderItem().getName());
            }
        }

        fitMapToFacilities();
    }

    /**
     * Same drawing as showFacilityDetail, but with no view check and no header update.
     */
    private void showFacilityList(List<FacilityItem> items) {
        groupedFacilities = Multimaps.index(items, finder -> new GeoPoint(finder.getLatitude(), finder.getLongitude()));
        if(mapProvider instanceof MapCallbacks) {
            ((MapCallbacks) mapProvider).setMarkers(groupedFacilities);
        }
        infoWindowAdapter.setFacilities(items);
        refreshMarkerData();

        fitMapToFacilities();
    }

    private void onFacilityDetailLoaded(DetailMapResult result) {
        // Ancestors are taken even from a result without a model, while drawing and the subclass
        // hook need the model.
        ancestorsOfPOIs = result.getPoiAncestors();
        final MelneTixModel detailData = result.getMelneTixModel();
        final View view = getView();
        if (detailData != null) {
            showFacilityDetail(detailData, view);
            onDetailLoaded();
        }
    }

    private void onSchedulesChanged(ScheduleIndex eventHours) {
        // Cached like the wait times so that both always reach the map together.
        this.schedulesEvent = eventHours;
        refreshMarkerData();
    }

    /**
     * In single-facility mode, selected points of interest are paired with the loaded ancestor
     * map; other types are paired with a map holding only the facility under its own id. In list
     * mode, the selection is set without ancestors.
     */
    private void onMarkersReady(Selection2 selection2) {
        if ((getArguments() != null && getArguments().containsKey("facilities"))) {
            FacilityItem itemFacility = (FacilityItem) getArguments().getSerializable("facilities");
            ImmutableListMultimap<String, FacilityItem> facilities = ImmutableListMultimap.of(itemFacility.getId(), itemFacility);
            // Points of interest are shown together with their ancestors
            if (itemFacility.getType() == Facility.FacilityDataType.POINT_OF_INTEREST) {
                infoWindowAdapter.setFacilitiesWithAncestors(selection2.getItems2(), ancestorsOfPOIs);
            } else {
                infoWindowAdapter.setFacilitiesWithAncestors(selection2.getItems2(), facilities);
            }
        } else {
            infoWindowAdapter.setFacilities(selection2.getItems2());
        }
    }

    private void clearFacilities(GeoPoint latLng) {
        // Null, not an empty list, so buildInfoWindow records a handled exception if a window is
        // requested before the next selection.
        infoWindowAdapter.setFacilities(null);
    }

    /**
     * Does nothing before any facilities are grouped or when the group is empty. It counts values,
     * not distinct points, so two items at one point take the bounds branch with a rectangle of
     * zero size. Exactly one item moves the camera to it using the bottom padding.
     */
    public void fitMapToFacilities() {
        ImmutableCollection<FacilityItem> markers = groupedFacilities != null ? groupedFacilities.values() : null;

        if (markers == null) {
            return;
        }

        if (!markers.isEmpty()) {
            // A single marker gets centered on
            if (markers.size() == 1) {
                FacilityItem marker = markers.iterator().next();

                mapProvider.moveCamera(new GeoPoint(marker.getLatitude(), marker.getLongitude()), mapConfiguration.getPaddingBottom());
            } else {
                // Zoom on the bounding rectangle of all markers
                GeoBounds.Builder aBuilder = new GeoBounds.Builder();
                for (FacilityItem marker : markers) {
                    aBuilder.include(new GeoPoint(marker.getLatitude(), marker.getLongitude()));
                }
                GeoBounds bounds = aBuilder.build();
                // The bounds go to the provider together with a zoom dimension converted to whole
                // pixels.
                mapProvider.setMarkerIcon(bounds, (int) getResources().getDimension(DimensionResources.find_on_map_zoom));
            }
        }
    }
}
