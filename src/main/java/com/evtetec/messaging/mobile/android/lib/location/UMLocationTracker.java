package com.evtetec.messaging.mobile.android.lib.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.evtetec.messaging.mobile.android.lib.config.ContextProvider;
import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.util.LocationErrorInjector;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

//Tracks the user location through GoogleApiClient and the fused location provider
class UMLocationTracker implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private GoogleApiClient mGoogleApiClient;
    protected FusedLocationProviderClient mFusedLocationClient;
    protected LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;

    /**
     * Null until a first location arrives; already fuzzed when fuzzing is enabled.
     */
    protected Location mCurrentLocation;
    /**
     * True while the callback is registered; prevents registering it twice and is cleared on stop
     * so the next connection registers again.
     */
    protected boolean mRequestingLocationUpdates;

    private ContextProvider contextProvider;
    private SettingsProvider settingsProvider;
    private LocationErrorInjector errorInjector;
    private List<Callback<Location>> callbacks;

    public UMLocationTracker(ContextProvider contextProvider, SettingsProvider settingsProvider, LocationErrorInjector errorInjector){
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.errorInjector = errorInjector;

        Context context = this.contextProvider.getApplicationContext();
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        createLocationRequest();

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Save current location whenever a location update result is received
                if (locationResult != null) {
                    // Takes the newest location in the result batch.
                    mCurrentLocation = getLocationObfuscatedIfNeeded(locationResult.getLastLocation());
                    UmLog.status("onLocationResult -> New Location: " + mCurrentLocation.toString());
                }
            }

            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
                if (locationAvailability.isLocationAvailable()) {
                    UmLog.status("onLocationAvailability->Location is available");
                } else {
                    UmLog.status("onLocationAvailability->Location is not available");
                }
            }
        };

        mRequestingLocationUpdates = false;
        this.callbacks = new ArrayList<>();
    }

    public synchronized Location getCurrentLocation(){
        return this.mCurrentLocation;
    }

    /**
     * Synchronized with getCurrentLocation and stopFetchingLocation so start and stop do not
     * interleave.
     */
    public synchronized void startFetchingLocation(){
        refreshLocationFetch();
    }

    private void refreshLocationFetch() {
        if(this.settingsProvider.isLocationServiceEnabled()) {

            UmLog.status("Location services enabled");

            // When connected, fetch at once; when not, connect and let onConnected do the fetch.
            // While a connection is already in progress, nothing is done, since its onConnected
            // will fetch.
            if(mGoogleApiClient.isConnected()) {

                UmLog.status("Location Client already connected");

                performLocationFetchingTask();

            } else if (!mGoogleApiClient.isConnecting()){

                UmLog.status("Connecting Location Client");

                mGoogleApiClient.connect();
            }

        } else {
            UmLog.status("Location services disabled");
        }
    }

    private void performLocationFetchingTask() {
        // Only fills an empty value, so a newer location from the callback is not replaced by an
        // older last-known one.
        if(mCurrentLocation == null) {
            mCurrentLocation = getLastLocation();
        }

        if(!mRequestingLocationUpdates) {
            startLocationUpdates();
        }
    }

    @SuppressWarnings({"MissingPermission"})
    private Location getLastLocation() {
        // Runs only on the connected path, because it reads through the GoogleApiClient; it may
        // yield null when no location is known.
        android.location.Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        return getLocationObfuscatedIfNeeded(lastLocation);
    }

    /**
     * Shifts the location only when fuzzing is on, the configured meters are above zero and the
     * location exists. Example: fuzzing on with 0 meters returns the location unchanged, while 500
     * meters passes it to the error injector with 500.
     */
    private Location getLocationObfuscatedIfNeeded(Location location) {
        if(this.settingsProvider.isLocationServiceFuzzEnabled()) {
            int obfuscateMeters = this.settingsProvider.getLocationObfuscationMeters();

            if(obfuscateMeters > 0 && location != null) {
                return this.errorInjector.injectError(location, obfuscateMeters);
            } else {
                return location;
            }
        } else {
            return location;
        }
    }

    public synchronized void stopFetchingLocation(){
        stopLocationUpdates();
    }

    /**
     * mCurrentLocation is not cleared here, so getCurrentLocation still returns the last value
     * after stopping.
     */
    private void stopLocationUpdates() {
        UmLog.status("Disconnect Location Client");

        mGoogleApiClient.disconnect();
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        mRequestingLocationUpdates = false;
    }

    @SuppressWarnings({"MissingPermission"})
    private void startLocationUpdates() {
        // Without fine or coarse permission nothing is requested and the flag stays false, so a
        // later fetch after permission is granted tries again.
        if (ActivityCompat.checkSelfPermission(contextProvider.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(contextProvider.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        UmLog.status("requestLocationUpdates");

        // Results are delivered on the current thread's looper.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());

        mRequestingLocationUpdates = true;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

        UmLog.status("Location client connected");

        performLocationFetchingTask();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Only logs; the flag and the registered callback are left unchanged.
        UmLog.status("Location client suspended, cause: %d", cause);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Only logs; a later startFetchingLocation calls connect again because the client is then
        // neither connected nor connecting.
        UmLog.warning("Location client connection failed");
    }

    /**
     * Asks for an update about every 60 seconds, accepts them as often as every 30 seconds, at
     * balanced power accuracy.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(60 * 1000);
        mLocationRequest.setFastestInterval(30 * 1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }
}
