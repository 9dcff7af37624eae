/*
 * Gives map screens a locate-me button whose visibility and colour follow the location permission
 * and whether the device is inside the configured geofence. Subclasses supply the MapController
 * through getInternalMapProvider. A click asks locationSettings to handle the request and, when
 * that returns false, tells the controller to enable location. Permission outcomes arrive through
 * the launcher from locationCallback and go to onPermissionsResult, and the granted, denied and
 * deniedPermanently callbacks here react to them. Fields are filled in lifecycle order before
 * onResume reads them: the launchers and mapConfiguration in onCreate, the button and rationale
 * dialogs in onViewCreated.
 */
package app.infowindow;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.dashboard.res.ColorResources;
import app.dashboard.res.ComponentFactory;
import app.dashboard.res.ViewIds;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.facility.map2.FacilityConfig;

import app.permissions.PermissionLauncherHelper;

import app.permissions2.LocationPermissionHelper;
import app.permissions2.LocationPermissionPrompt;
import app.permissions2.PermissionDialogs;
import app.permissions2.PermissionRequestsKt;
import app.permissions2.PermissionsListener;
import app.permissions2.ResolutionLauncherTarget;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;

import map.view.MapController;

import permission.LocationPermissionTarget;
import permission.Permission;
import permission.PermissionsKt;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Base fragment that handles the locate-me button and the location
 * permission and location service prompts.
 */
public abstract class BaseLocationFragment extends BaseFragment
        implements ResolutionLauncherTarget, LocationPermissionTarget, PermissionsListener {
    @Inject
    FacilityConfig facilityConfig;

    @Inject
    public LocationPermissionHelper permissionsUtil;

    @Inject
    LocationMonitor locationMonitor;

    @Inject
    @Named("locationSettingsDefault")
    LocationPermissionPrompt locationSettings;

    @Inject
    @Named("launcherRegistration")
    protected PermissionLauncherHelper launcherRegistration;

    /**
     * Read from the application's facility UI component in onCreate; updateLocateMeButton needs
     * its geofence.
     */
    private MapConfiguration mapConfiguration;
    private TextView locateMeButton;
    /**
     * Rationale dialog content handed to the shared handler with each permission result; stays
     * null until onViewCreated sets it.
     */
    private PermissionDialogs permissionsDialogInfo = null;

    /**
     * Cached launchers: each accessor registers its launcher at most once and then keeps returning
     * that same instance.
     */
    private ActivityResultLauncher<String[]> _locationPermissionLauncher;
    private ActivityResultLauncher<IntentSenderRequest> _locationServiceLauncher;

    private void handleLocationGranted() {
        permissionsUtil.markLocationAvailable();
        updateLocateMeButton(false);
    };

    /**
     * Splits the result map into the permission names and grant results the shared handler
     * expects, and passes along the rationale dialogs and analyticsHelper.
     */
    private Boolean onPermissionsResult(Map<String, Boolean> result) {
        PermissionRequestsKt.onPermissionsResult(this,
                PermissionRequestsKt.getPermissionNames(result),
                PermissionRequestsKt.getGrantResults(result),
                permissionsDialogInfo, analyticsHelper, this);
        return false;
    }

    private void onLocateMeClicked(View view) {
        if (isLocationServiceDisabled()) {
            getInternalMapProvider().enableLocation();
        }
    }

    /**
     * A false answer from locationSettings.request is treated as the service being off, and only
     * in that case does a click call enableLocation.
     */
    private boolean isLocationServiceDisabled() {
        return !locationSettings.request(this);
    }

    @Override
    public Context getHostContext() {
        return requireContext();
    }

    @Override
    public ActivityResultLauncher<String[]> locationCallback() {
        // Registers on the activity's ActivityResultRegistry on the first call only, so calling
        // this repeatedly cannot create duplicate registrations.
        return _locationPermissionLauncher != null ? _locationPermissionLauncher :
                (_locationPermissionLauncher = launcherRegistration.registerLocationPermission(this, this,
                        requireActivity().getActivityResultRegistry(), result->onPermissionsResult(result)));
    }

    @Override
    public ActivityResultLauncher<IntentSenderRequest> getResolutionLauncher() {
        // Same lazy pattern as locationCallback, but null is passed in place of a result callback.
        return
                _locationServiceLauncher != null ? _locationServiceLauncher :
                        (_locationServiceLauncher = launcherRegistration.registerLocationService(this,
                                this, requireActivity().getActivityResultRegistry(), null));
    }

    protected TextView getLocateMeButton() {
        return locateMeButton;
    }

    protected abstract MapController getInternalMapProvider();

    /**
     * Only a true argument re-evaluates the button; with false the method returns without touching
     * the view. Trace: permission granted and device outside the geofence gives GONE. Permission
     * missing gives a visible grey button wherever the device is. Granted and inside gives a
     * visible disney_blue button.
     */
    protected void updateLocateMeButton(boolean checkPermissions) {
        if(checkPermissions){
            boolean isGranted = PermissionsKt.isGranted(requireContext(), Permission.LOCATION);
            boolean isLocationAvailable = locationMonitor.isWithinBounds(
                    mapConfiguration.getGeofence());
            if (isGranted && !isLocationAvailable) {
                locateMeButton.setVisibility(View.GONE);
            } else {
                int textColor = !isGranted ? ColorResources.grey : ColorResources.disney_blue;
                locateMeButton.setVisibility(View.VISIBLE);
                FragmentActivity activity = requireActivity();
                locateMeButton.setTextColor(ContextCompat.getColor(activity, textColor));
            }
        }
    }

    @Override
    public void denied(Permission permission) {
        updateLocateMeButton(false);
    }

    @Override
    public void deniedPermanently(Permission permission) {
        updateLocateMeButton(false);
    }

    @Override
    public void granted(Permission permission) {
        handleLocationGranted();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentFactory componentFactory = (ComponentFactory) requireActivity().getApplication();
        mapConfiguration = componentFactory.getFacilityUiComponent().getMapConfiguration();
        // Both launchers are registered here, before the view exists, so they are ready before any
        // click or permission flow needs them.
        getResolutionLauncher();
        locationCallback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume because the permission or the device position may have
        // changed while the screen was in the background.
        updateLocateMeButton(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view passed in must contain imv_locate_me; otherwise the next line fails on a null
        // button.
        locateMeButton = view.findViewById(ViewIds.imv_locate_me);
        locateMeButton.setOnClickListener(this::onLocateMeClicked);
        permissionsDialogInfo = facilityConfig.getLocationPermissionRationale(requireActivity());
    }
}
