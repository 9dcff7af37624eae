/*
 * Declares the application-wide Dagger graph: the listed modules supply the bindings, and Dagger
 * generates the implementation that the nested Builder constructs. The caller hands the builder
 * five module instances, and Dagger creates the others itself; build() then returns the component.
 * Its inject method fills the injected members of HKDLApplication. Accessor methods hand out the
 * CommonResources binding and the component objects returned by the getHKDL… and
 * getMmdpUiSubComponent methods. Bindings marked @Singleton live once per built component, so the
 * app must keep a single instance to get a single copy of each.
 */
package app.di;

import com.evtetec.wdpro.mmdp.data.cache.di.MmdpEnrollmentCacheModule;
import com.evtetec.wdpro.mmdp.data.di.MmdpGlobalDataBindingsModule;
import com.evtetec.wdpro.mmdp.data.di.MmdpGlobalDataModule;
import com.evtetec.wdpro.mmdp.data.di.dynamic_data.MmdpGlobalDynamicDataConfiguration;
import com.evtetec.wdpro.mmdp.data.dynamic_data.di.MmdpDynamicDataBindingsModule;
import com.evtetec.wdpro.mmdp.data.dynamic_data.di.MmdpDynamicDataCacheModule;
import com.evtetec.wdpro.mmdp.data.dynamic_data.di.MmdpDynamicDataConfigurationModule;
import com.evtetec.wdpro.mmdp.data.dynamic_data.di.MmdpDynamicDataNotifiersModule;
import com.evtetec.wdpro.mmdp.data.repositories.di.MmdpGlobalDataRepositoriesModule;
import com.evtetec.wdpro.mmdp.data.task.di.MmdpTasksModule;
import com.evtetec.wdpro.mmdp.data.task.di.MmpdPreCachingModule;
import com.evtetec.wdpro.mmdp.di.MmdpUiSubComponent;
import app.dashboard.res.FacilityUiModule;
import app.di.adapter.AdapterModule;
import app.di4.AndroidInjectorsModule;
import app.di4.FinderModule;
import app.di4.ServiceModule;
import app.di5.ThemeableHeaderModule;
import app.di5.ViewModelModule;
import app.featureflag.FeatureFlagModule;
import com.evtetec.commerce.hkdlcommercelib.di.CommerceActivityBuilderModule;
import com.evtetec.commerce.hkdlcommercelib.di.CommerceFragmentBuilderModule;
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceModule;
import com.evtetec.hkdlar.di.ArActivityBuilderModule;
import com.evtetec.hkdlar.di.ArFragmentBuilderModule;
import com.evtetec.hkdlar.di.interfaces.HKDLAREnvironmentModule;
import com.evtetec.hkdlcore.di.CoreActivityBuilderModule;
import com.evtetec.hkdlcore.di.HKDLCoreEnvironmentModule;
import com.evtetec.hkdlcore.di.HKDLCoreModule;
import com.evtetec.hkdlprofile.di.ProfileActivityBuilderModule;
import com.evtetec.hkdlprofile.di.ProfileFragmentBuilderModule;
import com.evtetec.hkdlreservation.di.ReservationActivityBuilderModule;
import com.evtetec.hkdlreservation.di.ReservationFragmentBuilderModule;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;
import di.viewmodel.FtueProvidersModule;
import di.viewmodel.PreferencesModule;
import com.evtetec.commerce.hkdlcommercelib.di.HKDLCommerceComponent;
import com.evtetec.hkdlar.HKDLARComponent;
import com.evtetec.hkdlcore.di.HKDLCoreComponent;
import com.evtetec.hkdlprofile.di.HKDLProfileComponent;
import com.evtetec.hkdlreservation.HKDLReservationComponent;
import com.evtetec.wdpro.hkdl.HKDLApplication;


