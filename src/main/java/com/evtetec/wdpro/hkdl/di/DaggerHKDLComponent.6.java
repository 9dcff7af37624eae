package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.facility.repository.CharacterRepository;
import com.evtetec.wdpro.facility.repository.FacilityCategoryRepository;
import com.evtetec.wdpro.facilityui.FacilityUIModule;
import com.evtetec.wdpro.facilityui.FacilityUIModule_ProvideFacilityDetailsProviderKotlinFactory;
import com.evtetec.wdpro.facilityui.analytics.ExtraMagicHoursAnalytics_Factory;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker_Factory;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.CharacterAppearanceDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.DiningMealPeriodsDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.DiningPlansDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.EntertainmentDurationDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.EventDatesDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityAccessibilityInfoDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityCTADelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityDescriptionDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityDiscountsDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityDisneyRenlaTixServiceDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityFacetHeightDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityHowToGetFPDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityImageDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityPriceRangeDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityScheduleDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityShowTimesDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.FacilityTitleDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.HotelAddressDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.NdreDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.SpecialTicketsEventDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.TourPricesDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.TourTimesDelegateAdapter_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.AttractionDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.CharacterDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DiningDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.EventDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideAccessibilityInfoAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideActivityTypeAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideAgeAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideAttractionsConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideCTAAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideCharacterAppearanceAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideCharactersConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideCuisineAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideDescriptionAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideDiningConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideDiningEventConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideDiningExpAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideDiningPlansAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideDiscountsAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideEntertaimentDurationAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideEntertaimentTypeAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideEntertainmentConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideEventDatesAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideEventsConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideExperienceTypeAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideFacetHeightAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideFacilityImageAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideFacilityLocationRuleFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideFacilityTitleAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideRenlaTixServiceAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideHotelAddressAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideHowToGetFPAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideMealPeriodsAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideMerchandiseAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideNdreAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidePriceRangeAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideReservationOfferingsAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideScheduleAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideShoppingConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideShowTimesAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideThrillAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideTourPricesAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideTourTimesAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideToursConfigFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvideWaitTimeAndFPAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesAgeFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesCuisineFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesDiningExperienceDelegateAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesEntertainmentFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesExpTypeFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesMerchandiseFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesReservationOfferingsFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesThrillFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidesactivityTypeFacetAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.FacilityDetailModule_ProvidespecialTicketsAvailableAdapterFactory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.ShopDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.TourDetailConfig_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider_DefaultFacilityDetailsProvider_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CallToBookCTAProviderImpl_Factory;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.FindOnMapProviderImpl_Factory;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManagerImpl_Factory;
import com.evtetec.wdpro.facilityui.model.brivania.EarlyAdmissionNavigationProvider_Factory;
import com.evtetec.wdpro.facilityui.util.ExtendedScheduleUIHelper;
import com.evtetec.wdpro.facilityui.util.ExtendedScheduleUIHelper_Factory;
import com.evtetec.wdpro.hkdl.cta.DiningCTAProviderImpl_Factory;
import com.evtetec.wdpro.hkdl.cta.LinkYourPhotosCTAProvider_Factory;
import com.evtetec.wdpro.hkdl.cta.MagicShotsCTAProviderImpl_Factory;
import com.evtetec.wdpro.hkdl.settings.HKDLConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.ParkLibModule;
import com.evtetec.wdpro.park.ParkLibModule_ProvidesFacilityManagerFactory;
import com.evtetec.wdpro.park.deeplink.DeepLinkDispatcher;
import com.squareup.otto.Bus;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds the provider graph for this component. Fields typed as a concrete *_Factory create a new
 * instance on every get(). Fields set through DoubleCheck.provider keep the first instance and
 * return it for the life of this component. Throughout initialize3, a field must be assigned
 * before it is passed to a later create call, because create keeps the Provider reference it
 * receives at that moment. Building a consumer before its dependency would hand the consumer null.
 */
public final class DaggerHKDLComponent implements HKDLComponent {
  private CallToBookCTAProviderImpl_Factory callToBookCTAProviderImplProvider;

  private CharacterAppearanceDelegateAdapter_Factory characterAppearanceDelegateAdapterProvider;

  private CharacterDetailConfig_Factory characterDetailConfigProvider;

  private Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;

  private FacilityDetailsProvider_DefaultFacilityDetailsProvider_Factory
      defaultFacilityDetailsProvider;

