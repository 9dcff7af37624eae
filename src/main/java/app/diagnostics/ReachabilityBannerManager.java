package app.diagnostics;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.evtetec.wdpro.commons.CommonsBaseActivity;
import com.evtetec.wdpro.commons.monitor.NetworkMonitor;
import com.evtetec.wdpro.commons.monitor.NetworkReachabilityTracker;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Listens for network reachability events and shows a warning banner while the network is
 * unreachable, dismissing it once the network is reachable again.
 */
@Singleton
public class ReachabilityBannerManager {
    private final Bus bus;
    private final NetworkMonitor reachabilityMonitor;
    private final NetworkReachabilityTracker reachabilityTracker;

    private final Set<Class<? extends CommonsBaseActivity>> excludedClassSet;

    /**
     * Guards against stacking a second banner while one is already showing.
     */
    private boolean bannerIsVisible;
    /**
     * Atomic, so each resume/pause pair starts and stops tracking exactly once even when resumes
     * repeat.
     */
    private final AtomicBoolean isTracking = new AtomicBoolean(false);
    /**
     * Stays null until the first resume that begins tracking; showErrorBanner does nothing for a
     * null activity.
     */
    private Activity currentActivity;

    @Inject
    public ReachabilityBannerManager(final Bus bus,
            final NetworkMonitor reachabilityMonitor,
            final NetworkReachabilityTracker reachabilityTracker,
            final Set<Class<? extends CommonsBaseActivity>> excludedClassSet) {
        this.reachabilityMonitor = reachabilityMonitor;
        this.bus = bus;
        this.reachabilityTracker = reachabilityTracker;
        this.excludedClassSet = excludedClassSet;
    }

    public void onActivityResumed(final Activity activity, final int visibleActivities) {

            if (shouldShowBanner(visibleActivities)) {
                // The network was last reported unreachable, no banner is showing and this is the
                // only visible activity: show an error banner
                showErrorBanner(activity);
            }

            // We get events on initial resume and also subsequent resumes. Don't do anything that might
            // repeat in that case
            if (!isTracking.getAndSet(true)) {
                // Recorded only when tracking starts, so the pause check tests the same class and
                // keeps start and stop balanced.
                currentActivity = activity;
                if (!excludedClassSet.contains(currentActivity.getClass())) {
                    reachabilityTracker.start();
                    bus.register(this);
                }
            }

    }

    public void onActivityPaused() {
        // Only the call that flips tracking from true to false stops the tracker; repeated pauses
        // do nothing.
        if (isTracking.getAndSet(false)) {
            if (!excludedClassSet.contains(currentActivity.getClass())) {
                reachabilityTracker.stop();
                bus.unregister(this);
            }
        }
        // The app's activity callbacks take every banner down after each pause (Banner.hideAll),
        // which does not reach the banner's listener: the flag follows, so the banner shows again
        // when the app comes back to the foreground still offline.
        bannerIsVisible = false;
    }

    /** A boolean method to determine if an ErrorBanner should be shown or not. */
    private boolean shouldShowBanner(int visibleActivities) {
        // No event yet means no banner.
        return reachabilityMonitor.getPreviousEvent() != null
                && !reachabilityMonitor.getPreviousEvent().isReachable()
                && !bannerIsVisible
                && visibleActivities == 1;
    }

    /** Shows a warning banner on the given activity. */
    private void showErrorBanner(Activity currentActivity) {
        CommonsBaseActivity baseActivity = null;
        if (currentActivity instanceof CommonsBaseActivity) {
            baseActivity = (CommonsBaseActivity) currentActivity;
        }

        // Activities that are not CommonsBaseActivity always qualify, and subclasses can opt out
        // through displayNetworkErrorBanners. A null or non-FragmentActivity leaves the flag
        // unchanged.
        if ((baseActivity == null || baseActivity.displayNetworkErrorBanners())
                && (currentActivity != null) && (currentActivity instanceof FragmentActivity)) {
            Banner.from((FragmentActivity) currentActivity)
                    .setListener(new ErrorBannerFragment.ErrorBannerListener() {
                        @Override
                        public void onErrorBannerDismiss(String bannerId) {
                            // Clearing the flag on dismiss lets the next unreachable event show a
                            // new banner.
                            ReachabilityBannerManager.setBannerVisible(ReachabilityBannerManager.this, false);
                        }

                        @Override
                        public void onErrorBannerRetry(String bannerId) {
                        }
                    }).setType(Banner.BannerType.WARNING).build().show();

            bannerIsVisible = true;
        }
    }

    @Subscribe
    public void onNetworkReachabilityEvent(NetworkMonitor.ReachabilityEvent event) {
        if (!event.isReachable() && !bannerIsVisible) {
            showErrorBanner(currentActivity);
        } else {
            if (event.isReachable() && bannerIsVisible) {
                // Taking the banner down does not call its dismiss listener, so the flag is
                // cleared here too: the next loss of the connection shows the banner again.
                Banner.dismiss();
                bannerIsVisible = false;
            }
        }
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        reachabilityTracker.requestLocationUpdates(trackingEnabled);
    }

    static void setBannerVisible(ReachabilityBannerManager manager, boolean visible) {
        manager.bannerIsVisible = visible;
    }
}
