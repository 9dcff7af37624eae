package com.evtetec.wdpro.hkdl.di;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.commons.monitor.FakeLocationManager;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.commons.monitor.LocationMonitorEventListener;
import com.evtetec.wdpro.facility.repository.TeldeRiaRepository;
import com.evtetec.wdpro.facilityui.FacilityUIModule;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideBrivaNiaClosedDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideBrivaNiaClosedForPrivateEventDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideBrivaNiaClosedForRefurbDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideBrivaNiaDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideBrivaNiaDisclaimerDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideBrivaNiaHeaderDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideBrivaNiaMessageDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideTodayDisclaimerDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideTodayEventDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideTodayHeaderDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideTodayMessageDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideTodayBrivaNiaClosedDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideTodayRefurbishmentDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.adapters.brivania.DisclaimerDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaClosedDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaHeaderClosedDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaHeaderDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaMessageDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.TodayEventRefurbDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.TodayHeaderDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.TodayMessageDelegateAdapter;
import com.evtetec.wdpro.facilityui.analytics.ExtraMagicHoursAnalytics;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusStrategy;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.maps.provider.BaseMapProvider;
import com.evtetec.wdpro.facilityui.maps.provider.baidu.BaiduMapProvider;
import com.evtetec.wdpro.facilityui.maps.provider.baidu.FakeBaiduMapProvider;
import com.evtetec.wdpro.facilityui.maps.tiles.baidu.BaiduOnlineTileProvider;
import com.evtetec.wdpro.facilityui.model.brivania.EarlyAdmissionNavigationProvider;
import com.evtetec.wdpro.facilityui.search.SearchScreenAnalytics;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeAboutFragment;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeActionSheetFragment;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeFinderTabFragment;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeHealthAdvisoryFragment$park_lib_release;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeHealthGuidelinesFragment$park_lib_release;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeHealthThankYouFragment$park_lib_release;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeHomeFragment;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeHubCampaignFragment$park_lib_release;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeHubFragment$park_lib_release;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeMoreFragment;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributeMoreLinkingFragment$park_lib_release;
import com.evtetec.wdpro.park.ParkLibUIBindingModule_ContributePrivacyAndLegalViewFragment;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil_Factory;
import com.evtetec.wdpro.park.dashboard.HomeFragment;
import com.evtetec.wdpro.park.finder.FinderConfiguration;
import com.evtetec.wdpro.park.finder.FinderTabFragment;
import com.evtetec.wdpro.park.fragments.AboutFragment;
import com.evtetec.wdpro.park.fragments.ActionSheetFragment;
import com.evtetec.wdpro.park.fragments.HealthAdvisoryFragment;
import com.evtetec.wdpro.park.fragments.HealthGuidelinesFragment;
import com.evtetec.wdpro.park.fragments.HealthThankYouFragment;
import com.evtetec.wdpro.park.fragments.HubCampaignFragment;
import com.evtetec.wdpro.park.fragments.HubFragment;
import com.evtetec.wdpro.park.fragments.MoreFragment;
import com.evtetec.wdpro.park.fragments.PrivacyAndLegalViewFragment;
import com.evtetec.wdpro.park.morescreen.linking.MoreLinkingFragment;
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig;
import com.evtetec.wdpro.park.tutorial.TutorialUtils;
import com.evtetec.wdpro.park.util.DisneyAnimationFileUtils;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implementation of HKDLComponent. Each private get method below builds a new object on every call
 * from the providers and module instances held in its fields. Whether a provider hands back a
 * shared instance depends on that provider, so only the objects built with "new" here are known to
 * be fresh per call.
 */
public final class DaggerHKDLComponent implements HKDLComponent {
  /**
   * Module instances are passed straight into their static proxy methods, so each must be set
   * before any getter that uses it runs. A null module would reach those methods unchecked.
   */
  private FacilityUIModule facilityUIModule;

  private Provider<Time> provideTimeProvider;

  private Provider<MapConfiguration> providesMapConstantsProvider;

  private Provider<LiveConfigurations> liveConfigurationsProvider;

  private Provider<LocationMonitor> provideLocationMonitorProvider;

  private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;

  /**
   * The whole strategy list goes into each FacilityStatusRule as one argument; see
   * getFacilityStatusRule.
   */
  private Provider<List<FacilityStatusStrategy>> provideStrategiesForStatusProvider;

  private HKDLModule hKDLModule;

  private Provider<ParkLibSecretConfig> provideParkLibSecretConfigProvider;

  private Provider<FacilityConfig> provideFacilityConfigProvider;

  private Provider<FinderConfiguration> provideFinderConfigurationProvider;

