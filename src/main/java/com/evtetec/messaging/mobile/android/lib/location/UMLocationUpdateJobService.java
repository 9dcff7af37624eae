/*
 * Runs when the scheduled location job fires: it stores its own context in UmContextHolder, then
 * passes the manager's current location, possibly null, to onScheduledLocationUpdate if that
 * callback is set.
 */
package com.evtetec.messaging.mobile.android.lib.location;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.evtetec.messaging.mobile.android.lib.hook.UmContextHolder;

public class UMLocationUpdateJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        UmContextHolder.setContext(this);
        if(UMLocationManager.sharedInstance().onScheduledLocationUpdate != null) {
            UMLocationManager.sharedInstance().onScheduledLocationUpdate.onSuccess(UMLocationManager.sharedInstance().getCurrentLocation());
        }

        // False marks the work as already finished, so no jobFinished call is needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

}
