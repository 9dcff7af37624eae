/*
 * Application base that builds the root ParkAppComponent, injects itself and runs start-up work in
 * a fixed order. The order is crash reporting and Couchbase Lite init, super.onCreate, injection
 * under the instance lock, a background map-flag task, crash-helper registration, WorkManager
 * init, start-up configuration, an abnormal-termination report and a background logging task.
 * Subcomponent getters are synchronized and fill their caches lazily from dependencyInjector, so
 * they need onCreate to have run first. Background work goes to a cached thread pool and is never
 * awaited, while initDatabase starts replication once and records that in databaseInitialized.
 */
package app.di4;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.couchbase.lite.CouchbaseLite;
import com.couchbase.lite.Database;
import com.couchbase.lite.Log;
import com.couchbase.lite.LogDomain;
import com.couchbase.lite.LogLevel;
import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.valdelio.NavigatorAware;
import com.evtetec.wdpro.facility.model.ExperienceInfo;
import com.evtetec.wdpro.profile_ui.di.ProfileComponent;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;

import app.analytics.LogLevelParser;
import app.dashboard.res.ComponentFactory;
import app.dashboard.res.FacilityUiComponent;
import app.di2.CardRenderer;
import app.di2.RendererHolder;
import app.facility.data.ExperienceSource;
import app.glue.AppVersionChecker;
import app.glue.PrefsStore;
import app.injection3.ComponentHolder;
import app.sync.DatabaseManager;
import app.sync.DocumentQuery;
import app.tracking.CrashHelper;
import dagger.android.support.DaggerApplication;
import locale2.LocaleUtils;
import messaging.subscriptions.SubscriptionListsManager;
import reporting.CrashReporting;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Base Application object that other apps in this project extend. Sets up dependency injection.
 *
 */
public abstract class BaseApplication extends DaggerApplication implements ComponentProvider, ComponentFactory, ProfileUIComponentProvider, ComponentHolder, RendererHolder, NavigatorAware, Configuration.Provider {
	/**
	 * First locale of the base context's configuration, captured in attachBaseContext before
	 * LocaleUtils.applyLocale replaces the context, so it holds the device setting rather than the
	 * applied one.
	 */
	private Locale originalDeviceLocale;

	@Inject
	AppVersionChecker appVersionUtils;

	/**
	 * Lazy wrappers defer building these objects until their first get(); experienceRepositoryLazy
	 * is first used on a pool thread in applyCouchbaseMapFlag.
	 */
	@Inject
	dagger.Lazy<ExperienceSource> experienceRepositoryLazy;

	@Inject
	dagger.Lazy<DatabaseManager> dbManager;

	@Inject
	dagger.Lazy<CrashHelper> crashHelper;

	/**
	 * Receives configure(this) in onCreate, after WorkManager has been initialized.
	 */
	@Inject
	ApplicationConfigurer appStartUpEntities;

	/**
	 * The same Configuration is passed to WorkManager.initialize in onCreate and returned from
	 * getWorkManagerConfiguration.
	 */
	@Inject
	Configuration workerConfiguration;

	@Inject
	SubscriptionListsManager subscriptionListsManager;

	public boolean showSplashScreen = true;

    /**
     * Turns true after the first initDatabase call, so later calls skip startReplications.
     */
    private boolean databaseInitialized;

	/**
	 * Cached subcomponents: each is filled on the first call to its synchronized getter from
	 * dependencyInjector and reused after that.
	 */
	private AppComponent parkLibComponent;
    private ProfileComponent profileComponent;
	private FacilityUiComponent facilityUIComponent;
	/**
	 * Root component from createDependencyInjector, set in onCreate under the lock on this, which
	 * the synchronized getters also hold.
	 */
	private ParkAppComponent dependencyInjector;
	private app.injection3.AppComponent commonsComponent;
	private CardRenderer supportComponent;
    private Navigator navigator;
    /**
     * Cached pool that runs applyCouchbaseMapFlag and configureCouchbaseLogging off the calling
     * thread; neither task is awaited, so both may finish after onCreate returns.
     */
    ExecutorService executorService = Executors.newCachedThreadPool();

    /**
     * Subclasses supply the root component; it is called from onCreate only while
     * dependencyInjector is still null.
     */
    public abstract ParkAppComponent createDependencyInjector();

	public abstract String getAppName();

