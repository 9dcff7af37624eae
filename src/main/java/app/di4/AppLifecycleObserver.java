/*
 * Watches every activity's lifecycle to tell when the app as a whole enters or leaves the
 * foreground. It drives analytics, crash attributes, database replication, periodic energy reports
 * and sign-in prompts from those transitions. A static started-activity counter marks the session
 * edges: the first start begins reachability tracking, the periodic executor, a location report
 * and a content-card refresh, and the last stop reports Background, stops replications and shuts
 * the executor down. Resume and pause bracket per-activity work, adding a sign-in listener to the
 * event bus for the resumed activity and removing it on pause. Collaborators are held as Lazy, so
 * each is built only when a callback first needs it.
 */
package app.di4;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.lifecycle.Lifecycle;

import dagger.Lazy;

import app.cache.PageCache;
import app.core.AppPhase;
import app.core.EnergyStateTracker;
import app.core.ForegroundTracker;
import app.deeplink.DeepLinkDispatcher;
import app.diagnostics.LocationReporter;
import app.diagnostics.ReachabilityBannerManager;
import app.diagnostics.UserSettingsHolder;
import app.glue.PrefsStore;
import app.signin.SignInEventListener;
import com.evtetec.wdpro.valdelio.NavigationAnimations;
import app.sync.DatabaseManager;
import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import app.settings.AppSettings;
import app.analytics.EventWatcherHelper;
import analytics.AnalyticsUserSettings;
import analytics.DashboardAnalytics;
import analytics3.BrazeService;
import com.evtetec.wdpro.ref_unify_messaging.analytics.AnalyticsCacheUiPreference;

import com.adobe.marketing.mobile.Messaging;
import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.commons.ActivityActionRouter;
import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.commons.navigation.NavigationExecutor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxNavigationEntry;
import com.evtetec.wdpro.profile_ui.ui.activities.base.SignInCancelListener;
import com.evtetec.wdpro.sticky.StickyEventListener;
import com.evtetec.wdpro.support.dialog.Banner;
import com.google.common.collect.Maps;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Lifecycle callbacks arrive on the main thread; periodic reports run on the executor's thread and
 * analytics flushes on a short-lived thread of their own.
 */
