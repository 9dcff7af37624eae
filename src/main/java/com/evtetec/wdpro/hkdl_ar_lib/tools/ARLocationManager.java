/*
 * A shared location tracker: it asks the fused location provider for fixes, keeps the newest in
 * the static currentLocation, and compares that fix with geofence centres and radii to tell a
 * listener when the device enters or leaves a fence. Setup must run in order:
 * createLocationRequest, buildLocationSettingsRequest, createLocationCallback, then
 * startLocationUpdates; stopLocationUpdates removes the same callback object.
 * calculateAreaAndUpdateTriggerList does nothing by itself and has to be called again each time a
 * new enter/exit check is wanted.
 */
package com.evtetec.wdpro.hkdl_ar_lib.tools;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.evtetec.wdpro.hkdl_ar_lib.data.ARAssetsManager;
import com.evtetec.wdpro.hkdl_ar_lib.geofencing.GeofenceListener;
import com.evtetec.wdpro.hkdl_ar_lib.geofencing.GeofenceManager;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

public class ARLocationManager {
    private static final String TAG = "ARLocationManager";
    /**
     * Built once; later getInstance calls keep the same clients but still replace both static
     * context fields.
     */
    private static ARLocationManager instance;

    private static Context mContext;
    /**
     * Holds the last context passed in, weakly; start and stop cast it to Activity, so the latest
     * caller must be an Activity.
     */
    private static WeakReference<Context> mContextRef;

    // Location Services
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private ARAssetsManager mAssetsManager;
    private GeofenceManager mGeoManager;
    private GeofenceListener mGeofenceListener;

    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;

    /**
     * Null until a fix arrives or isLocationServiceEnabled seeds it from a last-known fix; every
     * distance check treats null as outside.
     */
    public static Location currentLocation;

    /**
     * Updates are asked for every 10,000 ms and accepted as often as every 5,000 ms.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    /**
     * The application context and a weak reference to cxt are stored on every call, even when the
     * instance already exists.
     */
    public static ARLocationManager getInstance(Context cxt) {
        ARUtility.logDebugMessage(TAG + "getInstance()");
        mContext = cxt.getApplicationContext();
        mContextRef = new WeakReference<>(cxt);
        if (instance == null) {
            instance = new ARLocationManager(cxt);
        }

        return instance;
    }

    public ARLocationManager(Context cxt) {
        mContext = cxt.getApplicationContext();
        mContextRef = new WeakReference<>(cxt);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
        mSettingsClient = LocationServices.getSettingsClient(mContext);

        mAssetsManager = ARAssetsManager.getInstance(cxt);
        mGeoManager = GeofenceManager.getInstance(cxt);

        ARUtility.logDebugMessage(TAG + "Constructor()");
    }

    /**
     * Only one listener is kept; attaching replaces the previous one.
     */
    public void attachGeofenceListener(GeofenceListener geofenceListener) {
        mGeofenceListener = geofenceListener;
    }

