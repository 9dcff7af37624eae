/*
 * Reacts to activity lifecycle callbacks to tell when the app as a whole enters or leaves the
 * foreground, and runs app-wide work at those points. A shared counter of started activities marks
 * these points. Going from zero to one starts network tracking, a battery and location reporting
 * schedule and a content refresh. Dropping back to zero records a background event, stops database
 * replication and shuts that schedule down. Each resume reports foreground state once per session,
 * requests a sync and registers a bus listener that opens sign-in on an authentication event; each
 * pause unregisters it. Collaborators are held lazily and are not built until a callback first
 * needs them.
 */
package com.evtetec.wdpro.park;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.core.app.NotificationManagerCompat;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.TakeOverManager;
import com.evtetec.wdpro.commons.config.manager.RemoteConfigManager;
import com.evtetec.wdpro.commons.navigation.NavigationExecutor;
import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.analytics.AnalyticsUserSettings;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil;
import com.evtetec.wdpro.park.braze.BrazeHelper;
import com.evtetec.wdpro.park.deeplink.DeepLinkDispatcher;
import com.evtetec.wdpro.park.finder.FinderConfiguration;
import com.evtetec.wdpro.park.httpclient.authentication.AuthenticatorHandler;
import com.evtetec.wdpro.park.monitor.AnalyticsUserSettingsCache;
import com.evtetec.wdpro.park.monitor.LocationUpdateDelegate;
import com.evtetec.wdpro.park.monitor.ReachabilityHelper;
import com.evtetec.wdpro.park.util.AppLifecycleState;
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxNavigationEntry;
import com.evtetec.wdpro.profile_ui.ui.activities.base.SignInCancelListener;
import com.evtetec.wdpro.ref_unify_messaging.analytics.AnalyticsCacheUiPreference;
import com.evtetec.wdpro.sticky.StickyEventListener;
import com.evtetec.wdpro.support.anim.SlidingUpAnimation;
import com.evtetec.wdpro.support.dialog.Banner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import dagger.Lazy;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/***
 * Activity state logic.
 */