@Singleton
public class AppLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    /**
     * Counts activities between onActivityStarted and onActivityStopped; the step from 0 to 1
     * opens a foreground session and the step from 1 to 0 closes it. For example, A starts (1), B
     * starts (2) and A stops (1), so the session stays open.
     */
    private static final AtomicInteger activityCounter = new AtomicInteger();

    /**
     * Set on the first resume of a session and cleared on the last stop, so the Foreground block
     * in onActivityResumed runs once per session.
     */
    private static final AtomicBoolean isForegroundTracked = new AtomicBoolean(false);

    /**
     * Starts true for the process and is flipped once by trackAppLaunch, so only the first session
     * report is tagged APP_LAUNCH.
     */
    private static final AtomicBoolean isLaunchActivity = new AtomicBoolean(true);

    private final Lazy<CrashHelper> crashHelper;

    /**
     * Supplies the account type and content authority that requestAccountSync uses.
     */
    private final Lazy<AppSettings> finderConfiguration;

    private final Lazy<AppConfig> parkAppConfiguration;

    private final Lazy<AuthenticationManager> authenticationManager;

    private final Lazy<DatabaseManager> dbManager;

    private final Lazy<AnalyticsHelper> analyticsHelper;

    private final Lazy<DashboardAnalytics> analyticsUtil;

    private final Lazy<UserSettingsHolder> analyticsUserSettingsTracker;

    private final Lazy<ABTestingHelper> abTestingHelper;

    private final Lazy<ReachabilityBannerManager> reachabilityHelper;

    private final Lazy<EnergyStateTracker> performanceTrackingUtil;

    private final Lazy<ForegroundTracker> appLifecycleState;

    /**
     * Queried at each session start; the executor it yields is stored in scheduledExecutorService
     * and shut down when the session ends.
     */
    private final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

    private ScheduledExecutorService scheduledExecutorService;

    private final Lazy<LocationReporter> locationUpdateDelegate;

    private final Lazy<BrazeService> brazeHelper;

    /**
     * Loaded once per foreground session from onActivityResumed.
     */
    private final Lazy<PageCache> remoteConfigManager;

    /**
     * Told when each activity is shown (on resume) and hidden (on pause).
     */
    private final Lazy<ActivityActionRouter> takeOverManager;

    private Lazy<Bus> bus;

    /**
     * Listener for the activity that is currently resumed; onActivityResumed sets it and
     * onActivityPaused unregisters it and clears it, so a paused activity gets no sign-in events.
     */
    private Object authenticatorListener;

    private final Lazy<EventWatcherHelper> eventWatcherHelper;

    private final Lazy<AnalyticsCacheUiPreference> analyticsCacheUiPreference;

    private final Lazy<DeepLinkDispatcher> deepLinkDispatcher;

    private final Lazy<ProfileConfiguration> profileConfiguration;

    /**
     * Used for the battery-saver report; setCrashAttributes looks up its own PowerManager from the
     * context instead.
     */
    private final Lazy<PowerManager> powerManager;

    /**
     * Only stores the Lazy handles, so nothing is created here; each dependency is created the
     * first time a callback calls get on it.
     */
    @Inject
    public AppLifecycleObserver(Lazy<AnalyticsHelper> analyticsHelper,
                                Lazy<Bus> bus,
                                Lazy<CrashHelper> crashHelper,
                                Lazy<AppSettings> finderConfiguration,
                                Lazy<ABTestingHelper> abTestingHelper,
                                Lazy<ActivityActionRouter> takeOverManager,
                                Lazy<DatabaseManager> dbManager,
                                Lazy<ReachabilityBannerManager> reachabilityHelper,
                                Lazy<PageCache> remoteConfigManager,
                                Lazy<AppConfig> parkAppConfiguration,
                                Lazy<ProfileConfiguration> profileConfiguration,
                                Lazy<AnalyticsCacheUiPreference> analyticsCacheUiPreference,
                                Lazy<DeepLinkDispatcher> deepLinkDispatcher,
                                Lazy<EnergyStateTracker> performanceTrackingUtil,
                                Lazy<ForegroundTracker> appLifecycleState,
                                Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
                                Lazy<LocationReporter> locationUpdateDelegate,
                                Lazy<BrazeService> brazeHelper,
                                Lazy<AuthenticationManager> authenticationManager,
                                Lazy<DashboardAnalytics> analyticsUtil,
                                Lazy<UserSettingsHolder> analyticsUserSettingsTracker,
                                Lazy<EventWatcherHelper> eventWatcherHelper,
                                Lazy<PowerManager> powerManager) {

        this.analyticsHelper = analyticsHelper;
        this.bus = bus;
        this.crashHelper = crashHelper;
        this.finderConfiguration = finderConfiguration;
        this.parkAppConfiguration = parkAppConfiguration;
        this.profileConfiguration = profileConfiguration;
        this.abTestingHelper = abTestingHelper;
        this.takeOverManager = takeOverManager;
        this.dbManager = dbManager;
        this.reachabilityHelper = reachabilityHelper;
        this.remoteConfigManager = remoteConfigManager;
        this.analyticsCacheUiPreference = analyticsCacheUiPreference;
        this.deepLinkDispatcher = deepLinkDispatcher;
        this.performanceTrackingUtil = performanceTrackingUtil;
        this.appLifecycleState = appLifecycleState;
        this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
        this.locationUpdateDelegate = locationUpdateDelegate;
        this.brazeHelper = brazeHelper;
        this.authenticationManager = authenticationManager;
        this.analyticsUtil = analyticsUtil;
        this.analyticsUserSettingsTracker = analyticsUserSettingsTracker;
        this.eventWatcherHelper = eventWatcherHelper;
        this.powerManager = powerManager;
    }

    /**
     * Runs on every activity creation and refreshes the crash-report attributes. It initializes
     * the crash helper, tags the application's name as conversationID, sets or clears swid
     * according to sign-in state, and records whether the app is exempt from battery
     * optimizations. The application context must be a BaseApplication, or the cast fails.
     */
    private void setCrashAttributes(Activity activity) {
        crashHelper.get().init();
        Context app = activity.getApplicationContext();
        String conversationId = ((BaseApplication) app).getAppName();
        crashHelper.get().setAttribute("conversationID", conversationId);

        if (authenticationManager.get().isUserAuthenticated()) {
            String swid = authenticationManager.get().getUserSwid();
            crashHelper.get().setAttribute("swid", swid);
        } else {
            // Removed when signed out, so an earlier user's swid does not stay on later crash
            // reports.
            crashHelper.get().removeAttribute("swid");
        }

        PowerManager powerManager = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        // A null PowerManager counts as not ignoring optimizations, so the attribute is always
        // written as "true" or "false".
        boolean ignoreBatteryOptSetting = powerManager != null && powerManager.isIgnoringBatteryOptimizations(app.getPackageName());
        crashHelper.get().setAttribute("isIgnoringBatteryOptimizations", String.valueOf(ignoreBatteryOptSetting));
    }

    /**
     * Replications and account sync are attempted only once the application reports that its
     * database is initialized.
     */
    private boolean isSyncEnabled(Activity activity) {
        return ((BaseApplication) activity.getApplication()).isDatabaseInitialized();
    }

    private void flushAnalytics() {
        analyticsHelper.get().flush();
    }

    private void trackAppLaunch() {
        // compareAndSet succeeds only for the first caller after the process starts. The first
        // session therefore reports APP_LAUNCH, and every later session start reports
        // FOREGROUNDING.
        final boolean isAppLaunching = isLaunchActivity.compareAndSet(true, false);
        performanceTrackingUtil.get().requestEnergyReport(
                isAppLaunching ? AppPhase.APP_LAUNCH : AppPhase.FOREGROUNDING);
    }

    /**
     * Runs as the executor's fixed-delay task, off the main thread, for as long as the session
     * lasts.
     */
    private void trackForegrounded() {
        performanceTrackingUtil.get().requestEnergyReport(AppPhase.FOREGROUNDED);
        updateLocation();
    }

    private void markAppBackgrounded() {
        appLifecycleState.get().markBackgrounded();
        // The attribute is removed rather than set to false, so its absence means the app is in
        // the background.
        crashHelper.get().removeAttribute("isAppInForeground");
    }

    private void markAppForegrounded() {
        appLifecycleState.get().markForegrounded();
        crashHelper.get().setAttribute("isAppInForeground", String.valueOf(true));
    }

    /**
     * Asks the sync framework for a manual, expedited sync of the configured content authority,
     * using the first account of the configured type. If no such account exists, nothing is
     * requested.
     */
    private void requestAccountSync(Activity activity) {
        AccountManager accountManager = AccountManager.get(activity.getApplicationContext());
        Account[] accounts = accountManager.getAccountsByType(finderConfiguration.get().getAccountType());

        if (accounts.length > 0) {
            final Bundle settingsBundle = new Bundle();
            settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
            settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
            ContentResolver.requestSync(accounts[0], finderConfiguration.get().getContentAuthority(), settingsBundle);
        }
    }

    private void flushAnalyticsInBackground() {
        // Flushes on a new thread so the main-thread callback does not wait for the analytics
        // send.
        new Thread(() -> flushAnalytics()).start();
    }

    private void updateLocation() {
        locationUpdateDelegate.get().reportLocationNow();
    }

    // Reports the launch phase right away, then the foregrounded phase every 90 seconds.
    private void startPeriodicTasks() {
        // Read from the provider again at each session start, because the executor stored in the
        // previous session has been shut down and would reject new tasks.
        this.scheduledExecutorService = scheduledExecutorServiceProvider.get();
        // A delay of 0 runs the launch report on the executor thread as soon as possible instead
        // of on the main thread.
        this.scheduledExecutorService.schedule(() -> trackAppLaunch(), 0, TimeUnit.MILLISECONDS);
        // A fixed delay counts from the end of one run to the start of the next, so a slow report
        // pushes later runs back instead of overlapping them.
        this.scheduledExecutorService.scheduleWithFixedDelay(() -> trackForegrounded(), 90000, 90000, TimeUnit.MILLISECONDS);
    }

    private void stopPeriodicTasks() {
        // After shutdown the executor accepts no new tasks; the next session start obtains one
        // from the provider again.
        scheduledExecutorService.shutdown();
    }

    /**
     * Keeps a trail of viewed screens in preferences. On resume it records the activity's simple
     * class name as LastViewedActivity and appends it to ViewedActivityList; a saved
     * "HomeActivity" followed by resuming FinderActivity stores "HomeActivity, FinderActivity". On
     * stop it removes LastViewedActivity, and other events change nothing.
     */
    private void trackViewedActivity(Activity activity, Lifecycle.Event event) {
        String activityName = activity.getClass().getSimpleName();
        String viewedActivityList;
        if (event == Lifecycle.Event.ON_RESUME) {
            final String savedViewedActivityList = PrefsStore.getStringOrEmpty(activity, "ViewedActivityList", null);
            // With no saved list yet, the list starts with this name alone, so it never begins
            // with a separator.
            if (savedViewedActivityList == null) {
                viewedActivityList = activityName;
            } else {
                viewedActivityList = savedViewedActivityList + ", " + activityName;
            }

            PrefsStore.putString(activity, "LastViewedActivity", activityName);
            PrefsStore.putString(activity, "ViewedActivityList", viewedActivityList);
        }

        if (event == Lifecycle.Event.ON_STOP) {
            // Only onActivityStopped's end-of-session branch calls this, so LastViewedActivity is
            // cleared when the app goes to the background while the list is kept.
            PrefsStore.remove(activity, "LastViewedActivity");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Runs only on the first start of a session; starts while another activity is already
        // started skip it.
        if (activityCounter.incrementAndGet() == 1) {
            reachabilityHelper.get().setTrackingEnabled(true);
            startPeriodicTasks();
            updateLocation();
            brazeHelper.get().refreshContentCards();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only the last stop ends the session, so the Background action, flag reset, replication
        // stop and executor shutdown happen once per session.
        if (activityCounter.decrementAndGet() == 0) {
            trackViewedActivity(activity, Lifecycle.Event.ON_STOP);

            analyticsHelper.get().trackAction("Background", Maps.immutableEntry("link.category", "Lifetime"));
            // Reset so that the next resume reports Foreground again.
            isForegroundTracked.set(false);
            crashHelper.get().trackTimedActionsFlagAsBackgrounded();
            if (isSyncEnabled(activity)) {
                dbManager.get().stopReplications();
            }
            stopPeriodicTasks();
        }

        // Runs on every stop, not only the last, so each screen's queued events are sent when it
        // leaves view.
        flushAnalyticsInBackground();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Runs for every new activity and re-initializes A/B testing with the release flag each
        // time.
        abTestingHelper.get().init(parkAppConfiguration.get().isRelease());
        setCrashAttributes(activity);

        // With force set to false, the style fills only the theme attributes that the activity's
        // theme has not already set.
        activity.getTheme().applyStyle(StyleResources.OptOutEdgeToEdgeEnforcementStyle, false);

        analyticsHelper.get().setApplication(activity.getApplication());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        trackViewedActivity(activity, Lifecycle.Event.ON_RESUME);
        final AnalyticsUserSettings userSettingsCache = analyticsUserSettingsTracker.get().getAnalyticsUserSettings();
        final AnalyticsUserSettings updatedSettings = analyticsUtil.get().buildUserSettings();
        // Settings are sent only when a cached copy exists and differs from a freshly built one;
        // with no cache, nothing is sent.
        if (userSettingsCache != null && !userSettingsCache.equals(updatedSettings)) {
            analyticsUtil.get().sendUserSettings(updatedSettings);
        }

        analyticsHelper.get().setApplication(activity.getApplication());

        final boolean syncEnabled = isSyncEnabled(activity);
        // Database events are refreshed on every resume, not only at session start.
        eventWatcherHelper.get().refreshDatabaseEvents();
        // getAndSet returns the old flag and sets it in one step. Only the first resume of a
        // session therefore clears the UI analytics cache, reports battery saver and Foreground,
        // starts replications, loads the page cache and refreshes in-app messages.
        if (!isForegroundTracked.getAndSet(true)) {
            analyticsCacheUiPreference.get().clear();
            // Power-save mode is sent as "1", otherwise "0".
            analyticsHelper.get().trackAction("BatteryLevel", Maps.immutableEntry("lowbattery", powerManager.get().isPowerSaveMode() ? "1" : "0"));
            analyticsHelper.get().trackAction("Foreground", Maps.immutableEntry("link.category", "Lifetime"));
            if (syncEnabled) {
                dbManager.get().startReplications();
            }
            remoteConfigManager.get().load();
            Messaging.refreshInAppMessages();
        }
        // The count is at least 1 after any start, so this marks the app foregrounded again after
        // onActivityPaused marked it backgrounded.
        if (activityCounter.get() >= 1) {
            markAppForegrounded();
        }

        // Account sync is requested on every resume while the database is ready.
        if (syncEnabled) {
            requestAccountSync(activity);
        }
        reachabilityHelper.get().onActivityResumed(activity, activityCounter.get());

        // A new listener is made on each resume and captures this activity, so a sign-in event
        // opens the prompt over the activity that is in front.
        authenticatorListener = new StickyEventListener() {

            @Subscribe
            public void displaySignIn(SignInEventListener.SignInEvent event) {
                IntentNavigationEntry cancelSignInNavigationEntry = null;
                if (activity instanceof SignInCancelListener) {
                    cancelSignInNavigationEntry = (IntentNavigationEntry) ((SignInCancelListener) activity).getCancelSignInNavigation();
                }

                // If the activity gives no cancel route, cancelling sign-in falls back to
                // FinderActivity with clearTop and singleTop. This returns to an existing
                // FinderActivity instead of stacking a new one.
                if (cancelSignInNavigationEntry == null) {
                    Intent intent = new Intent(activity, FinderActivity.class);
                    cancelSignInNavigationEntry = new IntentNavigationEntry.Builder(intent)
                            .clearTop()
                            .singleTop()
                            .build();
                }

                // Activities that are not a NavigationExecutor show no sign-in screen, and the event
                // is dropped.
                if (activity instanceof NavigationExecutor) {
                    // Builds the secondary sign-in lightbox entry for this activity, attaches the
                    // cancel route and default animations, and navigates under the LOG_IN key.
                    LightBoxNavigationEntry signInNavigationEntry = profileConfiguration.get().getProfileNavEntriesBuilderProvider()
                            .getNavigationEntryForSecondarySignIn(activity)
                            .withCancelNavigationEntry(cancelSignInNavigationEntry)
                            .withAnimations(new NavigationAnimations())
                            .build();

                    ((NavigationExecutor) activity).navigate("LOG_IN", signInNavigationEntry);
                }
            }

            // Every instance returns the same fixed id, so the sticky-event handling sees each new
            // listener as the same kind.
            @Override
            public String getStickyListenerId() {
                return "com.evtetec.wdpro.httpclient.authentication.signInEvent";
            }

        };

        // Registered only after the listener is built; because pause unregisters it, one listener
        // per resumed activity is on the bus.
        bus.get().register(authenticatorListener);
        takeOverManager.get().onActivityShown(activity);

        deepLinkDispatcher.get().handleActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        analyticsHelper.get().pauseLifecycle();
        reachabilityHelper.get().onActivityPaused();

        // The null check covers a pause with no listener set, and clearing the field keeps the
        // same listener from being unregistered twice.
        if (authenticatorListener != null) {
            bus.get().unregister(authenticatorListener);
            authenticatorListener = null;
        }

        // Every pause hides all banners, whichever activity showed them.
        Banner.hideAll();

        takeOverManager.get().onActivityHidden(activity);

        // With one activity started, pausing it marks the app backgrounded. During a switch, A
        // pauses with the count at 1, then B starts (2) and resumes, which marks the app
        // foregrounded again.
        if (activityCounter.get() == 1) {
            markAppBackgrounded();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