  private DiningCTAProviderImpl_Factory diningCTAProviderImplProvider;

  private DiningDetailConfig_Factory diningDetailConfigProvider;

  private DiningMealPeriodsDelegateAdapter_Factory diningMealPeriodsDelegateAdapterProvider;

  private DiningPlansDelegateAdapter_Factory diningPlansDelegateAdapterProvider;

  private EarlyAdmissionNavigationProvider_Factory earlyAdmissionNavigationProvider;

  private EntertainmentDurationDelegateAdapter_Factory
      entertainmentDurationDelegateAdapterProvider;

  private EventDatesDelegateAdapter_Factory eventDatesDelegateAdapterProvider;

  private EventDetailConfig_Factory eventDetailConfigProvider;

  private Provider<ExtendedScheduleUIHelper> extendedScheduleUIHelperProvider;

  private ExtraMagicHoursAnalytics_Factory extraMagicHoursAnalyticsProvider;

  private FacilityAccessibilityInfoDelegateAdapter_Factory
      facilityAccessibilityInfoDelegateAdapterProvider;

  private FacilityCTADelegateAdapter_Factory facilityCTADelegateAdapterProvider;

  private FacilityDiscountsDelegateAdapter_Factory facilityDiscountsDelegateAdapterProvider;

  private FacilityDisneyRenlaTixServiceDelegateAdapter_Factory
      facilityDisneyRenlaTixServiceDelegateAdapterProvider;

  private FacilityFacetHeightDelegateAdapter_Factory facilityFacetHeightDelegateAdapterProvider;

  private FacilityHowToGetFPDelegateAdapter_Factory facilityHowToGetFPDelegateAdapterProvider;

  private FacilityImageDelegateAdapter_Factory facilityImageDelegateAdapterProvider;

  private FacilityPriceRangeDelegateAdapter_Factory facilityPriceRangeDelegateAdapterProvider;

  private FacilityScheduleDelegateAdapter_Factory facilityScheduleDelegateAdapterProvider;

  private FacilityShowTimesDelegateAdapter_Factory facilityShowTimesDelegateAdapterProvider;

  private FacilityStatusRule_Factory facilityStatusRuleProvider;

  private FacilityTitleDelegateAdapter_Factory facilityTitleDelegateAdapterProvider;

  private Provider<FacilityTypeContainer> facilityTypeContainerProvider;

  private FacilityUIAnalyticsTracker_Factory facilityUIAnalyticsTrackerProvider;

  private FacilityUIManagerImpl_Factory facilityUIManagerImplProvider;

  private FacilityUIModule facilityUIModule;

  private FindOnMapProviderImpl_Factory findOnMapProviderImplProvider;

  private Provider<HKDLConfig> hKDLConfigProvider;

  private HKDLModule hKDLModule;

  private HKDLParkLibProfileModule hKDLParkLibProfileModule;

  private LinkYourPhotosCTAProvider_Factory linkYourPhotosCTAProvider;

  private Provider<LiveConfigurations> liveConfigurationsProvider;

  private MagicShotsCTAProviderImpl_Factory magicShotsCTAProviderImplProvider;

  private Provider<Map<Integer, DelegateAdapter>> mapOfIntegerAndDelegateAdapterProvider;

  private NdreDelegateAdapter_Factory ndreDelegateAdapterProvider;

  private ParkLibModule parkLibModule;

  private FacilityDetailModule_ProvideAccessibilityInfoAdapterFactory
      provideAccessibilityInfoAdapterProvider;

  private FacilityDetailModule_ProvideActivityTypeAdapterFactory provideActivityTypeAdapterProvider;

  private FacilityDetailModule_ProvideAgeAdapterFactory provideAgeAdapterProvider;

  private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;

  private Provider<AttractionDetailConfig> provideAttractionDetailConfigProvider;

  private FacilityDetailModule_ProvideAttractionsConfigFactory provideAttractionsConfigProvider;

  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;

  private Provider<Bus> provideBusProvider;

  private FacilityDetailModule_ProvideCTAAdapterFactory provideCTAAdapterProvider;

  private Provider<FacilityCategoryRepository> provideCategoryRepositoryProvider;

  private FacilityDetailModule_ProvideCharacterAppearanceAdapterFactory
      provideCharacterAppearanceAdapterProvider;

  private Provider<CharacterRepository> provideCharacterRepositoryProvider;

  private Provider<Time> provideTimeProvider;