@Singleton
public class ParkActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Delay for the one-shot battery report in startReportingBatteryData, so that report runs as
     * soon as the executor picks it up.
     */
    private static final long ZERO_INITIAL_DELAY = 0L;

    /**
     * Serves as both the initial delay and the gap between periodic battery reports. 120000 ms is
     * two minutes, and with scheduleWithFixedDelay the gap runs from the end of one run to the
     * start of the next.
     */
    private static final long BATTERY_REPORTING_INTERVAL = 120000L;

    /**
     * Number of activities started but not yet stopped. Moving from A to B runs B's
     * onActivityStarted (count 2) before A's onActivityStopped (count 1), so the count never
     * reaches zero during in-app navigation, only when the app is left.
     */
    private final AtomicInteger activityCounter = new AtomicInteger();

    /**
     * Set by the first resume of a foreground session, so that foreground analytics, the
     * replication start and the config fetch run once per session. It is cleared when the counter
     * reaches zero.
     */
    private  final AtomicBoolean isForegroundTracked = new AtomicBoolean(false);

    /**
     * Stays true until the first battery report claims it, so only that report is tagged as an app
     * launch. Nothing sets it back to true, so later foregroundings of this instance get the
     * foregrounding trigger.
     */
    private final AtomicBoolean isLaunchActivity = new AtomicBoolean(true);

    private String ANALYTICS_FOREGROUND_ACTION = "Foreground";

    private String ANALYTICS_BACKGROUND_ACTION = "Background";

    private String ANALYTICS_LINK_CATEGORY_MAP_VALUE = "Lifetime";

    private String ANALYTICS_PUSH_NOTIFICATIONS_ACTION = "PushNotifications";

    private String ANALYTICS_PUSH_NOTIFICATIONS_MAP_KEY = "optin";

    /**
     * Sign-in listener registered on the bus at resume and removed at pause. It is null after a
     * pause until the next resume.
     */
    private Object authenticatorListener;

    /**
     * Taken from the first resumed activity and reused from then on.
     */
    private PowerManager powerManager;

    /**
     * Executor of the current foreground session. It is replaced each time battery reporting
     * starts and shut down when the app goes to the background.
     */
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * The dependencies are held as Lazy, so none is created until a callback first calls get on
     * it.
     */
    private final Lazy<AnalyticsHelper> analyticsHelper;

    private Lazy<Bus> bus;

    private final Lazy<CrashHelper> crashHelper;

    private final Lazy<FinderConfiguration> finderConfiguration;

    private final Lazy<ParkAppConfiguration> parkAppConfiguration;

    private final Lazy<ProfileConfiguration> profileConfiguration;

    private final Lazy<ABTestingHelper> abTestingHelper;

    private final Lazy<TakeOverManager> takeOverManager;

    private final Lazy<DBManager> dbManager;

    private final Lazy<ReachabilityHelper> reachabilityHelper;

    private final Lazy<RemoteConfigManager> remoteConfigManager;

    private final Lazy<AnalyticsCacheUiPreference> analyticsCacheUiPreference;

    private final Lazy<DeepLinkDispatcher> deepLinkDispatcher;

    private final Lazy<PerformanceTrackingUtil> performanceTrackingUtil;

    private final Lazy<AppLifecycleState> appLifecycleState;

    /**
     * This is a Provider, not a Lazy, so each start of battery reporting asks the binding for an
     * executor again.
     */
    private final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

    private final Lazy<LocationUpdateDelegate> locationUpdateDelegate;

    private final Lazy<BrazeHelper> brazeHelper;

    private final Lazy<AuthenticationManager> authenticationManager;

    private final Lazy<AnalyticsUtil> analyticsUtil;

    private final Lazy<AnalyticsUserSettingsCache> analyticsUserSettingsTracker;

    /**
     * The constructor only stores the handles; no dependency is resolved here.
     */
    @Inject
    public ParkActivityLifecycleCallbacks(Lazy<AnalyticsHelper> analyticsHelper, Lazy<Bus> bus, Lazy<CrashHelper> crashHelper,
                                          Lazy<FinderConfiguration> finderConfiguration, Lazy<ABTestingHelper> abTestingHelper,
                                          Lazy<TakeOverManager> takeOverManager, Lazy<DBManager> dbManager,
                                          Lazy<ReachabilityHelper> reachabilityHelper, Lazy<RemoteConfigManager> remoteConfigManager,
                                          Lazy<ParkAppConfiguration> parkAppConfiguration, Lazy<ProfileConfiguration> profileConfiguration,
                                          Lazy<AnalyticsCacheUiPreference> analyticsCacheUiPreference,
                                          Lazy<DeepLinkDispatcher> deepLinkDispatcher, Lazy<PerformanceTrackingUtil> performanceTrackingUtil,
                                          Lazy<AppLifecycleState> appLifecycleState,
                                          Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
                                          Lazy<LocationUpdateDelegate> locationUpdateDelegate, Lazy<BrazeHelper> brazeHelper,
                                          Lazy<AuthenticationManager> authenticationManager, Lazy<AnalyticsUtil> analyticsUtil, Lazy<AnalyticsUserSettingsCache> analyticsUserSettingsTracker)
    {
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
    }

    @Override
    public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        // Runs on every activity creation, so A/B testing and crash reporting are initialised
        // again each time. The release flag comes from the app configuration.
        abTestingHelper.get().init(parkAppConfiguration.get().isRelease());

        initCrashHelper(activity);
    }

    private void initCrashHelper(final Activity activity) {
        crashHelper.get().init();

        // The application context must be a ParkApplication, or this cast throws
        // ClassCastException. Its app instance id is attached to crash reports as the
        // conversationID attribute.
        String conversationId = ((ParkApplication) activity.getApplicationContext()).getAppInstanceId();
        crashHelper.get().setAttribute("conversationID", conversationId);

        // Keeps the swid attribute in step with the current sign-in state, and removes any value
        // left from an earlier signed-in user.
        if (authenticationManager.get().isUserAuthenticated()) {
            crashHelper.get().setAttribute("swid", authenticationManager.get().getUserSwid());
        } else {
            crashHelper.get().removeAttribute("swid");
        }
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        // True only on the step from zero to one, when the app comes to the foreground. Activities
        // started while another one is already started skip this block.
        if (activityCounter.incrementAndGet() == 1) {

            reachabilityHelper.get().trackNetworkAndLocationInfo(true);

            // Paired with stopReportingBatteryData in onActivityStopped, which runs only when the
            // counter drops back to zero.
            startReportingBatteryData();

            sendUserLocation();

            brazeHelper.get().refreshContentCards();
        }
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        final AnalyticsUserSettings newUserSettings = analyticsUserSettingsTracker.get().getAnalyticsUserSettings();
        final AnalyticsUserSettings cachedCopyOfLastUserSettings = analyticsUtil.get().getAnalyticsUserSettings();

        if (newUserSettings != null && !newUserSettings.equals(cachedCopyOfLastUserSettings)) {
            analyticsUtil.get().sendUserSettings(cachedCopyOfLastUserSettings);
        }

        analyticsHelper.get().lifecycleStart(activity.getApplication());

        // Read once here and used both for the replication start and for the sync request below.
        boolean isDatabaseInitialized = isDatabaseInitialized(activity);

        // getAndSet returns the old value, so only the first resume after a reset enters this
        // block. Resumes of later activities in the same session skip it.
        if(!isForegroundTracked.getAndSet(true)) {
            // Looked up once and cached in the field for later sessions.
            if (powerManager == null) {
                powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            }

            analyticsCacheUiPreference.get().checkStateSwidUiCacheValue();
            // Reports "1" when power-save mode is on and "0" otherwise.
            analyticsHelper.get().trackAction("BatteryLevel",
                    Maps.immutableEntry("lowbattery", powerManager.isPowerSaveMode() ? "1" : "0"));


            analyticsHelper.get().trackAction(ANALYTICS_FOREGROUND_ACTION,
                    Maps.immutableEntry("link.category", ANALYTICS_LINK_CATEGORY_MAP_VALUE));

            // Start replication each time the app is foregrounded.
            if (isDatabaseInitialized) {
                dbManager.get().startReplication();
            }

            remoteConfigManager.get().fetchConfiguration();
        }

        // A count of 1 means a single activity is started, and push-notification opt-in is
        // reported. With more than one started, the app-lifecycle state is told the app is in the
        // foreground instead.
        if (activityCounter.get() == 1) {

            // The opt-in check runs only on API 19 (KitKat) and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                boolean areNotificationEnabled = NotificationManagerCompat.from(activity.getApplicationContext()).areNotificationsEnabled();

                analyticsHelper.get().trackAction(ANALYTICS_PUSH_NOTIFICATIONS_ACTION,
                        Maps.immutableEntry(ANALYTICS_PUSH_NOTIFICATIONS_MAP_KEY,
                                AnalyticsConstants.getBooleanAsString(areNotificationEnabled)));
            }

        } else {
            appLifecycleState.get().onAppInForeground();
        }

        // A sync requires an initialised database. Unlike replication, it is requested on every
        // resume, not only the first of a session.
        if (isDatabaseInitialized) {
            requestSync(activity);
        }

        reachabilityHelper.get().checkAndResumeTracking(activity, activityCounter.get());

        // A new listener is created on every resume and captures this activity, so sign-in opens
        // over whichever activity was resumed last.
        authenticatorListener = new StickyEventListener() {

            @Subscribe
            public void displaySignIn(AuthenticatorHandler.DisplaySignInScreenEvent event) {
                final IntentNavigationEntry cancelNavigationEntry;

                // Activities that implement SignInCancelListener choose where a cancelled sign-in
                // goes. Their result must be an IntentNavigationEntry, or the cast throws.
                if (activity instanceof SignInCancelListener) {
                    cancelNavigationEntry = (IntentNavigationEntry) ((SignInCancelListener) activity).getCancelSignInNavigation();
                } else {
                    cancelNavigationEntry = null;
                }

                // Fall back to FinderActivity when no cancel navigation entry is provided.
                final IntentNavigationEntry finalCancelNavigationEntry = cancelNavigationEntry != null ?
                        cancelNavigationEntry
                        : new IntentNavigationEntry.Builder(new Intent(activity, FinderActivity.class))
                        .clearTop()
                        .singleTop()
                        .build();

                // Builds the secondary sign-in lightbox with the cancel target and a slide-up
                // animation. The activity must implement NavigationExecutor for the cast below to
                // succeed.
                final LightBoxNavigationEntry loginNavigationEntry = profileConfiguration.get()
                        .getProfileNavEntriesBuilderProvider().getNavigationEntryForSecondarySignIn(activity)
                        .withCancelNavigationEntry(finalCancelNavigationEntry)
                        .withAnimations(new SlidingUpAnimation())
                        .build();
                ((NavigationExecutor)activity).navigate("LOG_IN", loginNavigationEntry);
            }

            @Override
            public String getStickyListenerId() {
                return "com.evtetec.wdpro.httpclient.authentication.signInEvent";
            }
        };

        // Paired with the unregister in onActivityPaused.
        bus.get().register(authenticatorListener);

        takeOverManager.get().onShow(activity);

        // Deep links are handled on every resume, after the listener and take-over setup.
        deepLinkDispatcher.get().handle(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        analyticsHelper.get().lifecyclePause();

        reachabilityHelper.get().pauseTracking();

        // The null check and the reset stop a second pause, or a pause with no resume before it,
        // from unregistering the same listener again.
        if (authenticatorListener != null) {
            bus.get().unregister(authenticatorListener);
            authenticatorListener = null;
        }

        Banner.dismissCurrentBanner();

        takeOverManager.get().onHide(activity);

        // A count of 1 means the only started activity is pausing. When moving from A to B this
        // also holds, because A pauses before B starts.
        if(activityCounter.get() == 1){
            appLifecycleState.get().onAppPaused();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Zero after the decrement means no activity remains started, so the app has gone to the
        // background.
        if (activityCounter.decrementAndGet() == 0) {
            analyticsHelper.get().trackAction(ANALYTICS_BACKGROUND_ACTION,
                    Maps.immutableEntry("link.category",
                            ANALYTICS_LINK_CATEGORY_MAP_VALUE));

            // Clearing the flag lets the next resume run the foreground block again.
            isForegroundTracked.set(false);
            // Records an update to the AppLoadTime timed action with wasBackgrounded set to "1".
            crashHelper.get().trackTimedActionUpdate("AppLoadTime", ImmutableMap.of("wasBackgrounded", "1"));

            //Stop couchbase replication
            if (isDatabaseInitialized(activity)) {
                dbManager.get().stopReplication();
            }

            // Shuts down the executor made at the matching start, which ends both the periodic
            // battery reports and the location reports.
            stopReportingBatteryData();
        }

        // Runs on every stop, not only when the app goes to the background.
        sendAnalyticsHits();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {}

    private void requestSync(Activity activity) {
        // Sync is requested only when an account of the configured type exists.
        Account[] parkAccounts = AccountManager.get(activity.getApplicationContext())
                .getAccountsByType(finderConfiguration.get().getAccountType());
        // Only the first account of the configured type is synced. The manual and expedited extras
        // ask the sync framework to run the sync now, ahead of its usual scheduling.
        if (parkAccounts.length > 0) {
            Bundle settingsBundle = new Bundle();
            settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
            settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
            ContentResolver.requestSync(parkAccounts[0], finderConfiguration.get().getContentAuthority(), settingsBundle);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    private void sendAnalyticsHits() {
        // Each call starts a new thread, so sending queued hits stays off the main thread that
        // delivers lifecycle callbacks.
        new Thread(() -> analyticsHelper.get().sendQueuedHits()).start();
    }

    private boolean isDatabaseInitialized(final Activity activity) {
        // The activity's application must be a ParkApplication. The result decides whether
        // replication and sync run.
        return ((ParkApplication)activity.getApplication()).isDatabaseInitialized();
    }

    private void startReportingBatteryData() {
        //Reporting every 2 minutes
        scheduledExecutorService = scheduledExecutorServiceProvider.get();

        // One-shot report with no delay. compareAndSet succeeds only for the first report since
        // this instance was built, which gives APP_LAUNCH; every later foreground session gets
        // FOREGROUNDING.
        scheduledExecutorService.schedule(
                () -> performanceTrackingUtil.get().trackBatteryData(
                        (isLaunchActivity.compareAndSet(true, false)) ?
                                PerformanceTrackingUtil.Companion.NewRelicAnalytics.AttributeData.Value.Trigger.APP_LAUNCH :
                                PerformanceTrackingUtil.Companion.NewRelicAnalytics.AttributeData.Value.Trigger.FOREGROUNDING
                ),
                ZERO_INITIAL_DELAY, TimeUnit.MILLISECONDS
        );

        // Periodic task: after each two-minute gap it reports battery data with the FOREGROUNDED
        // trigger and sends the user location again. It repeats until the executor is shut down.
        scheduledExecutorService.scheduleWithFixedDelay(
                () -> {
                    performanceTrackingUtil.get().trackBatteryData(PerformanceTrackingUtil.Companion.NewRelicAnalytics.AttributeData.Value.Trigger.FOREGROUNDED);
                    sendUserLocation();
                },
                BATTERY_REPORTING_INTERVAL, BATTERY_REPORTING_INTERVAL, TimeUnit.MILLISECONDS
        );
    }

    private void stopReportingBatteryData() {
        // After shutdown the executor accepts no new tasks, so the next start asks the provider
        // for an executor again.
        scheduledExecutorService.shutdown();
    }

    private void sendUserLocation() {
        // Called both on foreground entry and from the periodic task, so it runs on the main
        // thread and on the executor's thread.
        locationUpdateDelegate.get().sendUserLocation();
    }
}
