/*
 * Process-wide entry point for location. One lazily created instance wraps a UMLocationTracker and
 * a flag that turns repeated start or stop calls into no-ops. configure schedules a periodic job,
 * and each run of UMLocationUpdateJobService reads getCurrentLocation and hands it to
 * onScheduledLocationUpdate.
 */
package com.evtetec.messaging.mobile.android.lib.location;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;

import com.evtetec.messaging.mobile.android.lib.config.BeansContainer;
import com.evtetec.messaging.mobile.android.lib.config.ContextProvider;
import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.messaging.mobile.android.lib.hook.UmContextHolder;
import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.util.LocationErrorInjector;

public class UMLocationManager {

    private static UMLocationManager INSTANCE;

    private LocationErrorInjector locationErrorInjector = new LocationErrorInjector();
    /**
     * Built on the first sharedInstance call, so BeansContainer's settings provider must be ready
     * by then.
     */
    private UMLocationTracker locationTracker = new UMLocationTracker(new ContextProvider(), BeansContainer.getInstance().getSettingsProvider(), locationErrorInjector);
    /**
     * Set by the caller; while it is null, scheduled runs pass nothing on.
     */
    public Callback<Location> onScheduledLocationUpdate;
    private boolean isFetchingLocation = false;

    private UMLocationManager() {
    }

    /**
     * Synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized UMLocationManager sharedInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UMLocationManager();
        }
        return INSTANCE;
    }

    public void configure() {
        SettingsProvider settingsProvider = BeansContainer.getInstance().getSettingsProvider();
        // The interval is in seconds and is turned into milliseconds in scheduleJob;
        // UmContextHolder must already hold a context.
        scheduleJob(settingsProvider.getLocationServicesUpdateUMServerInterval());
    }

    private void scheduleJob(int interval){
        Context context = UmContextHolder.getContext();
        // Fixed job id: scheduling again replaces the earlier job instead of adding a second one.
        int umUpdateLocationJobId = 77;
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        ComponentName serviceName = new ComponentName(context, UMLocationUpdateJobService.class);
        // Example: an interval of 900 seconds gives a period of 900000 ms, or 15 minutes.
        JobInfo jobInfo = new JobInfo.Builder(umUpdateLocationJobId, serviceName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPeriodic(1000 * interval)
                .build();
        jobScheduler.schedule(jobInfo);
    }

    public void startUpdatingLocation(){
        // Start acts only while the location service setting is enabled.
        if (BeansContainer.getInstance().getSettingsProvider().isLocationServiceEnabled() && !isFetchingLocation) {
            locationTracker.startFetchingLocation();
            // Set even while the tracker is still connecting, so further start calls are skipped
            // until stopUpdatingLocation.
            isFetchingLocation = true;
        }
    }

    public void stopUpdatingLocation(){
        if (isFetchingLocation) {
            locationTracker.stopFetchingLocation();
            isFetchingLocation = false;
        }
    }

    /**
     * Null until a last-known location or an update has arrived; keeps the last value after
     * stopping.
     */
    public Location getCurrentLocation(){
        return this.locationTracker.getCurrentLocation();
    }
}