  // Wires up the facility detail adapters, CTA providers and detail configs, and builds the
  // adapter map keyed by view type.
  @SuppressWarnings("unchecked")
  private void initialize3(final DaggerHKDLComponent.Builder builder) {
    // Unscoped, so each get() builds a new FacilityUIManagerImpl. Its eighteen providers are
    // passed positionally and must match the factory's parameter order exactly. Several share a
    // type, so a swap can still compile.
    this.facilityUIManagerImplProvider =
        FacilityUIManagerImpl_Factory.create(
            providesContextProvider,
            provideTimeProvider,
            providesFacilityRepositoryProvider,
            provideSchedulesRepositoryProvider,
            provideCharacterRepositoryProvider,
            provideMealPeriodRepositoryProvider,
            provideFacilityStatusRepositoryProvider,
            providesFacilitySearchProvider,
            provideMenuApiClientProvider,
            providesPropertiesProvider,
            facilityTypeContainerProvider,
            provideFinderItemSorterProvider,
            provideFacilityConfigProvider,
            provideFacilitySchedulesApiClientProvider,
            provideVendomaticProvider,
            provideLocationMonitorProvider,
            provideCategoryRepositoryProvider,
            provideParkAppConfigurationProvider);

    // DoubleCheck makes the facility manager a single per-component instance even though
    // facilityUIManagerImplProvider is unscoped. It must follow that assignment, since the factory
    // keeps the reference passed here.
    this.providesFacilityManagerProvider =
        DoubleCheck.provider(
            ParkLibModule_ProvidesFacilityManagerFactory.create(
                builder.parkLibModule,
                provideProxyFactoryProvider,
                facilityUIManagerImplProvider));

    // Scoped profile manager. It is passed to the navigation listener at 301, so it must be set
    // before that call.
    this.provideHKDLProfileManagerProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideHKDLProfileManagerFactory.create(
                builder.hKDLProfileUiModule,
                providesContextProvider,
                provideStickyBusProvider,
                providesHKDLProfileConfigurationProvider));

