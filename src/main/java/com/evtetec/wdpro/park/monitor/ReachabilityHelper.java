/*
 * Shows a network-error banner in the current activity and starts or stops analytics reachability
 * tracking as activities come and go. Callers pair checkAndResumeTracking with pauseTracking; an
 * AtomicBoolean lets each side take effect once per pair, and while tracking the helper is
 * registered on the Otto bus so onNetworkReachabilityEvent receives reachability changes.
 * Activities whose class is in the excluded set neither start the tracker nor subscribe, and
 * bannerIsVisible keeps banners from stacking.
 */
package com.evtetec.wdpro.park.monitor;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.monitor.AnalyticsReachabilityTracker;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReachabilityHelper {
    private final Bus bus;
    private final ReachabilityMonitor reachabilityMonitor;
    /**
     * Matched by exact class, so a subclass of an excluded activity is still tracked.
     */
    private final Set<Class<? extends BaseActivity>> excludedClassSet;
    private final AnalyticsReachabilityTracker reachabilityTracker;
    /**
     * Repeated calls to either method do nothing until the other one runs.
     */
    private final AtomicBoolean isTracking = new AtomicBoolean(false);

    private Activity currentActivity;
    private boolean bannerIsVisible;

    @Inject
    public ReachabilityHelper(final Bus bus,
                              final ReachabilityMonitor reachabilityMonitor,
                              final AnalyticsReachabilityTracker reachabilityTracker,
                              final Set<Class<? extends BaseActivity>> excludedClassSet) {
        this.reachabilityMonitor = reachabilityMonitor;
        this.bus = bus;
        this.reachabilityTracker = reachabilityTracker;
        this.excludedClassSet = excludedClassSet;
    }

    /**
     * The banner check runs before currentActivity is replaced, and any banner shown here uses the
     * activity passed to this call.
     */
    public void checkAndResumeTracking(final Activity currentActivity, final int previousEventType) {
        if (shouldDisplayNetworkBannerForPreviousEvent(previousEventType)) {
            showNetworkErrorBanner(currentActivity);
        }

        // This prevents the tracker from running more than once if checkAndResumeTracking
        // is called more than once within a short period of time
        if (!isTracking.getAndSet(true)) {
            this.currentActivity = currentActivity;

            // An excluded activity still sets isTracking to true, so pauseTracking must see the
            // same activity class to skip unregistering from a bus it never joined.
            if (!excludedClassSet.contains(currentActivity.getClass())) {
                reachabilityTracker.startTracking();
                bus.register(this);
            }
        }
    }

    public void pauseTracking() {
        // getAndSet(false) tests and clears in one step, so a pause without an earlier resume
        // leaves the tracker and bus untouched.
        if (isTracking.getAndSet(false)) {
            if (!excludedClassSet.contains(currentActivity.getClass())) {
                reachabilityTracker.stopTracking();
                bus.unregister(this);
            }
        }
    }

    /*
     * Forwards to AnalyticsReachabilityTracker's trackNetworkAndLocationInfo(), so callers can
     * track network and location info even while the tracker is stopped.
     */
    public void trackNetworkAndLocationInfo(boolean isOnline) {
        reachabilityTracker.trackNetworkAndLocationInfo(isOnline);
    }

    @Subscribe
    public void onNetworkReachabilityEvent(ReachabilityMonitor.NetworkReachabilityEvent event) {
        // Only a change of state acts: an unreachable event while a banner shows, or a reachable
        // event with no banner, is ignored.
        if (!event.isReachable() && !bannerIsVisible) {
            showNetworkErrorBanner(this.currentActivity);
        } else if (event.isReachable() && bannerIsVisible) {
            Banner.dismissCurrentBanner();
        }
    }

    private boolean shouldDisplayNetworkBannerForPreviousEvent(final int previousEventType) {
        // Example: the monitor's last event was unreachable, no banner is showing, and the caller
        // passes Lifecycle.Event.ON_START.ordinal(), so this returns true; passing ON_PAUSE's
        // ordinal returns false.
        return reachabilityMonitor.getPreviousEvent() != null
                && !reachabilityMonitor.getPreviousEvent().isReachable() && !bannerIsVisible
                && previousEventType == Lifecycle.Event.ON_START.ordinal();
    }

    private void showNetworkErrorBanner(final Activity activity) {
        // Activities that are not BaseActivity always get the banner, while BaseActivity ones can
        // opt out through displayNetworkErrorBanners.
        BaseActivity baseActivity = (activity instanceof BaseActivity) ? (BaseActivity) activity : null;

        if (baseActivity == null || baseActivity.displayNetworkErrorBanners()) {

            if (activity instanceof FragmentActivity) {
                Banner.fromNetworkError((FragmentActivity) activity)
                        .addListener(new ErrorBannerFragment.ErrorBannerListener() {
                            @Override
                            public void onErrorBannerRetry(String tag) {

                            }

                            @Override
                            public void onErrorBannerDismiss(String tag) {
                                bannerIsVisible = false;
                            }
                        })
                        .setBannerType(Banner.BannerType.WARNING).cancelable().show();

                // Set after show, so later checks skip a second banner until onErrorBannerDismiss
                // clears the flag.
                bannerIsVisible = true;
            } else {
                DLog.e("Activity must extend FragmentActivity");
                // bannerIsVisible stays false on this path, so every later unreachable event shows
                // the toast again.
                Toast.makeText(activity, activity.getString(R.string.common_no_internet_connection), Toast.LENGTH_LONG).show();
            }
        }
    }
}