  private Provider<Vendomatic> provideVendomaticProvider;

  private Provider<LocationMonitorEventListener> locationMonitorEventListenerProvider;

  private HKDLParkLibProfileModule hKDLParkLibProfileModule;

  private Provider<ProfileManager> provideProfileManagerProvider;

  private Provider<TeldeRiaRepository> provideDashboardRepositoryProvider2;

  private Provider<ParkLibUIBindingModule_ContributeHomeFragment.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeFinderTabFragment.FinderTabFragmentSubcomponent.Builder> finderTabFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeAboutFragment.AboutFragmentSubcomponent.Builder> aboutFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeActionSheetFragment.ActionSheetFragmentSubcomponent.Builder> actionSheetFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeHubFragment$park_lib_release.HubFragmentSubcomponent.Builder> hubFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeHubCampaignFragment$park_lib_release.HubCampaignFragmentSubcomponent.Builder> hubCampaignFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeMoreFragment.MoreFragmentSubcomponent.Builder> moreFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributePrivacyAndLegalViewFragment.PrivacyAndLegalViewFragmentSubcomponent.Builder> privacyAndLegalViewFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeMoreLinkingFragment$park_lib_release.MoreLinkingFragmentSubcomponent.Builder> moreLinkingFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeHealthGuidelinesFragment$park_lib_release.HealthGuidelinesFragmentSubcomponent.Builder> healthGuidelinesFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeHealthAdvisoryFragment$park_lib_release.HealthAdvisoryFragmentSubcomponent.Builder> healthAdvisoryFragmentSubcomponentBuilderProvider;

  private Provider<ParkLibUIBindingModule_ContributeHealthThankYouFragment$park_lib_release.HealthThankYouFragmentSubcomponent.Builder> healthThankYouFragmentSubcomponentBuilderProvider;

