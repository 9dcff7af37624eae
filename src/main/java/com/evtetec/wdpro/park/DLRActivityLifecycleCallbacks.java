/*
 * Hooks into every activity's lifecycle to set up analytics, A/B testing and crash reporting on
 * creation, then request a sync and register Otto bus listeners on resume and unregister them on
 * pause. On resume, activities whose class is not excluded get a listener that shows a
 * no-connection banner when reachability drops, dismisses it when the network returns, and reports
 * each change with location context. Every resumed activity also gets a listener that opens the
 * login screen when a sign-in event arrives. Each listener field holds only the latest
 * registration, so the code relies on resume and pause alternating. onActivityStopped flushes any
 * queued Adobe analytics hits.
 */
package com.evtetec.wdpro.park;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.monitor.AnalyticsReachabilityTracker;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facility.dao.FacilityDAO;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.httpclient.authentication.AuthenticatorHandler;
import com.evtetec.wdpro.profile_ui.ui.activities.LoginActivity;
import com.evtetec.wdpro.sticky.StickyEventListener;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DLRActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final AnalyticsHelper analyticsHelper;
    private final AnalyticsReachabilityTracker reachabilityTracker;
    private Bus bus;
    private LocationMonitor locationMonitor;
    private MapConfiguration mapConfiguration;
    private final CrashHelper crashHelper;
    /**
     * Matched by exact class through getClass(), so a subclass of an excluded activity is still
     * tracked and still gets the banner listener.
     */
    private final Set<Class<? extends BaseActivity>> excludedClassSet;
    /**
     * Built and registered in onActivityResumed and unregistered in onActivityPaused; a resumed
     * non-excluded activity overwrites it with a new listener.
     */
    private Object networkReachabilityListener;
    /**
     * Rebuilt and registered on every resume, whether or not the activity is excluded, and
     * unregistered on every pause.
     */
    private Object authenticatorListener;
    private AppConfiguration appConfiguration;
    private FacilityDAO facilityDAO;
    private final ABTestingHelper abTestingHelper;

    @Inject
    public DLRActivityLifecycleCallbacks(AnalyticsHelper analyticsHelper,
                                         AnalyticsReachabilityTracker reachabilityTracker, Bus bus,
                                         LocationMonitor locationMonitor,
                                         MapConfiguration mapConfiguration,
                                         CrashHelper crashHelper,
                                         AppConfiguration appConfiguration, FacilityDAO facilityDAO,
                                         ABTestingHelper abTestingHelper,
                                         Set<Class<? extends BaseActivity>> excludedClassSet) {
        this.analyticsHelper = analyticsHelper;
        this.reachabilityTracker = reachabilityTracker;
        this.bus = bus;
        this.locationMonitor = locationMonitor;
        this.mapConfiguration = mapConfiguration;
        this.crashHelper = crashHelper;
        this.appConfiguration = appConfiguration;
        this.facilityDAO = facilityDAO;
        this.abTestingHelper = abTestingHelper;
        this.excludedClassSet = excludedClassSet;
    }

    @Override
    public void onActivityCreated(final Activity activity, Bundle bundle) {
        // Runs on each activity creation, so these init calls repeat for every new activity; they
        // receive the Application rather than the activity.
        analyticsHelper.init(activity.getApplication());
        abTestingHelper.init(activity.getApplication());
        crashHelper.init();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // ignore
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        // Paired with pauseCollectingLifecycleData in onActivityPaused, so Adobe lifecycle metrics
        // cover only the time an activity is in the foreground.
        Config.collectLifecycleData(activity);
        // A sync is requested on every resume, not only at launch.
        requestSync(activity);

        if (!excludedClassSet.contains(activity.getClass())) {
            reachabilityTracker.startTracking();
            networkReachabilityListener = new Object() {

                // Belongs to this listener instance, so each resume starts again at false; it
                // stops banners from stacking while offline and marks when the reconnect branch
                // has a banner to remove.
                boolean bannerIsVisible;

                @Subscribe
                public void onNetworkReachabilityEvent(ReachabilityMonitor.NetworkReachabilityEvent networkReachabilityEvent) {
                    // Offline with no banner shows a banner and reports; online with a banner
                    // dismisses it and reports; offline with a banner, or online with none, does
                    // nothing.
                    if (!networkReachabilityEvent.isReachable() && !bannerIsVisible) {
                        try {
                            // Required for BannerFragment to attach
                            FragmentActivity fragmentActivity = (FragmentActivity) activity;
                            Banner.from(activity.getString(R.string.common_no_internet_connection),
                                    "NO_INTERNET_CONNECTION", fragmentActivity).addListener(new ErrorBannerFragment.ErrorBannerListener() {
                                @Override
                                public void onErrorBannerRetry(String s) {

                                }

                                @Override
                                public void onErrorBannerDismiss(String s) {
                                    // Only a user dismissal clears the flag; the retry callback
                                    // does nothing.
                                    bannerIsVisible = false;
                                }
                            }).withAnalytics(analyticsHelper, Banner.BannerType.WARNING).cancelable().show();

                            // Set only after show() returns, so if the cast fails the flag stays
                            // false and each later offline event shows the toast again.
                            bannerIsVisible = true;
                        } catch (ClassCastException ex) {
                            DLog.e("Activity must extend FragmentActivity");
                            // Fallback for activities that are not FragmentActivity: a long toast
                            // with the same message.
                            Toast.makeText(activity, activity.getString(R.string.common_no_internet_connection), Toast.LENGTH_LONG).show();
                        }
                        // Reported whether a banner or the toast fallback was shown.
                        sendAnalyticsNetworkBanner(networkReachabilityEvent);
                    } else if (networkReachabilityEvent.isReachable() && bannerIsVisible) {
                        Banner.dismissCurrentBanner();
                        sendAnalyticsNetworkBanner(networkReachabilityEvent);
                    }
                }
            };
            // Otto finds the @Subscribe method on the anonymous object, so it must be registered
            // once it is fully built.
            bus.register(networkReachabilityListener);
        }


        // Registered for excluded activities as well, so a sign-in request can be handled from any
        // foreground activity.
        this.authenticatorListener = new StickyEventListener() {

            @Override
            public String getStickyListenerId() {
                // Identifies this listener to the sticky-event mechanism; it has to stay constant
                // between registrations.
                return "com.evtetec.wdpro.httpclient.authentication.signInEvent";
            }

            @Subscribe
            public void displaySignIn(AuthenticatorHandler.DisplaySignInScreenEvent displaySignInScreenEvent) {
               // After login, navigation goes to FinderActivity and clears the activities above it
               // from the back stack.
               IntentNavigationEntry.Builder builder = new IntentNavigationEntry.Builder(
                        new Intent(activity, FinderActivity.class)).clearTop();
                Intent intent = LoginActivity.createIntent(activity, builder.build());
                activity.startActivity(intent);
            }

        };
        bus.register(authenticatorListener);
    }

    @Override
    public void onActivityPaused(final Activity activity) {
        Config.pauseCollectingLifecycleData();
        // Uses the same exclusion test as onActivityResumed, so the reachability listener is
        // unregistered only for classes that registered one.
        if (!excludedClassSet.contains(activity.getClass())) {
            reachabilityTracker.stopTracking();
            bus.unregister(networkReachabilityListener);
        }

        bus.unregister(authenticatorListener);

        // Any banner still showing is removed when the activity leaves the foreground.
        Banner.dismissCurrentBanner();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Flushes queued hits only when there are some, when the activity stops.
        if (Analytics.getQueueSize() > 0) {
            Analytics.sendQueuedHits();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // ignore
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // ignore
    }

    /**
     * Builds a context from the analytics defaults plus connectivity "1" or "0". For example, an
     * offline event with a location fix inside a theme park adds "0", lat, long, onproperty and
     * the park's name; without a fix, only connectivity is added and trackLocation receives a null
     * location.
     */
    private void sendAnalyticsNetworkBanner(ReachabilityMonitor.NetworkReachabilityEvent networkReachabilityEvent) {
        Location location = locationMonitor.getLocation(true);

        Map<String, Object> analyticsContext = analyticsHelper.getDefaultContext();
        analyticsContext.put("connectivity", networkReachabilityEvent.isReachable() ? "1" : "0");

        if (location != null) {
            analyticsContext.put("lat", location.getLatitude());
            analyticsContext.put("long", location.getLongitude());
            // The bounds check uses the monitor's last known location, not the location just read.
            analyticsContext.put("onproperty", locationMonitor.isLastKnownLocationInBounds(mapConfiguration.getDestinationPropertyBounds()) ? "1" : "0");

            String inparkValue = "Out of Park";
            // Longitude is passed before latitude, both converted to strings, and only THEME_PARK
            // facilities are searched.
            Facility facility = facilityDAO.findFacilityContainingLocation(String.valueOf(location.getLongitude()),
                    String.valueOf(location.getLatitude()), Facility.FacilityDataType.THEME_PARK);
            // With no matching park the value stays "Out of Park".
            if (facility != null) {
                inparkValue = facility.getName();
            }

            analyticsContext.put("inpark ", inparkValue);
        }

        analyticsHelper.trackLocation(location, analyticsContext);
    }

    private void requestSync(final Activity activity) {
        // Only the first account whose type equals the package name is synced; with no such
        // account nothing is requested.
        AccountManager accountManager = AccountManager.get(activity.getApplicationContext());
        Account[] accounts = accountManager.getAccountsByType(activity.getPackageName());
        if (accounts.length > 0) {
            Bundle settingsBundle = new Bundle();
            // The manual and expedited flags ask the sync framework to run this request right away
            // instead of waiting for its schedule.
            settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
            settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
            ContentResolver.requestSync(accounts[0], appConfiguration.getContentAuthority(), settingsBundle);
        }
    }


}