import app.di4.ParkAppComponent;
import app.resources.CommonResources;
import dagger.android.AndroidInjector;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AndroidInjectorsModule.class,
        AppModule.class,
        app.di2.AppModule.class,
        FtueProvidersModule.class,
        di.viewmodel.FtueInjectorsModule.class,
        linking.LinkSourcesModule.class,
        PreferencesModule.class,
        app.injection3.AppModule.class,
        ProfileModule.class,
        EnvironmentModule.class,
        FinderModule.class,
        DashboardModule.class,
        DashboardModule2.class,
        DeepLinkModule.class,
        app.di4.DeepLinkModule.class,
        DefaultServicesModule.class,
        DigitalPassModule.class,
        InvocationCacheModule.class,
        CommonsSingletonModule.class,
        MapModule.class,
        app.dashboard.res.AdapterMapFactory.class,
        TeldeRiaModule2.class,
        AdapterModule.class,
        FacilityUiModule.class,
        FeatureFlagModule.class,
        ServiceModule.class,
        ThemeableHeaderModule.class,
        ViewModelModule.class,
        HKDLCoreModule.class,
        HKDLCoreEnvironmentModule.class,
        CoreActivityBuilderModule.class,
        HKDLAREnvironmentModule.class,
        ArActivityBuilderModule.class,
        ArFragmentBuilderModule.class,
        ProfileActivityBuilderModule.class,
        ProfileFragmentBuilderModule.class,
        com.evtetec.wdpro.profile_ui.di.ProfileUIInjectorModule.class,
        ReservationActivityBuilderModule.class,
        ReservationFragmentBuilderModule.class,
        HKDLCommerceModule.class,
        CommerceActivityBuilderModule.class,
        CommerceFragmentBuilderModule.class,
        MmdpGlobalDataModule.class,
        MmdpGlobalDataBindingsModule.class,
        MmdpGlobalDataRepositoriesModule.class,
        MmdpGlobalDynamicDataConfiguration.class,
        MmdpDynamicDataBindingsModule.class,
        MmdpDynamicDataCacheModule.class,
        MmdpDynamicDataConfigurationModule.class,
        MmdpDynamicDataNotifiersModule.class,
        MmdpEnrollmentCacheModule.class,
        MmdpTasksModule.class,
        MmpdPreCachingModule.class,
        com.evtetec.wdpro.locationservices.location_regions.di.LocationRegionsModule.class,
        com.evtetec.wdpro.locationservices.location_regions.di.LocationRegionsStorageModule.class,
        com.evtetec.wdpro.locationservices.location_regions.di.LocationRegionsRepositoryModule.class,
        com.evtetec.wdpro.locationservices.location_regions.di.LocationRegionsDomainModule.class,
        com.evtetec.wdpro.locationservices.location_regions.di.LocationRegionsClientVersionModule.class,
        com.evtetec.wdpro.locationservices.location_regions.di.LocaleRegionsDefaultRemoteConfigGeneratorModule.class,
        com.evtetec.wdpro.locationservices.location_regions.di.LocationRegionsApiClientModule.class,
        com.evtetec.wdpro.locationservices.location_regions.di.LocationRegionsAuthModule.class,
        com.evtetec.wdpro.locationservices.location_regions.di.LocationRegionsAuthAdditionsModule.class,
        com.evtetec.wdpro.locationservices.location_regions.security.di.LocationSecurityModule.class,
        com.evtetec.wdpro.virtualqueue.core.VirtualQueueModule.class,
        com.evtetec.wdpro.virtualqueue.core.di.VQCommonModules.class,
        com.evtetec.wdpro.virtualqueue.core.di.VQDeepLinkNavigationModule.class,
        com.evtetec.wdpro.virtualqueue.core.di.VQUIAbstractModule.class,
})
public interface AppComponent2 extends AndroidInjector<dagger.android.support.DaggerApplication>, ParkAppComponent,
        com.evtetec.wdpro.locationservices.location_regions.di.DisneyLocationRegionsComponent {

    // Provision method that returns the CommonResources binding from the graph; Dagger writes its
    // body.
    CommonResources getAppFeatureComponent();

    // Members injection: fills the @Inject fields and methods of the given application object,
    // which stay unset until this is called.
    void inject(HKDLApplication hkdlApplication);

    // Dagger writes the body of each of these accessors. A return type declared as a subcomponent
    // yields a child graph that can reach this component's bindings, including its singletons.
    HKDLARComponent getHKDLARComponent();

    HKDLCommerceComponent getHKDLCommerceComponent();

    HKDLCoreComponent getHKDLCoreComponent();

    // The method name says ProfileUi but the return type is HKDLProfileComponent; Dagger matches
    // accessors by return type and qualifier, never by method name.
    HKDLProfileComponent getHKDLProfileUiComponent();

    HKDLReservationComponent getHKDLReservationComponent();

    MmdpUiSubComponent getMmdpUiSubComponent();

    /**
     * HKDLApplication hands in the modules that carry state (the application and its locale) or
     * that it configures; Dagger builds the others.
     */
    @Component.Builder
    interface Builder {
        /**
         * Setters for modules built outside Dagger; each returns this builder so the calls chain.
         * Passing null throws NullPointerException, and calling a setter twice keeps the last
         * module. If a setter is skipped, Dagger creates that module itself only when it has a
         * usable no-argument constructor; otherwise build() throws IllegalStateException.
         */
        Builder hkdlCoreModule(HKDLCoreModule module);

        Builder hkdlCoreEnvironmentModule(HKDLCoreEnvironmentModule module);

        Builder appModule(AppModule module);

        Builder profileModule(ProfileModule module);

        Builder hkdlArEnvironmentModule(HKDLAREnvironmentModule module);

        /**
         * Call this last, after the setters; each call returns a new component with its own set of
         * singleton instances.
         */
        AppComponent2 build();
    }
}
