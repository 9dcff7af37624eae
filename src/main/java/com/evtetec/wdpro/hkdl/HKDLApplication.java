/*
 * Application class that builds the app's Dagger graph and hands it, and the subcomponents it
 * creates, to feature modules through the provider interfaces. applicationInjector builds
 * AppComponent2, injects this application and returns the graph. Every component getter reads
 * dependencyInjector, so none may be called before that method has run. Subcomponent getters
 * create their component on the first call and keep it in a field, so later calls return the same
 * instance.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.mmdp.di.MmdpUiSubComponent;
import com.evtetec.wdpro.mmdp.di.MmdpUiSubComponentProvider;
import analytics.AppInstanceId;

import dagger.android.AndroidInjector;

import app.di4.BaseApplication;
import app.di4.ParkAppComponent;

import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponent;
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponentProvider;
import com.evtetec.hkdlar.HKDLARComponent;
import com.evtetec.hkdlar.HKDLARComponentProvider;
import com.evtetec.hkdlar.di.interfaces.HKDLAREnvironmentModule;
import com.evtetec.hkdlcore.di.HKDLCoreComponent;
import com.evtetec.hkdlcore.di.HKDLCoreEnvironmentModule;
import com.evtetec.hkdlcore.di.HKDLCoreModule;
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider;
import com.evtetec.hkdlprofile.di.HKDLProfileComponent;
import com.evtetec.hkdlprofile.di.HKDLProfileUIComponentProvider;
import com.evtetec.hkdlreservation.HKDLReservationComponent;
import com.evtetec.hkdlreservation.HKDLReservationComponentProvider;
import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.commons.di.CommonsComponentProvider;

import dagger.android.support.DaggerApplication;

import app.di.AppComponent2;
import app.di.AppModule;
import app.di.DaggerAppComponent2;
import app.di.ProfileModule;

import javax.inject.Inject;

import app.resources.CommonResources;
import app.resources.ResourcesProvider;

public class HKDLApplication extends BaseApplication
        implements HKDLProfileUIComponentProvider, HKDLReservationComponentProvider, HKDLCoreComponentProvider, HKDLCommerceComponentProvider,
        HKDLARComponentProvider, ResourcesProvider, CommonsComponentProvider, MmdpUiSubComponentProvider,
        com.evtetec.wdpro.locationservices.location_regions.di.DisneyLocationRegionsComponentProvider {

    /** The boot receiver and the upload job take their members from the app's component. */
    @Override
    public com.evtetec.wdpro.locationservices.location_regions.di.DisneyLocationRegionsComponent getDisneyLocationRegionsComponent() {
        // Returns the app component itself, so AppComponent2 must also be this component type; the
        // result is null until applicationInjector runs.
        return dependencyInjector;
    }

    /**
     * Set in applicationInjector and also returned as the injector and as the ParkAppComponent;
     * null before then.
     */
    protected AppComponent2 dependencyInjector;

    /**
     * Each of these is filled on the first call of its getter and is never reset.
     */
    private HKDLProfileComponent profileComponent;
    private HKDLReservationComponent hkdlReservationComponent;
    private HKDLCoreComponent hkdlCoreComponent;
    /**
     * Returned by getResourceComponent and filled from getAppFeatureComponent.
     */
    private CommonResources hkdlFulfillmentComponent;
    private HKDLCommerceComponent hkdlCommerceComponent;
    private HKDLARComponent hkdlarComponent;
    private MmdpUiSubComponent mmdpUiSubComponent;

    /**
     * Set by dependencyInjector.inject(this) in applicationInjector; getAppName throws
     * NullPointerException if called before that.
     */
    @Inject
    AppInstanceId appInstanceIdProvider;

    @Override
    public CommonResources getResourceComponent() {
        // The first call asks the graph; every later call returns the cached instance.
        if(hkdlFulfillmentComponent == null) {
            hkdlFulfillmentComponent = dependencyInjector.getAppFeatureComponent();
        }
        return hkdlFulfillmentComponent;
    }

    /**
     * The commons component is the app component's (BaseApplication.getComponent).
     */
    @Override
    public CommonsComponent getCommonsComponent() {
        return getComponent();
    }

    @Override
    public HKDLARComponent getHKDLARComponent() {
        if(hkdlarComponent == null) {
            hkdlarComponent = dependencyInjector.getHKDLARComponent();
        }
        return hkdlarComponent;
    }


    /**
     * The digital pass screens' graph (the mmdp base activities cast the application to its provider).
     */
    @Override
    public MmdpUiSubComponent getMmdpUiSubComponent() {
        if(mmdpUiSubComponent == null) {
            mmdpUiSubComponent = dependencyInjector.getMmdpUiSubComponent();
        }
        return mmdpUiSubComponent;
    }

    @Override
    protected boolean shouldEnableCouchbaseLog() {
        return false;
    }

    @Override
    public HKDLCommerceComponent getHKDLCommerceComponent() {
        if(hkdlCommerceComponent == null) {
            hkdlCommerceComponent = dependencyInjector.getHKDLCommerceComponent();
        }
        return hkdlCommerceComponent;
    }

    @Override
    public HKDLCoreComponent getHKDLCoreComponent() {
        if(hkdlCoreComponent == null) {
            hkdlCoreComponent = dependencyInjector.getHKDLCoreComponent();
        }
        return hkdlCoreComponent;
    }

    @Override
    public HKDLProfileComponent getHKDLProfileUiComponent() {
        if(profileComponent == null) {
            profileComponent = dependencyInjector.getHKDLProfileUiComponent();
        }
        return profileComponent;
    }

    @Override
    public HKDLReservationComponent getHKDLReservationComponent() {
        if(hkdlReservationComponent == null) {
            hkdlReservationComponent = dependencyInjector.getHKDLReservationComponent();
        }
        return hkdlReservationComponent;
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {

        // Builds the graph with explicit module instances; AppModule receives this application and
        // the device's original locale.
        dependencyInjector = DaggerAppComponent2.builder()
                .hkdlCoreModule(new HKDLCoreModule())
                .hkdlCoreEnvironmentModule(new HKDLCoreEnvironmentModule())
                .appModule(new AppModule(this, getOriginalDeviceLocale()))
                .profileModule(new ProfileModule())
                .hkdlArEnvironmentModule(new HKDLAREnvironmentModule())
                .build();

        // Fills appInstanceIdProvider before the graph is returned.
        dependencyInjector.inject(this);

        return dependencyInjector;
    }

    @Override
    public ParkAppComponent createDependencyInjector() {
        // Returns the graph built in applicationInjector, so the result is null if this is called
        // earlier.
        return dependencyInjector;
    }

    @Override
    public String getAppName() {
        // The app name is the instance id taken from the injected provider.
        return appInstanceIdProvider.getAppInstanceId();
    }


}
