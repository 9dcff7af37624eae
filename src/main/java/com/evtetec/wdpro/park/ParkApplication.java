/*
 * Base application that records the device's own locale before applying the app's locale override,
 * builds its Dagger component once and injects itself. It then sets up WorkManager with the
 * injected worker factory and runs the startup entities. Subcomponents for the park library,
 * facility UI, profile UI and commons are fetched from the component on first request and cached.
 * Each getter holds the application instance's lock, which onCreate also holds while it creates
 * the component.
 */
package com.evtetec.wdpro.park;

import android.content.Context;
import android.os.Build;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.commons.managers.StaticLocaleManager;
import com.evtetec.wdpro.dash.couchbase.DBManager;
import com.evtetec.wdpro.dlog.AndroidPrinter;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.profile_ui.di.ProfileComponent;

import dagger.Lazy;
import dagger.android.support.DaggerApplication;

import java.util.Locale;

import javax.inject.Inject;

public abstract class ParkApplication extends DaggerApplication implements ParkAppDaggerSubComponentProvider {

    public boolean showSplashScreen = true;

    @Inject
    Lazy<DBManager> dbManager;

    @Inject
    AppStartUpEntities appStartUpEntities;

    @Inject
    ParkDelegatingWorkerFactory parkDelegatingWorkerFactory;

    /**
     * Set once replication has started, so initDatabaseReplication starts it only on its first
     * call.
     */
    private boolean databaseInitialized;

    private Locale originalDeviceLocale;

    private ParkAppBaseDaggerComponent dependencyInjector;

    private ParkLibComponent parkLibComponent;

    private FacilityUIComponent facilityUIComponent;

    private ProfileComponent profileComponent;

    private CommonsComponent commonsComponent;

    public abstract String getAppInstanceId();

    public abstract ParkAppBaseDaggerComponent createDaggerComponent();

    @Override
    public void attachBaseContext(final Context base) {
        // Android 7.0 and later expose a LocaleList, whose first entry is taken; older versions
        // only offer the single locale field. Reading from base before StaticLocaleManager
        // replaces the context means getDeviceLocale reports the device setting, not the override.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            originalDeviceLocale = base.getResources().getConfiguration().getLocales().get(0);
        } else {
            originalDeviceLocale = base.getResources().getConfiguration().locale;
        }
        super.attachBaseContext(StaticLocaleManager.overrideLocale(base));
    }

    @Override
    public void onCreate() {
        AndroidPrinter.init(this);
        super.onCreate();
        // Injection must finish before the two calls below, because they use the injected worker
        // factory and startup entities. The null check keeps any component already set and creates
        // one only when none exists.
        synchronized (this) {
            if (dependencyInjector == null) {
                dependencyInjector = createDaggerComponent();
            }
            dependencyInjector.inject(this);
        }
        initializeWorManager();
        appStartUpEntities.initializeEntities(this);
    }

    public void initializeWorManager() {
        Configuration config =
                new Configuration.Builder().setWorkerFactory(parkDelegatingWorkerFactory).build();
        // WorkManager takes a custom configuration through initialize only once per process and
        // throws on a second call, so this must run only once, from onCreate.
        WorkManager.initialize(getApplicationContext(), config);
    }

    public void initDatabaseReplication() {
        if (!databaseInitialized) {
            // dbManager is a Lazy, so the DBManager itself is first created here.
            dbManager.get().startReplication();
            databaseInitialized = true;
        }
    }

    public boolean isDatabaseInitialized() {
        return databaseInitialized;
    }

    public Locale getDeviceLocale() {
        return originalDeviceLocale;
    }

    /**
     * @return True if the splash screen has not been shown yet. It will return false on any subsequent calls. This is
     * necessary to prevent the splash screen from being showed more than once in the application life cycle.
     */
    public boolean showSplashScreen() {
        if (showSplashScreen) {
            showSplashScreen = false;
            return true;
        }
        return false;
    }

    @Override
    public synchronized ParkLibComponent getParkLibComponent() {
        // dependencyInjector is set only in onCreate, so calling any of these getters before then
        // fails on a null component.
        if (parkLibComponent == null) {
            parkLibComponent = dependencyInjector.getParkLibComponent();
        }
        return parkLibComponent;
    }

    @Override
    public synchronized FacilityUIComponent getFacilityUiComponent() {
        if (facilityUIComponent == null) {
            facilityUIComponent = dependencyInjector.getFacilityUiComponent();
        }

        return facilityUIComponent;
    }

    @Override
    public synchronized ProfileComponent getProfileUiComponent() {
        if (profileComponent == null) {
            profileComponent = dependencyInjector.getProfileUiComponent();
        }

        return profileComponent;
    }

    @Override
    public synchronized CommonsComponent getCommonsComponent() {
        if (commonsComponent == null) {
            commonsComponent = dependencyInjector.getCommonsComponent();
        }

        return commonsComponent;
    }
}