    /**
     * Reads mLocationRequest, so createLocationRequest must have run first or a null request is
     * added; setAlwaysShow asks for the settings prompt to be shown when settings need changing.
     */
    public void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder =
                new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Emits only on transitions: for the activating ID equal to the asset map's geo ID, being
     * inside while not yet in the trigger list adds it with event 1, and being outside while
     * listed removes it with event 2. Repeated calls in the same state do nothing, IDs with no
     * stored location or radius are skipped, and a null currentLocation counts as outside, so a
     * listed fence then gets an exit event.
     */
    public void calculateAreaAndUpdateTriggerList() {
        Map<String, Integer> geofenceRadius = mGeoManager.getGeofenceRadius();
        Map<String, Location> geofenceLocation = mGeoManager.getGeofenceLocation();
        ArrayList<String> activatingGeoList = mGeoManager.getActivatingGeoList();
        ArrayList<String> triggerArray = mGeoManager.getGeofenceTriggeringList();

        for (int i = 0; i < activatingGeoList.size(); i++) {
            if (geofenceLocation.get(activatingGeoList.get(i)) != null &&
                    geofenceRadius.get(activatingGeoList.get(i)) != null) {
                if (ARUtility.isStringsEqual(activatingGeoList.get(i), mAssetsManager.getAssetMap_Obj().getDisneyLandGeoID())) {
                    if (calculateIsinArea(geofenceLocation.get(activatingGeoList.get(i)), geofenceRadius.get(activatingGeoList.get(i)))) {
                        if (!triggerArray.contains(activatingGeoList.get(i))) {
                            // 1: user entered the geofence
                            mGeoManager.modifyGeofenceTriggeringList(1, activatingGeoList.get(i));

                            if (mGeofenceListener != null) {
                                mGeofenceListener.onLocationEventCallback(1, activatingGeoList.get(i));
                            }
                        }
                    } else {
                        if (triggerArray.contains(activatingGeoList.get(i))) {
                            // 2: user left the geofence
                            mGeoManager.modifyGeofenceTriggeringList(2, activatingGeoList.get(i));

                            if (mGeofenceListener != null) {
                                mGeofenceListener.onLocationEventCallback(2, activatingGeoList.get(i));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses distance in metres and a strict comparison, e.g. 150 m with radius 200 is inside, while
     * exactly 200 m is outside; a null location on either side returns false.
     */
    public boolean calculateIsinArea(Location location, int radius) {
        if (currentLocation != null && location != null) {
            return Math.abs(location.distanceTo(currentLocation)) < radius;
        } else {
            return false;
        }
    }

    /**
     * Same test as calculateIsinArea, using the park location and radius from the assets manager.
     */
    public boolean calculateIsinHKDL() {
        Location disneylandLoc = mAssetsManager.getDisneyLandGeoLocation();
        if (currentLocation != null && disneylandLoc != null) {
            return Math.abs(disneylandLoc.distanceTo(currentLocation)) < mAssetsManager.getDisneyLandGeoRad();
        } else {
            return false;
        }
    }

    public void createLocationCallback() {
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                ARUtility.logDebugMessage(TAG + "Current Location : " + locationResult.getLastLocation());
                // Keeps only the newest fix of each batch and overwrites the shared static.
                currentLocation = locationResult.getLastLocation();
            }
        };
    }

    public void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void detachGeofenceListener() {
        mGeofenceListener = null;
    }

    public LocationSettingsRequest getLocationSettingRequest() {
        return mLocationSettingsRequest;
    }

    /**
     * Returns true only when both GPS and network providers are on, e.g. GPS on and network off
     * gives false. As a side effect it fills a null currentLocation from the GPS last-known fix,
     * then from the network one; a SecurityException from missing permission is swallowed, leaving
     * the provider flag false.
     */
    public boolean isLocationServiceEnabled() {
        final LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (currentLocation == null) {
                currentLocation = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
        } catch (Exception ex) {
        }

        try {
            network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (currentLocation == null) {
                currentLocation = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (Exception ex) {
        }

        return gps_enabled && network_enabled;
    }

    /**
     * Needs createLocationRequest, buildLocationSettingsRequest and createLocationCallback to have
     * run first, and the context last passed in must be an Activity. The listeners are scoped to that activity, and
     * updates arrive on the calling thread's looper.
     */
    public void startLocationUpdates() {
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener((Activity) mContextRef.get(), new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        ARUtility.logDebugMessage(TAG + "All location settings are satisfied.");

                        // Looper.myLooper() is read when onSuccess runs, and task listeners added
                        // without an executor are called on the main thread.
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                                mLocationCallback, Looper.myLooper());
                    }
                })
                .addOnFailureListener((Activity) mContextRef.get(), new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        int statusCode = ((ApiException) e)
                                .getStatusCode();
                        ARUtility.logDebugMessage(TAG + "Can't update location : " + statusCode);
                    }
                });
    }

    /**
     * Removal works by the callback reference, so calling createLocationCallback between start and
     * stop would leave the old callback registered.
     */
    public void stopLocationUpdates() {
        ARUtility.logDebugMessage(TAG + "StopLocationUpdates.");
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener((Activity) mContextRef.get(), new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
    }
}
