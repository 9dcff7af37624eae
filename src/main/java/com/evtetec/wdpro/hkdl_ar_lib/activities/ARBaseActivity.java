/*
 * Base screen for the AR library. onCreate takes its injected network manager, environment and
 * helpers from the application's ARComponent, then binds the manager singletons and publishes the
 * asset map and learn-more URLs in static fields. It also connects a GoogleApiClient for location
 * services and prepares the location manager's callback and requests. Subclasses start and stop
 * location updates through protected helpers, and onDestroy stops updates and disconnects the
 * client. Permission results are routed back to this activity's PermissionListener callbacks, and
 * onResumePermissionChecking tells a subclass whether location, camera and storage are all
 * granted.
 */
package com.evtetec.wdpro.hkdl_ar_lib.activities;

import android.os.Bundle;

import com.evtetec.wdpro.hkdl_ar_lib.ARComponentProvider;
import com.evtetec.wdpro.hkdl_ar_lib.R;
import com.evtetec.wdpro.hkdl_ar_lib.data.ARAssetsManager;
import com.evtetec.wdpro.hkdl_ar_lib.environment.AREnvironment;
import com.evtetec.wdpro.hkdl_ar_lib.geofencing.GeofenceManager;
import com.evtetec.wdpro.hkdl_ar_lib.http.ARNetworkManager;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARAnalyticsManager;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARLocationManager;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARPermissionManager;
import com.evtetec.wdpro.hkdl_ar_lib.tools.ARUtility;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import shared.core.common.activities.BasePermissionActivity;
import com.evtetec.wdpro.commons.permissions.Permissions;
import shared.core.common.util.permissions.PermissionListener;
import shared.core.common.util.permissions.PermissionResultDispatcher;
import shared.core.common.util.permissions.PermissionResultHandler;

import javax.inject.Inject;

public class ARBaseActivity extends BasePermissionActivity implements PermissionListener {
    /**
     * The manager fields are set by initInstance from per-context getInstance calls and stay null
     * until onCreate reaches that step.
     */
    protected ARLocationManager mLocationManager;

    protected GeofenceManager mGeoManager;

    protected ARAssetsManager mAssetsManager;

    protected ARUtility mUtility;

    protected ARAnalyticsManager mAnalyticsManager;

    /**
     * Built and connected in onCreate; onDestroy disconnects it only if it is still connected.
     */
    GoogleApiClient googleApiClient;

    FusedLocationProviderClient client;

    /**
     * Static, so every instance shares it, and each onCreate overwrites the value an earlier
     * instance set.
     */
    public static String assetMapUrl;

    public static String learnMoreUrl;

    /**
     * Filled during onCreate's injection step and null before it.
     */
    @Inject
    protected ARNetworkManager arNetworkManager;

    @Inject
    protected AREnvironment arEnvironment;

    private static final String TAG = ARBaseActivity.class.getSimpleName();

    @Inject
    CrashHelper crashHelper;

    @Inject
    AnalyticsHelper analyticsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After super.onCreate, the application is cast to ARComponentProvider, so an Application
        // that does not implement it throws ClassCastException here.
        super.onCreate(savedInstanceState);
        ((ARComponentProvider)getApplication())
                .getARComponent().injectForARBaseActivity(this);
        // This must follow injection: initInstance passes analyticsHelper and crashHelper to
        // ARAnalyticsManager.getInstance, and both are still null before it.
        initInstance();

        // The asset map URL is the environment's base URL plus the AR_AssetMapURLSuffix string;
        // for example, base "B/" and suffix "map" give "B/map".
        assetMapUrl = arEnvironment.getARAssetMapBaseUrl();
        assetMapUrl = assetMapUrl + this.getString(R.string.AR_AssetMapURLSuffix);

        learnMoreUrl = this.getString(R.string.AR_LearnMoreURL);
        String message = " [ENV] AssetMapURL:"+assetMapUrl + " | learnMoreUrl: " + learnMoreUrl;

