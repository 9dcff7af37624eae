/*
 * Turns BaseLocationFragment into a host for a map. onCreateView takes a MapController from the
 * injected MapProvider delegate, inflates the map layout inside the locate-me container and hands
 * the view to the controller. The lifecycle callbacks then forward start, stop, pause, resume, low
 * memory, state saving and destroy to that controller. The same controller is the base class's
 * internal map provider, so locate-me clicks reach it. onViewCreated plugs a location listener
 * made by the subclass into the controller. A ResultRegistryController created in onCreate
 * observes the fragment lifecycle.
 */
package app.infowindow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.support.dashboard.ActionHandler;

import app.dashboard.res.ComponentFactory;
import app.dashboard.res.LayoutIds;

import app.glue.GeoBounds;
import app.glue.PrefsStore;

import app.registry.ResultRegistryController;
import app.registry.ResultRegistryControllerFactory;

import finder.map.MapPinItemBubble;

import map.view.MapController;
import map.view.MapProvider;
import map.view.MapView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Base fragment for map screens. It hosts the map provider, forwards the
 * fragment lifecycle to it and shows the info window dialog for map items.
 */
public abstract class BaseMapFragment2 extends BaseLocationFragment
        implements MapHost {
    @Inject
    @Named("genericDisneyMapProviderDelegate")
    protected MapProvider mapProviderDelegate;
    /**
     * Null until onCreateView runs; the methods below that call into it assume the view has
     * already been created.
     */
    protected MapController mapProvider;
    protected InfoWindow2 mapInfoWindowDialogFragment;
    /**
     * Filled in onCreate by the same getMapConfiguration call the base class makes for its own
     * private field; subclasses read this copy.
     */
    protected MapConfiguration mapConfiguration;
    private MapLocationChangeListener mapLocationChangeListener = null;

    @Inject
    protected ResultRegistryControllerFactory mapPermissionLifecycleObserverFactory;

    /**
     * Created in onCreate from the activity's result registry and added as an observer of this
     * fragment's lifecycle.
     */
    private ResultRegistryController mapPermissionLifecycleObserver;

    /**
     * Creates the listener that reacts to location changes on the map.
     */
    protected abstract MapLocationChangeListener createMapLocationChangeListener(
            MapConfiguration mapConfiguration, MapView mapProvider);

    public void setMapBounds(GeoBounds bounds) {
        mapProvider.removeMarker(bounds);
    }

    /**
     * Shows the dialog only while the fragment is added and visible, and only if no fragment
     * tagged "dialog" is present, so repeated taps cannot stack info windows. The window last
     * shown is kept in mapInfoWindowDialogFragment.
     */
    protected void showMapInfoWindowDialog(List<MapPinItemBubble> poiStubs,
                                           boolean isLinkable, ActionHandler actionHandler) {
        if (isAdded() && isVisible()) {
            if (getFragmentManager().findFragmentByTag("dialog") == null) {
                mapInfoWindowDialogFragment = InfoWindow2.Companion.newInstance(
                        poiStubs, isLinkable, actionHandler);
                mapInfoWindowDialogFragment.show(getFragmentManager(), "dialog");
            }
        }
    }

    @Override
    public MapProvider getMapProviderDelegate() {
        return mapProviderDelegate;
    }

    @Override
    public String getAnalyticsPageName() {
        return "ignore";
    }

    /**
     * Reads mapProvider, so it may only be called after onCreateView has assigned it.
     */
    protected int layoutId() {
        return mapProvider.getLayoutResId();
    }

    @Override
    protected MapController getInternalMapProvider() {
        return mapProvider;
    }

    @Override
    public MapView getMapProvider() {
        return mapProvider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentFactory componentFactory = (ComponentFactory) requireActivity().getApplication();
        mapConfiguration = componentFactory.getFacilityUiComponent().getMapConfiguration();
        mapPermissionLifecycleObserver = mapPermissionLifecycleObserverFactory.createController(requireActivity().getActivityResultRegistry());
        getLifecycle().addObserver(mapPermissionLifecycleObserver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The controller must be set before the layoutId() call below, which asks it for the
        // layout resource.
        mapProvider = mapProviderDelegate.getMapController();
        ViewGroup locateMeContainer = (ViewGroup) inflater.inflate(LayoutIds.finder_locate_me, container, false);
        View mapView = inflater.inflate(layoutId(), locateMeContainer, false);
        mapProvider.onCreateView(savedInstanceState, mapView, this);
        // Index 0 makes the map the first child, so views already inflated from finder_locate_me
        // are drawn on top of it.
        locateMeContainer.addView(mapView, 0);
        return locateMeContainer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapProvider.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mapProvider.setZoomEnabled(hidden);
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
        mapProvider.clearMap();
        // Runs after super.onResume, so the locate-me button has already been re-evaluated when
        // the map is cleared and refreshed.
        refreshMapFragment(getParentFragmentManager(), this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The controller writes its state into outState before super saves the fragment's own
        // state.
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

    private boolean isMapPermissionNeverShown() {
        // -1 is the default returned when the key was never stored; only that value counts as
        // never shown, and any stored value, even 0, counts as shown.
        long lastMapPermissionShownAt = PrefsStore.getLong(requireContext(), "MAP_PERMISSION_LAST_SHOWN_AT", -1L);
        return lastMapPermissionShownAt == -1L;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here rather than in onCreate because it needs the controller that onCreateView
        // assigned.
        mapLocationChangeListener = createMapLocationChangeListener(
                mapConfiguration, mapProvider);
        mapProvider.setLocationListener(mapLocationChangeListener);
        // The observer is released only when the preference shows the map permission has never
        // been displayed.
        if (isMapPermissionNeverShown()) {
            mapPermissionLifecycleObserver.release();
        }
    }
}
