package com.evtetec.wdpro.hkdl.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;

import com.evtetec.hongkongdisneyland_goo.R;
import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.monitor.AnalyticsReachabilityTracker;
import com.evtetec.wdpro.commons.monitor.GeoCoderTask;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facilityui.manager.AdobeManager;
import com.evtetec.wdpro.hkdl.HKDLApplication;
import com.evtetec.wdpro.hkdl.settings.DynamicHostConfigurator;
import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.ParkLibComponent;
import com.evtetec.wdpro.park.ParkLibComponentProvider;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.activities.SplashActivity;
import com.evtetec.wdpro.park.activities.TutorialSecondLevelActivity;
import com.evtetec.wdpro.park.fragments.tutorial.TutorialPage;
import com.evtetec.wdpro.park.manager.RemoteConfigManager;
import com.squareup.otto.Subscribe;

import java.net.URL;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The HKDL splash screen activity, shown when the app starts up until the
 * host has been resolved.
 */
public class HKDLSplashActivity extends BaseActivity {

	private Handler handler;
	
	@Inject
	protected AdobeManager adobeManager;

	@Inject
	protected DynamicHostConfigurator dynamicHostConfigurator;

	@Inject
	protected AnalyticsReachabilityTracker tracker;

	@Inject
	protected LocationMonitor locationMonitor;

    @Inject
    protected RemoteConfigManager remoteConfigManager;

    @Inject
    protected AppConfiguration appConfiguration;

    @Inject
    @Named("installPages")
    protected ArrayList<TutorialPage> installTutorialPages;

    @Inject
    @Named("upgradePages")
    protected ArrayList<TutorialPage> upgradeTutorialPages;

    //Start time used for time measurement, like how much time splash takes to enter next screen
    private long startTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    // Analytics time tracking starts before super.onCreate, so the measured span includes the
	    // base activity's setup as well.
	    ParkLibComponent parkLibComponent = ((ParkLibComponentProvider)getApplication()).getParkLibComponent();
	    parkLibComponent.getAnalyticsTimeTracker().startTracking();

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);
        ((HKDLApplication) getApplication()).getHkdlComponent().inject(this);
		handler = new Handler();
        // Reference point for the one-second minimum splash time computed in computeDelayInMillis.
        startTime = System.currentTimeMillis();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Host resolution is started on every resume. Its result arrives through
		// onResolvedHostEventRecieved, which schedules the move to the next screen.
		dynamicHostConfigurator.start();

		// kicking off geocoding from the splash screen
		(new GeoCoderTask(getApplicationContext(), locationMonitor)).execute();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Drops any pending EnterAppRunnable so the app never navigates away while paused. The
		// next onResume starts host resolution again, which reposts it.
		handler.removeCallbacksAndMessages(null);
	}

	@Subscribe
	public void onResolvedHostEventRecieved(URL host) {
		DLog.e("Using environment: " + host.toExternalForm());

		// Wait a minimum amount of time before entering the next activity
		handler.postDelayed(new EnterAppRunnable(), computeDelayInMillis());
	}

	/**
	 * Returns the time in millis still left until one second has passed since creation
	 */
	private long computeDelayInMillis(){
        // For example, if 300 ms have passed this returns 700. After more than 1000 ms the value
        // is negative, and postDelayed then runs the task without waiting.
        long elapsedTime = System.currentTimeMillis() - startTime;
        return 1000 - elapsedTime;
	}

	/**
	 * Picks the install tutorial, the upgrade tutorial or the finder screen from the stored
	 * version code, then closes the splash.
	 */
	private class EnterAppRunnable implements Runnable {

        /**
         * Storing the current code means later launches on the same version take the plain finder
         * branch.
         */
        private void saveInstalledVersion() {
            SharedPreferenceUtility.putInt(HKDLSplashActivity.this, "lastVersionInstalled",
                    appConfiguration.getAppVersionCode());
        }

        public void run() {
			remoteConfigManager.preload().fetchConfiguration();
			adobeManager.fetchWaitTimesEnableStatus();

			ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			tracker.trackNetworkAndLocationInfo(connMgr.getActiveNetworkInfo());
			analyticsHelper.trackStateWithSTEM("content/splash", SplashActivity.class.getSimpleName(), analyticsHelper.getDefaultContext());

            // -1 is returned only when no version has ever been stored.
            int lastSavedVersion =  SharedPreferenceUtility.getInt(HKDLSplashActivity.this, "lastVersionInstalled", -1);

            //Default navigation to finder activity
            IntentNavigationEntry defaultNavigation = navigator.to(new Intent(HKDLSplashActivity.this, FinderActivity.class)).build();

            if (lastSavedVersion == -1) {
                //Fresh installation (no version stored)
                navigator.to(TutorialSecondLevelActivity.createIntent(HKDLSplashActivity.this, installTutorialPages,
                        defaultNavigation)).navigate();
                saveInstalledVersion();//Save the fact that we have seen app install tutorial, next version we won't show it
            } else if (lastSavedVersion < appConfiguration.getAppVersionCode()
                    && !appConfiguration.getPreviousVersionCodesDisableTutorial().contains(lastSavedVersion)) {
                //App upgraded from a version that doesn't disable the upgrade tutorial
                navigator.to(TutorialSecondLevelActivity.createIntent(HKDLSplashActivity.this, upgradeTutorialPages,
                        defaultNavigation)).navigate();
                saveInstalledVersion();//update last opened app version
            } else {
                //User didn't upgrade the app -> go to default navigation
                Intent intent = new Intent(HKDLSplashActivity.this, FinderActivity.class);
                // This branch leaves the stored version unchanged, including after an upgrade from
                // a version in the tutorial-disable list.
                navigator.to(intent).navigate();
            }

			// Finishing removes the splash from the back stack, so Back does not return to it.
			finish();
		}

	}

}
