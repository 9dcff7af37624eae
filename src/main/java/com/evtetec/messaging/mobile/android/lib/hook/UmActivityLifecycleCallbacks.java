/*
 * Tracks how many activities are started to tell when the whole app enters the foreground or the
 * background, and ties location updates to those two edges. onActivityStarted raises the counter
 * and onActivityStopped lowers it. Only the change from zero to one runs the foreground path, and
 * only the change from one to zero runs the background path, so switching between activities fires
 * neither. Both paths read the settings from BeansContainer and start or stop UMLocationManager
 * updates only when location service is on and background updates are off.
 */
package com.evtetec.messaging.mobile.android.lib.hook;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.evtetec.messaging.mobile.android.lib.config.BeansContainer;
import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.messaging.mobile.android.lib.location.UMLocationManager;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;

public class UmActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities between onActivityStarted and onActivityStopped. Example: A starts (0
     * to 1, foreground), B starts (2), A stops (1), B stops (0, background).
     */
    private int startedActivitiesCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState){
        UmLog.status("onActivityCreated: " + activity.getLocalClassName());
    }
    @Override
    public void onActivityStarted(Activity activity){
        // Checked before the increment so only the first started activity counts as entering the
        // foreground.
        if(startedActivitiesCount == 0){
            onApplicationGoingForeground();
        }
        startedActivitiesCount++;
        UmLog.status("onActivityStarted: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(Activity activity){
        UmLog.status("onActivityResumed: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity){
        UmLog.status("onActivityPaused: " + activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState){
        UmLog.status("onActivitySaveInstanceState: " + activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(Activity activity){

        UmLog.status("onActivityStopped: " + activity.getLocalClassName());
        // Decremented before the check so the last stopped activity brings the count to zero.
        startedActivitiesCount--;
        if(startedActivitiesCount == 0){
            onApplicationGoingBackground();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity){
        UmLog.status("onActivityDestroyed: " + activity.getLocalClassName());
    }

    private void onApplicationGoingForeground(){
        UmLog.status("App going Foreground");
        startSessionIfNeeded();
    }

    private void onApplicationGoingBackground(){
        UmLog.status("App going Background");
        endSessionIfNeeded();
    }

    private void startSessionIfNeeded() {
        SettingsProvider settingsProvider = BeansContainer.getInstance().getSettingsProvider();
        // When background updates are enabled, this lifecycle leaves tracking alone in both
        // directions.
        if (settingsProvider.isLocationServiceEnabled() && !settingsProvider.isLocationServiceBackgroundUpdatesEnabled()) {
            UMLocationManager.sharedInstance().startUpdatingLocation();
        }
    }

    private void endSessionIfNeeded() {
        SettingsProvider settingsProvider = BeansContainer.getInstance().getSettingsProvider();
        if (settingsProvider.isLocationServiceEnabled() && !settingsProvider.isLocationServiceBackgroundUpdatesEnabled()) {
            UMLocationManager.sharedInstance().stopUpdatingLocation();
        }
    }

}
