/*
 * Hosts the main tabbed screen. On a fresh start it shows the splash animation, adds a TabFragment
 * and shows startup messages once the animation ends; on recreation it looks up the existing
 * TabFragment instead. onCreate also wires lifecycle observers, the app-rating prompt, a
 * background database check, location monitoring and the download of an animation file named by
 * the loaded experiences. onPostResume shows the upgrade tutorial or applies pending deep links,
 * and onNewIntent routes deep links and tab changes. Navigation requests from hosted screens are
 * forwarded to tabFragment, so it must be set before they arrive.
 */
package com.evtetec.wdpro.park.activities;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.ActivityResult;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.background.BackgroundTaskScheduler;
import app.core.AnimationFileCache;
import app.core.EnergyStateTracker;
import app.core.LifecycleListener;
import app.core.PlayServicesChecker;
import app.dashboard.DashboardScreen;
import app.dashboard.DashboardViewModelImpl;
import app.dashboard.StartupMessagesManager;
import app.deeplink.DeepLinkDispatcher;
import app.deeplink.DeepLinkHandler;
import app.deeplink.DeepLinkView;
import app.di4.BaseApplication;
import app.di4.Initializer;
import app.di4.Layouts;
import app.di4.StringResources;
import app.di4.ViewResources;
import app.facility.data.ExperienceSource;
import app.facility4.AppConfigManager;
import app.facility4.LiveConfigurations;
import app.beldelin.FilterFragment;
import app.permissions.PermissionLauncherHelper;
import app.permissions2.LocationPermissionHelper;
import app.permissions2.LocationPermissionPrompt;
import app.permissions2.LocationSettingsLauncher;
import app.permissions2.ResolutionLauncherTarget;
import app.permissions3.UpgradeChecker;
import app.rating.AppRater;
import app.settings.AppSettings;
import app.settings.TabFragment;
import app.sync.DatabaseManager;
import app.ui.list2.ObservableList;

import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.commons.BaseAsyncTask;
import com.evtetec.wdpro.commons.CommonsBaseActivity;
import com.evtetec.wdpro.commons.monitor.CountryCodeLookupTask;
import com.evtetec.wdpro.facility.model.ExperienceInfo;
import com.evtetec.wdpro.facilityui.model.beldelin.FilterState;
import com.evtetec.wdpro.park.tutorial.TutorialActivity;
import com.evtetec.wdpro.support.activities.FoundationHost;
import com.google.common.base.Optional;

import dagger.Lazy;

import kotlin.Unit;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Named;

import locale.LocaleKey;

import analytics3.BrazeService;

import splash.SplashAnimationHelper;
import splash.SplashAnimator;

import permission.Permission;
import permission.PermissionsKt;

public class FinderActivity extends CommonsBaseActivity implements DeepLinkView, FoundationHost, ResolutionLauncherTarget, FilterFragment.FilterSelectionListener{

    public static Intent createIntent(Context context) {
        return new Intent(context, FinderActivity.class);
    }

    @Inject
    public BrazeService brazeHelper;

    @Inject
    public AnimationFileCache ddAnimationUtils;

    @Inject
    public BackgroundTaskScheduler parkWorkManagerUtils;

    @Inject
    public PlayServicesChecker googlePlayServicesChecker;

    @Inject
    public com.evtetec.wdpro.commons.AppConfig parkAppConfiguration;

    @Inject
    public AppSettings finderConfiguration;

    @Inject
    public UpgradeChecker tutorialUtils;

    @Inject @Named("locationSettingsOnboarding")
    public LocationPermissionPrompt onboardingLocationSettings;

    @Inject @Named("locationSettingsDefault")
    public LocationPermissionPrompt defaultLocationSettings;

    @Inject @Named("launcherRegistration")
    public PermissionLauncherHelper launcherRegistration;

    /**
     * Created here rather than injected; onCreate uses it once to check location services before
     * location is marked available.
     */
    private LocationSettingsLauncher locationServiceChecker = new LocationSettingsLauncher();

    @Inject
    public EnergyStateTracker performanceTrackingUtil;

    @Inject
    public LiveConfigurations liveConfigurations;

    @Inject
    public LocaleKey disneyLocale;

    @Inject
    public ExperienceSource experienceRepository;

    @Inject
    public com.evtetec.wdpro.commons.monitor.LocationMonitor locationMonitor;

    @Inject
    public com.evtetec.wdpro.commons.monitor.AppLoadTimeTracker analyticsTimeTracker;

    /**
     * Lazy, so the DatabaseManager is built only when DatabaseCheckTask.doInBackground first calls
     * get().
     */
    @Inject
    public Lazy<DatabaseManager> dbManager;

    /**
     * May be absent; the location observer calls it only when a listener is bound.
     */
    @Inject
    public Optional<LifecycleListener> locationEventListener;