	@Override
	public void onCreate() {
			// Runs before super.onCreate and before injection, so both are set up before any
			// injected object is built.
			CrashReporting.init(this);
		CouchbaseLite.init(this, shouldEnableCouchbaseLog());
		super.onCreate();

		// Holding the same lock as the synchronized getters keeps them from reading the injector
		// while it is being created and injected.
		synchronized (this) {
			if (dependencyInjector == null) {
				dependencyInjector = createDependencyInjector();
			}
			dependencyInjector.inject(this);
		}
		// The pool task reads experienceRepositoryLazy and appVersionUtils, which the injection
		// just above has set.
		executorService.execute(() -> applyCouchbaseMapFlag());

        // Forces the lazy CrashHelper on the main thread and registers it with CrashReporting.
        CrashReporting.register(1, crashHelper.get());
        // WorkManager is initialized before configure(this), so anything configure does finds it
        // ready.
        initWorkManager();
		appStartUpEntities.configure(this);

        // if app was force killed then we report the custom event
        String lastViewedActivity = PrefsStore.getStringOrEmpty(this, "LastViewedActivity", null);
        String viewedActivityList = PrefsStore.getStringOrEmpty(this, "ViewedActivityList", null);
        // A stored LastViewedActivity, even an empty one, triggers the AppAbnormalTermination
        // event; only null skips it.
        if (lastViewedActivity != null) {
            // Keeps only the last 300 characters of the list: a 450-character list becomes
            // characters 150 through 449.
            if (viewedActivityList != null && viewedActivityList.length() > 300) {
                viewedActivityList = viewedActivityList.substring(viewedActivityList.length() - 300);
            }
            Map<String, Object> map = new HashMap<>();
			// Empty values are left out of the event map, so the event can carry no attributes at
			// all.
			if (!lastViewedActivity.isEmpty()) {
				map.put("LastViewedActivity", lastViewedActivity);
			}
			if (viewedActivityList != null && !viewedActivityList.isEmpty()) {
				map.put("ViewedActivityList", viewedActivityList);
			}
			// This is the same CrashHelper registered above, because the DoubleCheck Lazy returns
			// its cached object.
			crashHelper.get().recordCustomEvent("AppCrashTracking", "AppAbnormalTermination", map);
        }
        // Clearing after each app launch
        PrefsStore.remove(this, "ViewedActivityList");

		// Only schedules the logging-level setup on the pool; onCreate does not wait for it.
		startCouchbaseSetup();
	}


	/**
	 * Passed to CouchbaseLite.init in onCreate; subclasses override it to turn library logging on.
	 */
	protected boolean shouldEnableCouchbaseLog() {
		return false;
	}

	@Override
	public void attachBaseContext(final Context base) {
		// Reads the locale before the base context is replaced, so getOriginalDeviceLocale returns
		// the device's first locale even when LocaleUtils applies another.
		originalDeviceLocale = base.getResources().getConfiguration().getLocales().get(0);
		super.attachBaseContext(LocaleUtils.applyLocale(base));
	}
    public Locale getOriginalDeviceLocale() {
        return originalDeviceLocale;
    }

    @Override
    public synchronized FacilityUiComponent getFacilityUiComponent() {
        // Because the method is synchronized and caches the first result, concurrent callers all
        // get one instance.
        if (facilityUIComponent == null) {
            facilityUIComponent = dependencyInjector.getFacilityUiComponent();
        }
        return facilityUIComponent;
    }

	@Override
	public synchronized AppComponent getParkLibComponent() {
		if (parkLibComponent == null) {
			parkLibComponent = dependencyInjector.getParkLibComponent();
		}
		return parkLibComponent;
	}

    @Override
    public void setNavigator(Navigator par) {
        this.navigator = par;
    }

    @Override
	public synchronized CardRenderer getRenderer() {
		if (supportComponent == null) {
			supportComponent = dependencyInjector.getRenderer();
		}

		return supportComponent;
	}

    @Override
    public synchronized ProfileComponent getProfileUiComponent() {
        if (profileComponent == null) {
			profileComponent = dependencyInjector.getProfileUiComponent();
        }
       return profileComponent;
    }

	@Override
	public Configuration getWorkManagerConfiguration() {
		// Returns the injected Configuration, which stays null until onCreate has run injection.
		return workerConfiguration;
	}

	@Override
	public synchronized app.injection3.AppComponent getComponent() {
		if (commonsComponent == null) {
			commonsComponent = dependencyInjector.getComponent();
		}

		return commonsComponent;
	}

	public void initDatabase() {
        // The flag is set only after startReplications returns, so if that call throws, a later
        // call tries again.
        if (!databaseInitialized) {
			dbManager.get().startReplications();
            databaseInitialized = true;
        }
    }

	public void initWorkManager() {
		// Explicit initialization with the injected configuration; WorkManager.initialize throws
		// if WorkManager has already been initialized in this process.
		WorkManager.initialize(getApplicationContext(), workerConfiguration);
	}

    public boolean isDatabaseInitialized() {
        return databaseInitialized;
    }

    private void applyCouchbaseMapFlag() {
        // When getConfiguration returns null, DocumentQuery.Settings keeps whatever flag it
        // already holds.
        ExperienceInfo.Config configuration = experienceRepositoryLazy.get().getConfiguration();

        if (configuration != null) {
            // The configured minimum version and false go to isRequiredBelowAppVersion, and its
            // answer becomes the map-enabled flag.
            boolean isRequired = appVersionUtils.isRequiredBelowAppVersion(configuration.getMinAppVersionForCBToMapAndroid(), false);

			DocumentQuery.Settings.INSTANCE.setCouchbaseToMapEnabled(isRequired);
        }
    }

	public void startCouchbaseSetup() {

        // Returns at once; the logging setup runs on a pool thread.
        executorService.execute(this::configureCouchbaseLogging);
		}

		private void configureCouchbaseLogging() {
			// Reads the level name stored under the settings key, with WARNING's name as the
			// default, and maps it to a LogLevel through LogLevelParser.
			String couchbaseLoggingLevel = PrefsStore.getStringOrEmpty(this, getString(StringResources.settings_couchbase_logging_level_key), LogLevel.WARNING.toString());
			Log log = Database.log;
			// Console output covers all domains; only the level comes from preferences.
			log.getConsole().setDomains(LogDomain.ALL_DOMAINS);
			log.getConsole().setLevel(LogLevelParser.parseLogLevel.apply(couchbaseLoggingLevel));
			Objects.toString(log.getConsole().getLevel());
		}
	}