        // Create a GoogleApiClient instance
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(LocationServices.API);
        googleApiClient = builder.build();
        googleApiClient.connect();
        client = LocationServices.getFusedLocationProviderClient(this);

        // These three steps need the mLocationManager that initInstance sets, so moving
        // initInstance after them would fail with a NullPointerException.
        mLocationManager.createLocationCallback();
        mLocationManager.createLocationRequest();
        mLocationManager.buildLocationSettingsRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Updates are stopped here whether or not startLocationUpdate was ever called, and the
        // disconnect is guarded so an unconnected client is left alone.
        stopLocationUpdate();
        if (googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    /**
     * Public and callable again; each call re-reads the getInstance results, and the analytics
     * call needs the injected helpers to be set already.
     */
    public void initInstance() {
        mAssetsManager = ARAssetsManager.getInstance(this);
        mGeoManager = GeofenceManager.getInstance(this);
        mLocationManager = ARLocationManager.getInstance(this);
        mAnalyticsManager = ARAnalyticsManager.getInstance(analyticsHelper, crashHelper, this);
        mUtility = ARUtility.getInstance();
    }

    /**
     * Thin wrappers for subclasses; this class never starts updates itself and only stops them in
     * onDestroy.
     */
    protected void startLocationUpdate() {
        mLocationManager.startLocationUpdates();
    }

    protected void stopLocationUpdate() {
        mLocationManager.stopLocationUpdates();
    }

    /**
     * Checks location, then camera, then storage, and returns true only when all three are
     * granted. At most one settings dialog is shown per call, and only for location or storage.
     */
    protected boolean onResumePermissionChecking() {
        Permissions permissionType = Permissions.LOCATION;
        boolean checkStatus = false;

        if (!ARPermissionManager.isPermissionGranted(ARBaseActivity.this, permissionType)) {
            ARPermissionManager.showGoToSettingsDialog(ARBaseActivity.this, permissionType);
        } else {
            // check camera and storage permis as well
            if (!ARPermissionManager.isPermissionGranted(ARBaseActivity.this, Permissions.CAMERA)) {
                // camera permission missing: no settings dialog is shown here
            } else if (!ARPermissionManager.isPermissionGranted(ARBaseActivity.this, Permissions.STORAGE)) {
                ARPermissionManager.showGoToSettingsDialog(ARBaseActivity.this, Permissions.STORAGE);
            } else {
                checkStatus = true;
            }
        }
        return checkStatus;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        String message = "Permission - onRequestResult for " + requestCode;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This activity, which is a PermissionListener, is passed along so the outcomes can reach
        // granted, denied and deniedPermanently below.
        PermissionResultDispatcher.handleRequestPermissionsResult(this, permissions, grantResults, new PermissionResultHandler() , analyticsHelper, this);

    }

    @Override
    public void granted(final Permissions permissionType) {
        String message = "Permission: " + permissionType + " granted";

    }

    @Override
    public void denied(final Permissions permissionType) {
        String message = "Permission: " + permissionType + " denied";

    }

    @Override
    public void deniedPermanently(final Permissions permissionType) {
        String message = "Permission: " + permissionType + " denied permanently";
        // Only LOCATION, STORAGE and CAMERA are saved through ARUtility.savePermissionFlag; any
        // other permission type leaves no record.
        if(permissionType.equals(Permissions.LOCATION))
            ARUtility.savePermissionFlag(ARBaseActivity.this, Permissions.LOCATION);
        else if(permissionType.equals(Permissions.STORAGE))
            ARUtility.savePermissionFlag(ARBaseActivity.this, Permissions.STORAGE);
        else if(permissionType.equals(Permissions.CAMERA))
            ARUtility.savePermissionFlag(ARBaseActivity.this, Permissions.CAMERA);
    }

    /**
     * These getters expose the injected helpers, which stay null until onCreate has injected them.
     */
    public CrashHelper getCrashHelper() {
        return crashHelper;
    }

    public AnalyticsHelper getAnalyticsHelper() {
        return analyticsHelper;
    }
}