    /**
     * When present it is initialized on every onResume; when absent onResume sets the language
     * attribute instead.
     */
    @Inject
    public Optional<Initializer> autoLoginHandlerOptional;

    @Inject
    public StartupMessagesManager startupMessages;

    @Inject
    public LocationPermissionHelper permissionsUtil;

    @Inject
    public AppConfigManager vendomatic;

    @Inject
    public DeepLinkDispatcher deepLinkDispatcher;

    @Inject
    public Lazy<DeepLinkHandler> finderDeepLinkHandler;

    @Inject
    public SplashAnimationHelper splashAnimationHelper;

    @Inject
    public ViewModelProvider.Factory viewModelProviderFactory;
    /**
     * Obtained in onCreate from viewModelProviderFactory; only isOnProperty() is read here.
     */
    private DashboardScreen viewModel;

    /**
     * Single thread that runs animation downloads queued by onExperiencesLoaded; created in
     * loadExperiences and shut down in onDestroy.
     */
    private ExecutorService executorService;

    /**
     * Set in onCreate, either newly added or found by id after recreation; only onBackPressed
     * checks it for null, and the other forwarding methods use it directly.
     */
    private TabFragment tabFragment;
    /**
     * Filled on the first getResolutionLauncher call, which onCreate makes, so later calls reuse
     * the same launcher.
     */
    private ActivityResultLauncher<IntentSenderRequest> _locationServiceLauncher = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layouts.activity_finder);

        // ViewModelProviders.of scopes the view model to this activity, so the same instance
        // survives configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(DashboardViewModelImpl.class);

        // Each observer supplied by the configuration follows this activity's lifecycle from
        // onCreate on.
        for(LifecycleObserver observer : finderConfiguration.getFinderActivityLifecycleObservers()){
            getLifecycle().addObserver(observer);
        }

        // animate the splash, and show the startup messages once it ends.
        SplashAnimator splashAnimator = new SplashAnimator.Builder(this)
                .setSplashAnimMediatorListener(() -> {
                    // Runs when the splash finishes; showStartupMessages skips the messages if the
                    // activity is already finishing.
                    showStartupMessages();
                }).setSplashAnimationHelper(splashAnimationHelper)
                .setAnalyticsTimeTracker(analyticsTimeTracker)
                .build();
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (savedInstanceState == null) {
            // if activity state is not saved, show splash screen and create tab fragment
            findViewById(ViewResources.splash_container_views).setVisibility(View.VISIBLE);
            // Posting to the current thread's looper delays the start until this onCreate message
            // has finished.
            new Handler().post(splashAnimator::start);

            tabFragment = new TabFragment();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // commitNow attaches the fragment synchronously, so tabFragment is usable before
            // onCreate returns.
            transaction.add(ViewResources.tabs, tabFragment).commitNow();
        } else {
            // splash screen won't start when the activity is restored
            tabFragment = (TabFragment) fragmentManager.findFragmentById(ViewResources.tabs);
        }

        // Thresholds passed in: 7 days until the prompt, 0 launches until the prompt, 365 days
        // before a reset, at least 3 launches and 7 days before a reminder; monitor() is called
        // only after all of them are set.
        AppRater.with(this, getString(StringResources.rate_app_message), analyticsHelper)
                .setDaysUntilPrompt(7)
                .setLaunchesUntilPrompt(0)
                .setDaysBeforeReset(365)
                .setMinimumLaunches(3)
                .setDaysBeforeRemind(7)
                .monitor();

        // Shared elements left fully transparent are made visible again
        ActivityCompat.setExitSharedElementCallback(this, new SharedElementCallback() {
            @Override
            public void onSharedElementStart(List<String> names, List<View> sharedElements, List<View> sharedSnapshots) {
                super.onSharedElementStart(names, sharedElements, sharedSnapshots);

                for (View sharedElement : sharedElements) {
                    // Alpha is compared to exactly 0, so elements that are only partly faded keep
                    // their alpha.
                    if (sharedElement.getAlpha() == 0) {
                        sharedElement.setAlpha(1);
                    }
                }
            }
        });

        // The task holds the activity through a WeakReference, so a running check does not keep a
        // destroyed activity alive.
        new DatabaseCheckTask((BaseApplication) getApplication(), this, dbManager).executeTask();

        // Manage the monitoring of the user's location
        permissionsUtil.getHasLocation().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean t) {
                // Only a true value acts; a change to false leaves the lookup and the listener
                // untouched.
                if( t ) {
                    CountryCodeLookupTask.start(FinderActivity.this, locationMonitor);
                    // orNull turns an absent Optional into null, which the check below skips.
                    LifecycleListener eventListener = locationEventListener.orNull();
                    if (eventListener != null) {
                        eventListener.onLifecycleChanged();
                    }
                }
            }
        });

        // Check location services when permission is granted and the user is on property
        if( PermissionsKt.isGranted(this, Permission.LOCATION) && viewModel.isOnProperty()) {
            // When the check completes, onLocationCheckComplete marks location as available
            // through permissionsUtil.
            locationServiceChecker.checkAndLaunch(this,
                    this::onLocationCheckComplete);
        }

        loadExperiences();

        // Called for its side effect of registering the launcher during creation; the returned
        // launcher is not used here.
        getResolutionLauncher();
    }

    /**
     * The executor is created before the listener is added, so it exists when onExperiencesLoaded
     * runs; a NullPointerException from getExperienceInfo() or addChangeListener is caught and
     * loading does not start.
     */
    private void loadExperiences() {
        try {
            executorService = Executors.newSingleThreadExecutor();
            experienceRepository.getExperienceInfo().addChangeListener(FinderActivity.this::onExperiencesLoaded);
        } catch (NullPointerException e) {
            e.getMessage();
        }
    }

    /**
     * A download is queued only when the URL from the last experience is non-empty, not already
     * cached and accepted by hasExtension for mp4 or json; a null or empty list does nothing.
     */
    private void onExperiencesLoaded(ObservableList<ExperienceInfo> experiences){

        if(experiences == null || experiences.isEmpty()){
            return;
        }

        String animationURL = extractAnimationUrl(experiences);

        if(animationURL != null
                && !animationURL.isEmpty()
                && !ddAnimationUtils.isCached(animationURL)
                && ddAnimationUtils.hasExtension(animationURL, "mp4", "json")){

            // The lambda throws a checked exception, so it is submitted as a Callable; its result
            // or failure stays in the Future, which is not kept.
            executorService.submit(() -> loadAnimationWork(animationURL));
        }
    }

    /**
     * Returns the value from enqueueDownloadFile unchanged; the submitting code ignores it.
     */
    private LiveData loadAnimationWork(String animationUrl) throws Exception {
        return parkWorkManagerUtils.enqueueDownloadFile(animationUrl);
    }

    /**
     * Reads the URL from the last element only; a null anywhere along the getter chain is caught
     * and yields null, which onExperiencesLoaded skips. The caller has ruled out an empty list, so
     * size()-1 is at least 0.
     */
    private String extractAnimationUrl(ObservableList<ExperienceInfo> experiences) {
        try {
            return experiences.get(experiences.size()-1)
                    .getConfigSection()
                    .getGeneralSection()
                    .getDistinctlyDisneyAnimationUrl();
        } catch (NullPointerException e) {
            e.getMessage();
            return null;
        }
    }

    private void showStartupMessages() {
        // The splash callback can arrive after finish() has been called; messages are skipped
        // then.
        if(!isFinishing()) {
            startupMessages.showStartupMessages(FinderActivity.this);
        }
    }

    /**
     * Callback for locationServiceChecker; the null return only fills the Unit return type.
     */
    private Unit onLocationCheckComplete() {
        requestLocationPermissions();
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow attempts to interrupt a running download and discards any queued ones.
        if(null != executorService && !executorService.isShutdown()) {
            executorService.shutdownNow();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A pending_deeplink extra takes priority: it is routed through navigate with a null
        // route, and the remaining extras are ignored.
        if(intent.hasExtra("pending_deeplink")){
            navigate(null, intent.getParcelableExtra("pending_deeplink"));
            return;
        }

        if(intent.getBooleanExtra("is_deep_link_flag", false)) {
            // setIntent makes this intent the one later getIntent() calls return; dispatch happens
            // only when a data URI is present.
            setIntent(intent);
            if(intent.getData() != null) {
                finderDeepLinkHandler.get().dispatch(this, intent.getData());
            }
        }
        if(intent.hasExtra("TAB_POSITION")) {
            // The tab index falls back to 0 if the extra does not hold an int.
            tabFragment.selectTabPosition(intent.getIntExtra("TAB_POSITION", 0));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // A single resume either shows the tutorial or applies pending deep links, never both;
        // setting tutorialWasDisplayed also stops the load-end report below.
        if (tutorialUtils.shouldPromptUpgrade()) {
            navigator.to(TutorialActivity.createIntent(this)).clearTop().noAnimation().navigate();
            performanceTrackingUtil.setTutorialWasDisplayed(true);
        } else {
            deepLinkDispatcher.applyPendingDeepLink(this, true);
        }

        googlePlayServicesChecker.checkPlayServices(this);

        // App load time is reported only when no tutorial was shown.
        if (!performanceTrackingUtil.getTutorialWasDisplayed()) {
            performanceTrackingUtil.reportAppLoadEnd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A bound Initializer runs on every resume; without one, the current locale's language is
        // stored as the custom string attribute "language".
        if (autoLoginHandlerOptional.isPresent()) {
            autoLoginHandlerOptional.get().initialize();
        } else {
            brazeHelper.setCustomStringAttribute("language", disneyLocale.getLanguage());
        }
    }

    /**
     * Result callback for the location-settings launcher; whatever the result, it marks location
     * available and returns false.
     */
    private Boolean onLocationServiceResult(ActivityResult a) {
        requestLocationPermissions();
        return false;
    }

    @Override
    public void onFilterStateSelected(FilterState selectedState) {

    }

    @Override
    protected void onStop() {
        super.onStop();

        try {
            // Removes every change listener on the experience list, including the one added in
            // loadExperiences; a NullPointerException from getExperienceInfo() is caught.
            experienceRepository.getExperienceInfo().clearChangeListeners();
        } catch (NullPointerException e) {
            e.getMessage();
        }
        performanceTrackingUtil.disableAppLoadTracking();
    }

    /**
     * Delegates entirely to permissionsUtil.markLocationAvailable().
     */
    private void requestLocationPermissions() {
        permissionsUtil.markLocationAvailable();
    }

    /**
     * The dialog cannot be cancelled, so its one button is the only way out: it finishes every
     * activity in the task's affinity and then kills the process.
     */
    static void showCorruptedDbDialog(final Activity activity, int errorMessage) {
        new AlertDialog.Builder(activity).setMessage(errorMessage).setPositiveButton(StringResources.exception_dialog_button_title,
                (DialogInterface dialog, int id) -> {
                    activity.finishAffinity();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }).setCancelable(false).show();
    }

    @Override
    public Context getHostContext() {
        // The activity itself serves as the host context.
        return this;
    }

    @Override
    public void showMoreScreen() {
        // Forwards to the TabFragment method that shows the fourth tab.
        tabFragment.showTabFour();
    }

    @Override
    public ActivityResultLauncher<IntentSenderRequest> getResolutionLauncher() {
        if (_locationServiceLauncher == null) {
            _locationServiceLauncher = launcherRegistration.registerLocationService(this,
                    this, this.getActivityResultRegistry(), this::onLocationServiceResult);
        }
        return _locationServiceLauncher;
    }

    /**
     * Checks the database when the task runs: if isAnyActive() reports true it shows the
     * corrupted-database dialog on the UI thread, otherwise it asks the application to initialize
     * the database.
     */
    public static final class DatabaseCheckTask extends BaseAsyncTask<Void, Void, Void> {
        /**
         * Weak, so a cleared or destroyed activity just means no dialog is shown.
         */
        private final WeakReference<Activity> mActivity;
        private final BaseApplication parkApplication;
        private final Lazy<DatabaseManager> dbManager;

        DatabaseCheckTask(BaseApplication parkApplication, Activity activity, Lazy<DatabaseManager> dbManager) {
            this.parkApplication = parkApplication;
            this.dbManager = dbManager;
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public Void doInBackground(Void... params) {
            if (dbManager.get().isAnyActive()) {
                // the database is unusable, let the user know and close the app
                Activity activity = mActivity.get();
                if (null != activity && !activity.isDestroyed()) {
                    // The dialog must be built on the main thread, so runOnUiThread posts it there
                    // from doInBackground.
                    activity.runOnUiThread(() ->
                        FinderActivity.showCorruptedDbDialog(activity,
                                StringResources.corrupted_db_exception_dialog_message));
                }
            } else {
                parkApplication.initDatabase();
            }
            return null;
        }
    }

    @Override
    public void showDashboard() {
        // Forwards to the TabFragment method that selects the home tab.
        tabFragment.selectHomeTab();
    }

    @Override
    public void showResults(String category, boolean showBackButton, String categoryId, List<String> filterGroupDeeplinkNames, List<String> filterGroupNames) {
        tabFragment.showFinderCategory(category, showBackButton, categoryId, filterGroupDeeplinkNames, filterGroupNames);
    }

    @Override
    public void showSearch(String categoryId) {
        tabFragment.showSearch(categoryId);
    }

    @Override
    public void onBackPressed() {
        // tabFragment gets the first chance at a back press; the activity handles it only when the
        // fragment does not consume it.
        if (tabFragment!= null && tabFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onFilterDismissed() {

    }

    @Override
    public void onFiltersCleared() {
        /* Intentionally Empty */
    }

    @Override
    public void onFilterSelected(Object reason) {
        /* Intentionally Empty */
    }

    @Override
    public void onFilterDeselected(Object event) {
        /* Intentionally Empty */
    }

    @Override
    public void navigate(String route, NavigationEntry args) {
        super.navigate(route, args);
        // After the parent has handled the navigation, the route "shouldFinishActivity" also
        // closes this activity.
        if("shouldFinishActivity".equals(route)) {
            finish();
        }
    }
}
