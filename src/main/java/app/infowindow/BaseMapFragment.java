/*
 * A base fragment that hosts a map and forwards fragment lifecycle events to a map controller. The
 * controller comes from an injected named delegate when the view is created. onCreate reads the
 * map configuration from the application component and registers a permission observer.
 * onViewCreated attaches a location listener that subclasses build. On resume the map is cleared
 * and MapHost may rebuild the fragment if provider and delegate disagree. Tapped map items open an
 * info-window dialog, and only one dialog is shown at a time.
 */
package app.infowindow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dashboard.res.ComponentFactory;
import app.dashboard.res.LayoutIds;
import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;
import app.facility.list.FacilityFilter;
import app.facility.list.FacilityItem;
import app.glue.GeoBounds;
import app.registry.ResultRegistryController;
import app.registry.ResultRegistryControllerFactory;
import map.view.MapController;
import map.view.MapProvider;
import map.view.MapView;
import ixrimex.IxriMexDialogData;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public abstract class BaseMapFragment extends BaseLocationFragment implements MapHost {

    @Inject
    @Named("legacyDisneyMapProviderDelegate")
    protected MapProvider mapProviderDelegate;
    @Inject
    protected ResultRegistryControllerFactory mapPermissionLifecycleObserverFactory;
    /**
     * Null until onCreateView takes it from the delegate. Lifecycle forwarding and layoutId rely
     * on it being set.
     */
    protected MapController mapProvider;
    protected FinderInfoWindowDialogFragment finderInfoWindowDialogFragment;
    /**
     * Created in onCreate from the activity's result registry and tied to this fragment's
     * lifecycle.
     */
    private ResultRegistryController mapPermissionLifecycleObserver;
    protected MapConfiguration mapConfiguration;
    private MapLocationChangeListener mapLocationChangeListener = null;
    @Override
    public MapView getMapProvider() {
        return mapProvider;
    }

    @Override
    protected MapController getInternalMapProvider() {
        return mapProvider;
    }

    /**
     * Removes the marker for the given bounds on the current controller.
     */
    public void addMapCallback(GeoBounds geoBounds) {
        mapProvider.removeMarker(geoBounds);
    }

    protected abstract MapLocationChangeListener createMapLocationChangeListener(
            MapConfiguration mapConfiguration,
            MapView mapView);

    /**
     * Copies the nearby facilities into an immutable list and passes the indexes, ancestors and
     * filter to the dialog.
     */
    protected void showFinderInfoWindow(IxriMexDialogData data, boolean emptyBusinessHours) {
        final List<FacilityItem> clickedFacilities = data.getNearbyFacilities();
        final WaitTimeIndex waitTimes = data.getWaitTimesEvent();
        final ScheduleIndex schedules = data.getSchedulesEvent();
        final ImmutableListMultimap<String, FacilityItem> facilityAncestors = data.getAncestors();
        final FacilityFilter currentFacetsFilter = data.getFilter();

        // The dialog opens only while this fragment is added and visible and no fragment tagged
        // "dialog" exists, so repeated taps do not stack dialogs.
        if (isAdded() && isVisible() && getFragmentManager().findFragmentByTag("dialog") == null) {

            finderInfoWindowDialogFragment = FinderInfoWindowDialogFragment
                    .newInstance(ImmutableList.copyOf(clickedFacilities), waitTimes, schedules, facilityAncestors, currentFacetsFilter, emptyBusinessHours);

            finderInfoWindowDialogFragment.show(getFragmentManager(), "dialog");
        }
    }

    @Override
    public MapProvider getMapProviderDelegate() {
        return mapProviderDelegate;
    }

    @Override
    public String getAnalyticsPageName() {
        // Pages from this fragment report the fixed name "ignore".
        return "ignore";
    }

    protected int layoutId() {
        // The map layout resource is supplied by the controller, so it cannot be read before
        // onCreateView assigns mapProvider.
        return mapProvider.getMapType();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object must implement ComponentFactory, or this cast throws
        // ClassCastException.
        mapConfiguration = ((ComponentFactory) requireActivity().getApplication()).getFacilityUiComponent().getMapConfiguration();
        mapPermissionLifecycleObserver = mapPermissionLifecycleObserverFactory
                .createController(requireActivity().getActivityResultRegistry());
        // Registered as an observer so the controller follows this fragment's lifecycle.
        getLifecycle().addObserver(mapPermissionLifecycleObserver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

            // Runs again each time the view is rebuilt, which lets a detach and re-attach pick up
            // the delegate's current controller.
            mapProvider = mapProviderDelegate.getMapController();
        ViewGroup rootView = (ViewGroup) inflater.inflate(LayoutIds.finder_locate_me, container, false);

        View mapView = inflater.inflate(layoutId(), rootView, false);

        // The controller sets up its map inside the inflated map view, with this fragment as host.
        mapProvider.onCreateView(savedInstanceState, mapView, this);

        // Index 0 puts the map under the layout's other children.
        rootView.addView(mapView, 0);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mapProvider.onDestroy();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden flag is passed on as it is.
        mapProvider.setZoomEnabled(hidden);
        if (!hidden) {
            // When the fragment becomes visible again, the permission observer is released.
            mapPermissionLifecycleObserver.release();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        mapProvider.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapProvider.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The map is cleared before refreshMapFragment, which may detach and re-attach this
        // fragment when provider and delegate disagree.
        mapProvider.clearMap();
        // The parent's manager is used because this fragment is the one detached and re-attached.
        refreshMapFragment(getParentFragmentManager(), this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // The map state is written before super saves the fragment's state.
        mapProvider.onSaveState(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapProvider.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapProvider.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs both mapConfiguration from onCreate and mapProvider from onCreateView, so it
        // cannot run any earlier.
        mapLocationChangeListener = createMapLocationChangeListener(mapConfiguration, mapProvider);
        mapProvider.setLocationListener(mapLocationChangeListener);
    }
}
