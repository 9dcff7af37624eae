/*
 * Hosts a map inside a fragment by stacking a layout supplied by the BaseMapProvider under a
 * locate-me button layout, and forwards each lifecycle callback to that shared provider. onCreate
 * takes the map configuration and the provider from the application's component, so both exist
 * before the view is built. A subclass supplies the location listener, which onViewCreated wires
 * in. The locate-me button checks the location permission using request code 2000, and the
 * permission callbacks and onResume all go through locateMeButtonDisplay. Stacked finder items are
 * shown in one dialog registered under the tag "dialog".
 */
package com.evtetec.wdpro.facilityui.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.monitor.GeoCoderTask;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.commons.permissions.Permissions;
import com.evtetec.wdpro.commons.permissions.PermissionsHelper;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.maps.provider.BaseMapProvider;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.findermap.IxriMexDialogData;
import com.evtetec.wdpro.support.permissions.PermissionsDialogs;
import com.evtetec.wdpro.support.permissions.PermissionsListener;
import com.evtetec.wdpro.support.permissions.PermissionsManagerKt;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public abstract class DisneyMapFragment extends BaseFragment implements PermissionsListener {

  /**
   * Written by the component in onCreate, and read only when GeoCoderTask is started after the
   * location permission is granted.
   */
  @Inject
  Context context;

  @Inject
  FacilityConfig facilityConfig;

  /**
   * Supplies the last known location that locateMeButtonDisplay tests against the destination
   * property bounds, and is also handed to GeoCoderTask on grant.
   */
  @Inject
  LocationMonitor locationMonitor;

  /**
   * Holds the most recently shown dialog; a new one replaces it only when showIxriMexDialog
   * actually shows a dialog.
   */
  public FinderInfoWindowDialogFragment finderInfoWindowDialogFragment;

  /**
   * Null until onCreate runs, and while it is null no permission result is forwarded to
   * PermissionsManagerKt.
   */
  private PermissionsDialogs permissionsDialogInfo = null;
  private TextView locateMeButton;

  protected MapConfiguration mapConfiguration;
  protected BaseMapProvider mapProvider;

  /**
   * Called from onViewCreated, after onCreate has set both arguments, so each new view registers a
   * freshly built listener with the provider.
   */
  protected abstract MapLocationChangeListener getMapLocationChangeListener(MapConfiguration mapConfiguration,
      BaseMapProvider mapProvider);

  private MapLocationChangeListener mapLocationChangeListener = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((FacilityUIComponentProvider) getActivity().getApplication()).getFacilityUiComponent().inject(this);

    FacilityUIComponent facilityUIComponent = ((FacilityUIComponentProvider) getActivity().getApplication())
        .getFacilityUiComponent();

    mapConfiguration = facilityUIComponent.getMapConfiguration();
    mapProvider = facilityUIComponent.getDisneyMapProvider();
    permissionsDialogInfo = facilityConfig.getPermissionsDialogs(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The map frame is inflated against root without attaching it, so it takes root's layout
    // params, and the provider receives its saved state before the frame is inserted at index 0,
    // where it draws beneath the locate-me controls.
    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.finder_locate_me, container, false);
    View mapFrame = inflater.inflate(layoutId(), root, false);

    mapProvider.onCreate(savedInstanceState, mapFrame);
    root.addView(mapFrame, 0);

    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The button stays null until this line runs, so locateMeButtonDisplay and getLocateMeButton
    // depend on the view having been created.
    locateMeButton = view.findViewById(R.id.imv_locate_me);
    // The map is centred only when the check returns true; request code 2000 is the code
    // onRequestPermissionsResult filters on.
    locateMeButton.setOnClickListener(buttonView -> {
      if (requestLocationPermission()) {
        mapProvider.centerOnUserLocation();
      }
    });

    mapLocationChangeListener = getMapLocationChangeListener(mapConfiguration, mapProvider);
    mapProvider.setLocationChangeListener(mapLocationChangeListener);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    mapProvider.onHiddenChanged(hidden);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The provider writes its state into outState before the superclass call.
    mapProvider.onSaveInstanceState(outState);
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
  public void onPause() {
    super.onPause();
    mapProvider.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    mapProvider.onResume();
    locateMeButtonDisplay(false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mapProvider.onDestroy();
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    mapProvider.onLowMemory();
  }

  @Override
  public void denied(Permissions permissions) {
    locateMeButtonDisplay(false);
  }

  @Override
  public void deniedPermanently(Permissions permissions) {
    locateMeButtonDisplay(false);
  }

  @Override
  public void granted(Permissions permissions) {
    GeoCoderTask.execute(context, locationMonitor);
    locateMeButtonDisplay(false);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only results for code 2000, the code used by requestLocationPermission, are handled, and
    // only once the dialog info has been loaded; this fragment is passed both as the requester and
    // as the PermissionsListener for denied and granted.
    if (requestCode == 2000 && permissionsDialogInfo != null) {
      PermissionsManagerKt.onRequestPermissionsResult(this, permissions, grantResults, permissionsDialogInfo,
          analyticsHelper, this);
    }
  }

  /**
   * Defaults to the provider's map layout; because the method is protected and non-final,
   * subclasses may override it to change the layout used in onCreateView.
   */
  protected int layoutId() {
    return mapProvider.mapLayoutResourceId();
  }

  /**
   * Shows or hides the locate me button; it is greyed out when the location permission is denied.
   */
  protected void locateMeButtonDisplay(boolean cameraMoved) {
    // Worked cases: if the permission is denied, the button is visible and grey whatever the
    // location; if it is allowed and the last known location is inside the destination property
    // bounds, the button is visible in the non-grey colour; if it is allowed and the location is
    // outside, the button is set to GONE and its colour is left alone. The colour lookup needs an
    // attached activity, since requireNonNull throws otherwise.
    if (cameraMoved) {
      boolean isGrey = false;
      int colorId;
      boolean isLocationPermissionDenied = PermissionsHelper.isPermissionDeniedPermanently(this,
          Permissions.LOCATION) || PermissionsHelper.isPermissionDenied(this, Permissions.LOCATION);

      boolean isLastKnownLocationInBounds = locationMonitor
          .isLastKnownLocationInBounds(mapConfiguration.getDestinationPropertyBounds());

      if (isLocationPermissionDenied || isLastKnownLocationInBounds) {
        if (isLocationPermissionDenied) {
          isGrey = true;
        }
      } else {
        locateMeButton.setVisibility(View.GONE);
        return;
      }
      colorId = isGrey ? R.color.grey : R.color.disney_blue;
      locateMeButton.setVisibility(View.VISIBLE);
      locateMeButton.setTextColor(ContextCompat.getColor(Objects.requireNonNull(this.getActivity()), colorId));
    }
  }

  private boolean requestLocationPermission() {
    return PermissionsManagerKt.checkOrRequestPermission(this, 2000,
        this, Permissions.LOCATION);
  }

  protected TextView getLocateMeButton() {
    return locateMeButton;
  }

  /** Displays the given bounds on the map. */
  public void displayBounds(LatitudeLongitudeBounds latitudeLongitudeBounds) {
    mapProvider.displayBounds(latitudeLongitudeBounds);
  }

  /** Displays a dialog listing the stacked finder items. */
  public void showIxriMexDialog(IxriMexDialogData dialogData, boolean canNavigateDetail) {
    final List<FinderItem> nearbyFacilities = dialogData.getNearbyFacilities();
    final WaitTimesEvent waitTimesEvent = dialogData.getWaitTimesEvent();
    final SchedulesEvent schedulesEvent = dialogData.getSchedulesEvent();
    final ImmutableMap<String, FinderItem> ancestors = dialogData.getAncestors();
    final FacilityFilter facilityFilter = dialogData.getFilter();
    // No dialog is shown if the fragment is detached or hidden, or if a fragment tagged "dialog"
    // is already in the manager, which keeps a single dialog at a time.
    if (isAdded() && isVisible() && getFragmentManager().findFragmentByTag("dialog") == null) {
      // The dialog receives an immutable copy of the nearby items, so later changes to the data's
      // list do not reach it.
      finderInfoWindowDialogFragment = FinderInfoWindowDialogFragment.newInstance(ImmutableList.copyOf(nearbyFacilities),
          waitTimesEvent, schedulesEvent, ancestors, facilityFilter, canNavigateDetail);
      finderInfoWindowDialogFragment.show(getFragmentManager(), "dialog");
    }
  }

  @Override
  public String getAnalyticsPageName() {
    return "ignore";
  }
}