    // The session and the OAuth notifier are both captured by the session manager at 281, so both
    // must be assigned before it.
    this.provideHKDLLightBoxSessionProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideHKDLLightBoxSessionFactory.create(
                builder.hKDLProfileUiModule, provideReachabilityMonitorProvider));

    // Takes only the module, so it has no ordering dependency except being set before 281.
    this.provideHKDLOAuthNotifierProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideHKDLOAuthNotifierFactory.create(
                builder.hKDLProfileUiModule));

    // Scoped session manager. It combines the session, authentication manager, sticky bus and
    // notifier. The navigator at 291 captures it, so this line must stay above that one.
    this.provideHKDLLightBoxSessionManagerProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvideHKDLLightBoxSessionManagerFactory.create(
                builder.hKDLProfileUiModule,
                providesContextProvider,
                provideHKDLLightBoxSessionProvider,
                provideAuthenticationManagerProvider,
                provideStickyBusProvider,
                provideHKDLOAuthNotifierProvider));

    // Second link of the profile chain: session manager, then navigator, then profile navigation
    // listener, then park navigation listener. Each step captures the one before it.
    this.providesLightBoxNavigatorProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvidesLightBoxNavigatorFactory.create(
                builder.hKDLProfileUiModule, provideHKDLLightBoxSessionManagerProvider));

    // Must come after the navigator and before the park navigation listener at 301.
    this.providesProfileNavigationListenerProvider =
        DoubleCheck.provider(
            HKDLProfileUiModule_ProvidesProfileNavigationListenerFactory.create(
                builder.hKDLProfileUiModule, providesLightBoxNavigatorProvider));

    // Last link of the profile chain. It also needs deepLinkDispatcherProvider to be non-null by
    // the time this runs. Otherwise the factory holds null and fails on first get().
    this.providesNavigationListenerProvider =
        DoubleCheck.provider(
            HKDLParkLibProfileModule_ProvidesNavigationListenerFactory.create(
                builder.hKDLParkLibProfileModule,
                deepLinkDispatcherProvider,
                provideHKDLProfileManagerProvider,
                providesProfileNavigationListenerProvider));

    // Scoped location rule that depends only on the properties provider.
    this.provideFacilityLocationRuleProvider =
        DoubleCheck.provider(
            FacilityDetailModule_ProvideFacilityLocationRuleFactory.create(
                builder.facilityDetailModule, providesPropertiesProvider));

    // Unscoped. Each adapter and CTA provider below that takes this tracker gets its own instance
    // rather than a shared one.
    this.facilityUIAnalyticsTrackerProvider =
        FacilityUIAnalyticsTracker_Factory.create(
            provideAnalyticsHelperProvider, provideLocationMonitorProvider);

    // From here to 600, most entries come in pairs. A delegate-adapter factory is built first,
    // then a FacilityDetailModule factory wraps it for the map at 601. Both members of a pair must
    // be assigned before that map is built.
    this.facilityAccessibilityInfoDelegateAdapterProvider =
        FacilityAccessibilityInfoDelegateAdapter_Factory.create(
            providesContextProvider, facilityUIAnalyticsTrackerProvider);

    this.provideAccessibilityInfoAdapterProvider =
        FacilityDetailModule_ProvideAccessibilityInfoAdapterFactory.create(
            builder.facilityDetailModule, facilityAccessibilityInfoDelegateAdapterProvider);

    // HotelAddressDelegateAdapter_Factory.create() takes no arguments, so this adapter has no
    // injected dependencies.
    this.provideHotelAddressAdapterProvider =
        FacilityDetailModule_ProvideHotelAddressAdapterFactory.create(
            builder.facilityDetailModule, HotelAddressDelegateAdapter_Factory.create());

    // The facet adapters from here to 400 are built from the context alone and then wrapped for
    // the map. The wrapper must always follow its facet factory.
    this.providesAgeFacetAdapterProvider =
        FacilityDetailModule_ProvidesAgeFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);

    this.provideAgeAdapterProvider =
        FacilityDetailModule_ProvideAgeAdapterFactory.create(
            builder.facilityDetailModule, providesAgeFacetAdapterProvider);

    this.providesCuisineFacetAdapterProvider =
        FacilityDetailModule_ProvidesCuisineFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);

    this.provideCuisineAdapterProvider =
        FacilityDetailModule_ProvideCuisineAdapterFactory.create(
            builder.facilityDetailModule, providesCuisineFacetAdapterProvider);

    this.providesEntertainmentFacetAdapterProvider =
        FacilityDetailModule_ProvidesEntertainmentFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);

    this.provideEntertaimentTypeAdapterProvider =
        FacilityDetailModule_ProvideEntertaimentTypeAdapterFactory.create(
            builder.facilityDetailModule, providesEntertainmentFacetAdapterProvider);

    this.providesExpTypeFacetAdapterProvider =
        FacilityDetailModule_ProvidesExpTypeFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);

    this.provideExperienceTypeAdapterProvider =
        FacilityDetailModule_ProvideExperienceTypeAdapterFactory.create(
            builder.facilityDetailModule, providesExpTypeFacetAdapterProvider);

    this.providesMerchandiseFacetAdapterProvider =
        FacilityDetailModule_ProvidesMerchandiseFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);

    this.provideMerchandiseAdapterProvider =
        FacilityDetailModule_ProvideMerchandiseAdapterFactory.create(
            builder.facilityDetailModule, providesMerchandiseFacetAdapterProvider);

    this.providesThrillFacetAdapterProvider =
        FacilityDetailModule_ProvidesThrillFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);

    this.provideThrillAdapterProvider =
        FacilityDetailModule_ProvideThrillAdapterFactory.create(
            builder.facilityDetailModule, providesThrillFacetAdapterProvider);

    this.providesactivityTypeFacetAdapterProvider =
        FacilityDetailModule_ProvidesactivityTypeFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);

    this.provideActivityTypeAdapterProvider =
        FacilityDetailModule_ProvideActivityTypeAdapterFactory.create(
            builder.facilityDetailModule, providesactivityTypeFacetAdapterProvider);

    this.providesReservationOfferingsFacetAdapterProvider =
        FacilityDetailModule_ProvidesReservationOfferingsFacetAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);

    this.provideReservationOfferingsAdapterProvider =
        FacilityDetailModule_ProvideReservationOfferingsAdapterFactory.create(
            builder.facilityDetailModule, providesReservationOfferingsFacetAdapterProvider);

    this.providesDiningExperienceDelegateAdapterProvider =
        FacilityDetailModule_ProvidesDiningExperienceDelegateAdapterFactory.create(
            builder.facilityDetailModule, providesContextProvider);

    this.provideDiningExpAdapterProvider =
        FacilityDetailModule_ProvideDiningExpAdapterFactory.create(
            builder.facilityDetailModule, providesDiningExperienceDelegateAdapterProvider);

    // Takes the shared time provider, as do the event dates, show times, schedule, tour times,
    // meal periods and wait-time adapters.
    this.characterAppearanceDelegateAdapterProvider =
        CharacterAppearanceDelegateAdapter_Factory.create(providesContextProvider, provideTimeProvider);

    this.provideCharacterAppearanceAdapterProvider =
        FacilityDetailModule_ProvideCharacterAppearanceAdapterFactory.create(
            builder.facilityDetailModule, characterAppearanceDelegateAdapterProvider);

    // The five CTA providers from here to 428 are all unscoped. They only need to exist before the
    // scoped CTA set at 429 captures them.
    this.findOnMapProviderImplProvider =
        FindOnMapProviderImpl_Factory.create(
            facilityUIAnalyticsTrackerProvider, provideBusProvider);

    this.magicShotsCTAProviderImplProvider =
        MagicShotsCTAProviderImpl_Factory.create(
            facilityUIAnalyticsTrackerProvider, providesContextProvider);

    this.callToBookCTAProviderImplProvider =
        CallToBookCTAProviderImpl_Factory.create(
            providesContextProvider, facilityUIAnalyticsTrackerProvider);

    this.diningCTAProviderImplProvider =
        DiningCTAProviderImpl_Factory.create(
            providesContextProvider, facilityUIAnalyticsTrackerProvider);

    this.linkYourPhotosCTAProvider =
        LinkYourPhotosCTAProvider_Factory.create(
            providesContextProvider, provideAnalyticsHelperProvider);

    // Scoped. The CTA adapter at 439 and every detail config below share this one CTA set. All
    // five CTA providers must be assigned before this call.
    this.providesCTAsProvider =
        DoubleCheck.provider(
            HKDLModule_ProvidesCTAsFactory.create(
                builder.hKDLModule,
                findOnMapProviderImplProvider,
                magicShotsCTAProviderImplProvider,
                callToBookCTAProviderImplProvider,
                diningCTAProviderImplProvider,
                linkYourPhotosCTAProvider));

    // Depends only on the shared CTA set, so it must come after 429.
    this.facilityCTADelegateAdapterProvider =
        FacilityCTADelegateAdapter_Factory.create(providesCTAsProvider);

    this.provideCTAAdapterProvider =
        FacilityDetailModule_ProvideCTAAdapterFactory.create(
            builder.facilityDetailModule, facilityCTADelegateAdapterProvider);

    // FacilityDescriptionDelegateAdapter_Factory.create() takes no arguments, so the description
    // adapter has no injected dependencies.
    this.provideDescriptionAdapterProvider =
        FacilityDetailModule_ProvideDescriptionAdapterFactory.create(
            builder.facilityDetailModule, FacilityDescriptionDelegateAdapter_Factory.create());

    this.facilityDiscountsDelegateAdapterProvider =
        FacilityDiscountsDelegateAdapter_Factory.create(
            providesContextProvider, facilityUIAnalyticsTrackerProvider);

    this.provideDiscountsAdapterProvider =
        FacilityDetailModule_ProvideDiscountsAdapterFactory.create(
            builder.facilityDetailModule, facilityDiscountsDelegateAdapterProvider);

    this.entertainmentDurationDelegateAdapterProvider =
        EntertainmentDurationDelegateAdapter_Factory.create(providesContextProvider);

    this.provideEntertaimentDurationAdapterProvider =
        FacilityDetailModule_ProvideEntertaimentDurationAdapterFactory.create(
            builder.facilityDetailModule, entertainmentDurationDelegateAdapterProvider);

    this.facilityFacetHeightDelegateAdapterProvider =
        FacilityFacetHeightDelegateAdapter_Factory.create(providesContextProvider);

    this.provideFacetHeightAdapterProvider =
        FacilityDetailModule_ProvideFacetHeightAdapterFactory.create(
            builder.facilityDetailModule, facilityFacetHeightDelegateAdapterProvider);

    // Reads live configurations as well as the context and tracker. The RenlaTix service adapter
    // at 480 depends on live configurations alone.
    this.facilityHowToGetFPDelegateAdapterProvider =
        FacilityHowToGetFPDelegateAdapter_Factory.create(
            providesContextProvider, facilityUIAnalyticsTrackerProvider, liveConfigurationsProvider);

    this.provideHowToGetFPAdapterProvider =
        FacilityDetailModule_ProvideHowToGetFPAdapterFactory.create(
            builder.facilityDetailModule, facilityHowToGetFPDelegateAdapterProvider);

    this.facilityDisneyRenlaTixServiceDelegateAdapterProvider =
        FacilityDisneyRenlaTixServiceDelegateAdapter_Factory.create(liveConfigurationsProvider);

    this.provideRenlaTixServiceAdapterProvider =
        FacilityDetailModule_ProvideRenlaTixServiceAdapterFactory.create(
            builder.facilityDetailModule, facilityDisneyRenlaTixServiceDelegateAdapterProvider);

    this.facilityImageDelegateAdapterProvider =
        FacilityImageDelegateAdapter_Factory.create(
            providesContextProvider, provideFacilityConfigProvider);

    this.provideFacilityImageAdapterProvider =
        FacilityDetailModule_ProvideFacilityImageAdapterFactory.create(
            builder.facilityDetailModule, facilityImageDelegateAdapterProvider);

    this.eventDatesDelegateAdapterProvider =
        EventDatesDelegateAdapter_Factory.create(providesContextProvider, provideTimeProvider);

    this.provideEventDatesAdapterProvider =
        FacilityDetailModule_ProvideEventDatesAdapterFactory.create(
            builder.facilityDetailModule, eventDatesDelegateAdapterProvider);

    // Unscoped. It is used both inside the scoped schedule helper at 509 and by the meal periods
    // adapter at 571, and these get separate instances.
    this.earlyAdmissionNavigationProvider =
        EarlyAdmissionNavigationProvider_Factory.create(providesContextProvider);

    this.extraMagicHoursAnalyticsProvider =
        ExtraMagicHoursAnalytics_Factory.create(
            provideAnalyticsHelperProvider, providesContextProvider);

    // Scoped, so the show-times adapter at 514 and the schedule adapter at 522 share one helper.
    // Its two unscoped inputs are each built once, because this wrapper keeps the first result.
    this.extendedScheduleUIHelperProvider =
        DoubleCheck.provider(
            ExtendedScheduleUIHelper_Factory.create(
                earlyAdmissionNavigationProvider, extraMagicHoursAnalyticsProvider));

    this.facilityShowTimesDelegateAdapterProvider =
        FacilityShowTimesDelegateAdapter_Factory.create(
            providesContextProvider, provideTimeProvider, extendedScheduleUIHelperProvider);

    this.provideShowTimesAdapterProvider =
        FacilityDetailModule_ProvideShowTimesAdapterFactory.create(
            builder.facilityDetailModule, facilityShowTimesDelegateAdapterProvider);

    this.facilityScheduleDelegateAdapterProvider =
        FacilityScheduleDelegateAdapter_Factory.create(
            providesContextProvider, provideTimeProvider, extendedScheduleUIHelperProvider);

    this.provideScheduleAdapterProvider =
        FacilityDetailModule_ProvideScheduleAdapterFactory.create(
            builder.facilityDetailModule, facilityScheduleDelegateAdapterProvider);

    // Unscoped. The title adapter at 533 and the wait-time adapter at 555 each get their own
    // status rule, built from provideStrategiesForStatusProvider.
    this.facilityStatusRuleProvider =
        FacilityStatusRule_Factory.create(provideStrategiesForStatusProvider);

    this.facilityTitleDelegateAdapterProvider =
        FacilityTitleDelegateAdapter_Factory.create(
            facilityStatusRuleProvider, providesContextProvider);

    this.provideFacilityTitleAdapterProvider =
        FacilityDetailModule_ProvideFacilityTitleAdapterFactory.create(
            builder.facilityDetailModule, facilityTitleDelegateAdapterProvider);

    this.tourPricesDelegateAdapterProvider =
        TourPricesDelegateAdapter_Factory.create(providesContextProvider);

    this.provideTourPricesAdapterProvider =
        FacilityDetailModule_ProvideTourPricesAdapterFactory.create(
            builder.facilityDetailModule, tourPricesDelegateAdapterProvider);

    this.tourTimesDelegateAdapterProvider =
        TourTimesDelegateAdapter_Factory.create(providesContextProvider, provideTimeProvider);

    this.provideTourTimesAdapterProvider =
        FacilityDetailModule_ProvideTourTimesAdapterFactory.create(
            builder.facilityDetailModule, tourTimesDelegateAdapterProvider);

    // This map entry is built straight from its dependencies, without a separate delegate-adapter
    // factory in between. It still needs the status rule from 530 set first.
    this.provideWaitTimeAndFPAdapterProvider =
        FacilityDetailModule_ProvideWaitTimeAndFPAdapterFactory.create(
            builder.facilityDetailModule,
            providesContextProvider,
            facilityStatusRuleProvider,
            provideTimeProvider,
            provideFacilityConfigProvider,
            liveConfigurationsProvider);

    this.facilityPriceRangeDelegateAdapterProvider =
        FacilityPriceRangeDelegateAdapter_Factory.create(providesContextProvider);

    this.providePriceRangeAdapterProvider =
        FacilityDetailModule_ProvidePriceRangeAdapterFactory.create(
            builder.facilityDetailModule, facilityPriceRangeDelegateAdapterProvider);

    // Takes the unscoped early-admission navigation factory, so this adapter does not share the
    // instance held by the schedule helper.
    this.diningMealPeriodsDelegateAdapterProvider =
        DiningMealPeriodsDelegateAdapter_Factory.create(
            providesContextProvider, provideTimeProvider, earlyAdmissionNavigationProvider);

    this.provideMealPeriodsAdapterProvider =
        FacilityDetailModule_ProvideMealPeriodsAdapterFactory.create(
            builder.facilityDetailModule, diningMealPeriodsDelegateAdapterProvider);

    this.specialTicketsEventDelegateAdapterProvider =
        SpecialTicketsEventDelegateAdapter_Factory.create(provideAnalyticsHelperProvider);

    this.providespecialTicketsAvailableAdapterProvider =
        FacilityDetailModule_ProvidespecialTicketsAvailableAdapterFactory.create(
            builder.facilityDetailModule, specialTicketsEventDelegateAdapterProvider);

    this.ndreDelegateAdapterProvider =
        NdreDelegateAdapter_Factory.create(provideAnalyticsHelperProvider, providesContextProvider);

    this.provideNdreAdapterProvider =
        FacilityDetailModule_ProvideNdreAdapterFactory.create(
            builder.facilityDetailModule, ndreDelegateAdapterProvider);

    this.diningPlansDelegateAdapterProvider =
        DiningPlansDelegateAdapter_Factory.create(
            providesContextProvider, facilityUIAnalyticsTrackerProvider);

    this.provideDiningPlansAdapterProvider =
        FacilityDetailModule_ProvideDiningPlansAdapterFactory.create(
            builder.facilityDetailModule, diningPlansDelegateAdapterProvider);

    // Thirty-two entries, matching the size hint passed to builder. Each put needs a non-null
    // provider, so every adapter provider above must already be assigned. Keys must stay unique,
    // because a repeated key replaces the earlier entry without an error. Each get() on this map
    // calls every entry's provider, and none of them is wrapped in DoubleCheck here. So each call
    // builds a fresh set of adapters.
    this.mapOfIntegerAndDelegateAdapterProvider = MapFactory.<Integer, DelegateAdapter>builder(32)
        .put(25009, provideAccessibilityInfoAdapterProvider)
        .put(25024, provideHotelAddressAdapterProvider)
        .put(25007, provideAgeAdapterProvider)
        .put(25015, provideCuisineAdapterProvider)
        .put(25018, provideEntertaimentTypeAdapterProvider)
        .put(25019, provideExperienceTypeAdapterProvider)
        .put(25016, provideMerchandiseAdapterProvider)
        .put(25008, provideThrillAdapterProvider)
        .put(25027, provideActivityTypeAdapterProvider)
        .put(25035, provideReservationOfferingsAdapterProvider)
        .put(25014, provideDiningExpAdapterProvider)
        .put(25013, provideCharacterAppearanceAdapterProvider)
        .put(25004, provideCTAAdapterProvider)
        .put(25005, provideDescriptionAdapterProvider)
        .put(25023, provideDiscountsAdapterProvider)
        .put(25025, provideEntertaimentDurationAdapterProvider)
        .put(25006, provideFacetHeightAdapterProvider)
        .put(25012, provideHowToGetFPAdapterProvider)
        .put(25028, provideRenlaTixServiceAdapterProvider)
        .put(25002, provideFacilityImageAdapterProvider)
        .put(25020, provideEventDatesAdapterProvider)
        .put(25017, provideShowTimesAdapterProvider)
        .put(25010, provideScheduleAdapterProvider)
        .put(25003, provideFacilityTitleAdapterProvider)
        .put(25021, provideTourPricesAdapterProvider)
        .put(25022, provideTourTimesAdapterProvider)
        .put(25011, provideWaitTimeAndFPAdapterProvider)
        .put(25026, providePriceRangeAdapterProvider)
        .put(25029, provideMealPeriodsAdapterProvider)
        .put(25032, providespecialTicketsAvailableAdapterProvider)
        .put(25034, provideNdreAdapterProvider)
        .put(25030, provideDiningPlansAdapterProvider)
        .build();

    // Unscoped. The attraction config at 640 and the entertainment config at 679 each capture this
    // factory directly. The Kotlin provider at 652 wraps it in DoubleCheck, so the character,
    // dining, event, tour and shop configs share one instance through that wrapper.
    this.defaultFacilityDetailsProvider =
        FacilityDetailsProvider_DefaultFacilityDetailsProvider_Factory.create(
            providesFacilityManagerProvider);

    // Scoped attraction config built by HKDLModule rather than a facilityui config factory. It
    // combines the HKDL settings, the details provider and the shared CTA set. It must be set
    // before the module wrapper at 648.
    this.provideAttractionDetailConfigProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideAttractionDetailConfigFactory.create(
                builder.hKDLModule,
                hKDLConfigProvider,
                defaultFacilityDetailsProvider,
                providesCTAsProvider));

    // The config wrappers from here to the end follow the same pair pattern as the adapters. Each
    // concrete config is built first, then handed to a FacilityDetailModule factory.
    this.provideAttractionsConfigProvider =
        FacilityDetailModule_ProvideAttractionsConfigFactory.create(
            builder.facilityDetailModule, provideAttractionDetailConfigProvider);

    // Scoped wrapper around the unscoped details provider from 636. The five configs below that
    // take it share a single details provider.
    this.provideFacilityDetailsProviderKotlinProvider =
        DoubleCheck.provider(
            FacilityUIModule_ProvideFacilityDetailsProviderKotlinFactory.create(
                builder.facilityUIModule, defaultFacilityDetailsProvider));

    // Unscoped. Each get() creates a new CharacterDetailConfig over the shared details provider
    // and CTA set.
    this.characterDetailConfigProvider =
        CharacterDetailConfig_Factory.create(
            provideFacilityDetailsProviderKotlinProvider, providesCTAsProvider);

    this.provideCharactersConfigProvider =
        FacilityDetailModule_ProvideCharactersConfigFactory.create(
            builder.facilityDetailModule, characterDetailConfigProvider);

    // Unscoped, and captured by both the dining config at 671 and the dining-event config at 675.
    // Each of them gets its own DiningDetailConfig from this one factory, not a shared instance.
    this.diningDetailConfigProvider =
        DiningDetailConfig_Factory.create(
            provideFacilityDetailsProviderKotlinProvider,
            provideVendomaticProvider,
            providesCTAsProvider);

    this.provideDiningConfigProvider =
        FacilityDetailModule_ProvideDiningConfigFactory.create(
            builder.facilityDetailModule, diningDetailConfigProvider);

    this.provideDiningEventConfigProvider =
        FacilityDetailModule_ProvideDiningEventConfigFactory.create(
            builder.facilityDetailModule, diningDetailConfigProvider);

    // Scoped, built the same way as the attraction config at 640 from HKDL settings, the unscoped
    // details provider and the CTA set. It must be set before 687.
    this.provideEntertainmentDetailConfigProvider =
        DoubleCheck.provider(
            HKDLModule_ProvideEntertainmentDetailConfigFactory.create(
                builder.hKDLModule,
                hKDLConfigProvider,
                defaultFacilityDetailsProvider,
                providesCTAsProvider));

    this.provideEntertainmentConfigProvider =
        FacilityDetailModule_ProvideEntertainmentConfigFactory.create(
            builder.facilityDetailModule, provideEntertainmentDetailConfigProvider);

    // Event, tour and shop configs each follow the same two-step pattern. An unscoped config is
    // built over the shared details provider and CTA set, then wrapped by its module factory.
    this.eventDetailConfigProvider =
        EventDetailConfig_Factory.create(
            provideFacilityDetailsProviderKotlinProvider, providesCTAsProvider);

    this.provideEventsConfigProvider =
        FacilityDetailModule_ProvideEventsConfigFactory.create(
            builder.facilityDetailModule, eventDetailConfigProvider);

    this.tourDetailConfigProvider =
        TourDetailConfig_Factory.create(
            provideFacilityDetailsProviderKotlinProvider, providesCTAsProvider);

    this.provideToursConfigProvider =
        FacilityDetailModule_ProvideToursConfigFactory.create(
            builder.facilityDetailModule, tourDetailConfigProvider);

    this.shopDetailConfigProvider =
        ShopDetailConfig_Factory.create(
            provideFacilityDetailsProviderKotlinProvider, providesCTAsProvider);

    this.provideShoppingConfigProvider =
        FacilityDetailModule_ProvideShoppingConfigFactory.create(
            builder.facilityDetailModule, shopDetailConfigProvider);
  }
}