  /**
   * Fragments are injected only when their exact class is a key in the map below. With
   * dagger.android, a fragment whose class is absent fails on inject. A subclass of a listed
   * fragment does not match its parent's entry.
   */
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory
        .<androidx.fragment.app.Fragment>newDispatchingAndroidInjector(
            getMapOfClassOfAndProviderOfFactoryOf5());
  }

  /**
   * Each value is the provider of a subcomponent builder, put in as a raw Provider. Java generics
   * are invariant, so a Provider of a specific builder type cannot go in as a Provider of
   * AndroidInjector.Factory of a wildcard without this cast. The expected size of 12 matches the
   * twelve put calls; it only presizes the builder. If a class were put twice, Guava's
   * ImmutableMap.Builder.build throws IllegalArgumentException, so each fragment class must appear
   * once. A new map and a new injector are built on every call.
   */
  private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf5() {
    return ImmutableMap.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>builderWithExpectedSize(12)
        .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
        .put(FinderTabFragment.class, (Provider) finderTabFragmentSubcomponentBuilderProvider)
        .put(AboutFragment.class, (Provider) aboutFragmentSubcomponentBuilderProvider)
        .put(ActionSheetFragment.class, (Provider) actionSheetFragmentSubcomponentBuilderProvider)
        .put(HubFragment.class, (Provider) hubFragmentSubcomponentBuilderProvider)
        .put(HubCampaignFragment.class, (Provider) hubCampaignFragmentSubcomponentBuilderProvider)
        .put(MoreFragment.class, (Provider) moreFragmentSubcomponentBuilderProvider)
        .put(PrivacyAndLegalViewFragment.class, (Provider) privacyAndLegalViewFragmentSubcomponentBuilderProvider)
        .put(MoreLinkingFragment.class, (Provider) moreLinkingFragmentSubcomponentBuilderProvider)
        .put(HealthGuidelinesFragment.class, (Provider) healthGuidelinesFragmentSubcomponentBuilderProvider)
        .put(HealthAdvisoryFragment.class, (Provider) healthAdvisoryFragmentSubcomponentBuilderProvider)
        .put(HealthThankYouFragment.class, (Provider) healthThankYouFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Returns a new tile provider per call. getBaseMapProvider therefore builds two, one for the
   * real map provider and one for the fake one.
   */
  private BaiduOnlineTileProvider getBaiduOnlineTileProvider() {
    return new BaiduOnlineTileProvider(providesMapConstantsProvider.get()) ;
  }

  /**
   * A new rule per call, wrapping whatever list the strategies provider returns at that moment.
   */
  private FacilityStatusRule getFacilityStatusRule() {
    return new FacilityStatusRule(provideStrategiesForStatusProvider.get()) ;
  }

  private BaiduMapProvider getBaiduMapProvider() {
    return new BaiduMapProvider(providesMapConstantsProvider.get(), getBaiduOnlineTileProvider(), getFacilityStatusRule(), provideAnalyticsHelperProvider.get(), HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule), liveConfigurationsProvider.get()) ;
  }

  private FakeBaiduMapProvider getFakeBaiduMapProvider() {
    return new FakeBaiduMapProvider(provideLocationMonitorProvider.get(), providesMapConstantsProvider.get(), getBaiduOnlineTileProvider(), getFacilityStatusRule(), provideAnalyticsHelperProvider.get(), HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule), liveConfigurationsProvider.get()) ;
  }

  /**
   * Both the real and the fake Baidu map provider are fully constructed on every call, before the
   * module method receives them with the secret config. Anything their constructors do happens for
   * both, whichever one is returned.
   */
  private BaseMapProvider getBaseMapProvider() {
    return HKDLModule_ProvidesMapProviderFactory.proxyProvidesMapProvider(hKDLModule, provideParkLibSecretConfigProvider.get(), getBaiduMapProvider(), getFakeBaiduMapProvider()) ;
  }

  private BrivaNiaHeaderDelegateAdapter getBrivaNiaHeaderDelegateAdapter() {
    return new BrivaNiaHeaderDelegateAdapter(provideAnalyticsHelperProvider.get(), HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule), provideTimeProvider.get()) ;
  }

  /**
   * The numbered getNamedMapOfInteger... methods each return one DelegateAdapter produced by a
   * FacilityUIModule method. The numbers only tell the methods apart and imply no order between
   * them.
   */
  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter() {
    return FacilityUIModule_ProvideBrivaNiaHeaderDelegateAdapterFactory.proxyProvideBrivaNiaHeaderDelegateAdapter(facilityUIModule, getBrivaNiaHeaderDelegateAdapter()) ;
  }

  private EarlyAdmissionNavigationProvider getEarlyAdmissionNavigationProvider() {
    return new EarlyAdmissionNavigationProvider(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule)) ;
  }

  private ExtraMagicHoursAnalytics getExtraMagicHoursAnalytics() {
    return new ExtraMagicHoursAnalytics(provideAnalyticsHelperProvider.get(), HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule)) ;
  }

  private BrivaNiaDelegateAdapter getBrivaNiaDelegateAdapter() {
    // The early admission navigation provider and the extra magic hours analytics are newly built
    // for each park hours adapter, not shared between adapters.
    return new BrivaNiaDelegateAdapter(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule), getEarlyAdmissionNavigationProvider(), getExtraMagicHoursAnalytics(), provideFacilityConfigProvider.get()) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter2() {
    return FacilityUIModule_ProvideBrivaNiaDelegateAdapterFactory.proxyProvideBrivaNiaDelegateAdapter(facilityUIModule, getBrivaNiaDelegateAdapter()) ;
  }

  /**
   * Used for both park hours closed (3) and today park hours closed (13), each with a separate
   * instance.
   */
  private BrivaNiaClosedDelegateAdapter getBrivaNiaClosedDelegateAdapter() {
    return new BrivaNiaClosedDelegateAdapter(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule), provideAnalyticsHelperProvider.get()) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter3() {
    return FacilityUIModule_ProvideBrivaNiaClosedDelegateAdapterFactory.proxyProvideBrivaNiaClosedDelegateAdapter(facilityUIModule, getBrivaNiaClosedDelegateAdapter()) ;
  }

  private BrivaNiaMessageDelegateAdapter getBrivaNiaMessageDelegateAdapter() {
    return new BrivaNiaMessageDelegateAdapter(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule)) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter4() {
    return FacilityUIModule_ProvideBrivaNiaMessageDelegateAdapterFactory.proxyProvideBrivaNiaMessageDelegateAdapter(facilityUIModule, getBrivaNiaMessageDelegateAdapter()) ;
  }

  /**
   * One adapter class backs two module methods, closed-for-refurb (5) and closed-for-private-event
   * (6). Each call creates its own instance, so the two never share state.
   */
  private BrivaNiaHeaderClosedDelegateAdapter getBrivaNiaHeaderClosedDelegateAdapter() {
    return new BrivaNiaHeaderClosedDelegateAdapter(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule)) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter5() {
    return FacilityUIModule_ProvideBrivaNiaClosedForRefurbDelegateAdapterFactory.proxyProvideBrivaNiaClosedForRefurbDelegateAdapter(facilityUIModule, getBrivaNiaHeaderClosedDelegateAdapter()) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter6() {
    return FacilityUIModule_ProvideBrivaNiaClosedForPrivateEventDelegateAdapterFactory.proxyProvideBrivaNiaClosedForPrivateEventDelegateAdapter(facilityUIModule, getBrivaNiaHeaderClosedDelegateAdapter()) ;
  }

  /**
   * Used for both the park hours disclaimer (7) and the today disclaimer (12), each with a
   * separate instance.
   */
  private DisclaimerDelegateAdapter getDisclaimerDelegateAdapter() {
    return new DisclaimerDelegateAdapter(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule)) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter7() {
    return FacilityUIModule_ProvideBrivaNiaDisclaimerDelegateAdapterFactory.proxyProvideBrivaNiaDisclaimerDelegateAdapter(facilityUIModule, getDisclaimerDelegateAdapter()) ;
  }

  private TodayHeaderDelegateAdapter getTodayHeaderDelegateAdapter() {
    return new TodayHeaderDelegateAdapter(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule)) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter8() {
    return FacilityUIModule_ProvideTodayHeaderDelegateAdapterFactory.proxyProvideTodayHeaderDelegateAdapter(facilityUIModule, getTodayHeaderDelegateAdapter()) ;
  }

  /**
   * Used for both the today event (9) and the today refurbishment (10) module methods, each with a
   * separate instance.
   */
  private TodayEventRefurbDelegateAdapter getTodayEventRefurbDelegateAdapter() {
    return new TodayEventRefurbDelegateAdapter(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule), provideAnalyticsHelperProvider.get()) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter9() {
    return FacilityUIModule_ProvideTodayEventDelegateAdapterFactory.proxyProvideTodayEventDelegateAdapter(facilityUIModule, getTodayEventRefurbDelegateAdapter()) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter10() {
    return FacilityUIModule_ProvideTodayRefurbishmentDelegateAdapterFactory.proxyProvideTodayRefurbishmentDelegateAdapter(facilityUIModule, getTodayEventRefurbDelegateAdapter()) ;
  }

  private TodayMessageDelegateAdapter getTodayMessageDelegateAdapter() {
    return new TodayMessageDelegateAdapter(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule)) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter11() {
    return FacilityUIModule_ProvideTodayMessageDelegateAdapterFactory.proxyProvideTodayMessageDelegateAdapter(facilityUIModule, getTodayMessageDelegateAdapter()) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter12() {
    return FacilityUIModule_ProvideTodayDisclaimerDelegateAdapterFactory.proxyProvideTodayDisclaimerDelegateAdapter(facilityUIModule, getDisclaimerDelegateAdapter()) ;
  }

  private DelegateAdapter getNamedMapOfIntegerAndProviderOfDelegateAdapter13() {
    return FacilityUIModule_ProvideTodayBrivaNiaClosedDelegateAdapterFactory.proxyProvideTodayBrivaNiaClosedDelegateAdapter(facilityUIModule, getBrivaNiaClosedDelegateAdapter()) ;
  }

  private SearchScreenAnalytics getSearchScreenAnalytics() {
    return new SearchScreenAnalytics(provideAnalyticsHelperProvider.get()) ;
  }

  private TutorialUtils getTutorialUtils() {
    // Needs the finder configuration and Vendomatic in addition to the context; both come from
    // their providers at call time.
    return new TutorialUtils(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule), provideFinderConfigurationProvider.get(), provideVendomaticProvider.get()) ;
  }

  private DisneyAnimationFileUtils getDisneyAnimationFileUtils() {
    return new DisneyAnimationFileUtils(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule)) ;
  }

  /**
   * The instance from the factory is passed through injectAnalyticsUtil, and the result of that
   * call is returned. Returning the factory's instance directly would skip that step.
   */
  private AnalyticsUtil getAnalyticsUtil() {
    return injectAnalyticsUtil(AnalyticsUtil_Factory.newAnalyticsUtil()) ;
  }

  private FakeLocationManager getFakeLocationManager() {
    // Takes the location monitor event listener from its provider on each call. Two managers built
    // by separate calls may therefore hold different listeners if that provider does not cache.
    return new FakeLocationManager(HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule), locationMonitorEventListenerProvider.get()) ;
  }

  /**
   * The logout adapter comes from HKDLParkLibProfileModule, not FacilityUIModule, and needs the
   * profile manager, analytics helper and the feature menu repository from
   * provideDashboardRepositoryProvider2. That module field must be set before this runs.
   */
  private DelegateAdapter<?,?> getNamedMapOfIntegerAndProviderOfDelegateAdapterOfAnd() {
    return HKDLParkLibProfileModule_ProvideLogoutDelegateAdapterFactory.proxyProvideLogoutDelegateAdapter(hKDLParkLibProfileModule, provideProfileManagerProvider.get(), provideAnalyticsHelperProvider.get(), provideDashboardRepositoryProvider2.get()) ;
  }

}
