/*
 * Supplies the HKDL app's bindings for a Dagger object graph: each method returns the object to
 * inject for its return type. Many methods hand back an injected concrete class under a shared
 * interface. One HKDLConfig instance answers all the configuration interfaces. One
 * HKDLEnvironmentWrapper, read from HKDLSettings, answers all the environment interfaces. Several
 * enum-backed lists are copied into immutable lists in declaration order, while the HTTP client,
 * item sorter, time zone, carousel and facet filter map are built here from settings, locale and
 * fixed values.
 */
package com.evtetec.wdpro.hkdl;

import android.content.Context;

import com.evtetec.wdpro.valdelio.FragmentNavigationEntry;
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper;
import com.evtetec.wdpro.analytics.AnalyticsEnvironment;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.analytics.NewRelicCrashHelper;
import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.CommonsMapConfiguration;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.sync.SyncOperationsGroup;
import com.evtetec.wdpro.configuration.FacilityServicesConfiguration;
import com.evtetec.wdpro.facility.business.ReportWriter;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.interceptors.AcceptLanguageInterceptor;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.maps.provider.MapProvider;
import com.evtetec.wdpro.facilityui.maps.provider.baidu.BaiduMapProvider;
import com.evtetec.wdpro.facilityui.maps.tiles.DisneyTileProvider;
import com.evtetec.wdpro.facilityui.maps.tiles.baidu.BaiduOnlineTileProvider;
import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FacilityCarouselItem;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.model.beldelin.LocationFilterItem;
import com.evtetec.wdpro.facilityui.navigation.BrivaNiaNavigationEntries;
import com.evtetec.wdpro.facilityui.views.BrivaNiaHeader;
import com.evtetec.wdpro.hkdl.model.AboutLegalEntries;
import com.evtetec.wdpro.hkdl.model.EntertainmentVenue;
import com.evtetec.wdpro.hkdl.model.HKDLFacilityType;
import com.evtetec.wdpro.hkdl.model.LocationFilter;
import com.evtetec.wdpro.hkdl.model.ParkHourEntries;
import com.evtetec.wdpro.hkdl.model.PrivacyAndLegalEntries;
import com.evtetec.wdpro.hkdl.model.Resort;
import com.evtetec.wdpro.hkdl.model.ThemePark;
import com.evtetec.wdpro.hkdl.model.facetcategories.AccessibilityCategoryItem;
import com.evtetec.wdpro.hkdl.model.facetcategories.CuisineCategory;
import com.evtetec.wdpro.hkdl.model.facetcategories.DiningExperienceCategory;
import com.evtetec.wdpro.hkdl.model.facetcategories.FacetCategoryItem;
import com.evtetec.wdpro.hkdl.model.facetcategories.HKDLAnnualPasses;
import com.evtetec.wdpro.hkdl.model.facetcategories.HeightCategory;
import com.evtetec.wdpro.hkdl.model.facetcategories.MealCategory;
import com.evtetec.wdpro.hkdl.model.facetcategories.MerchandiseCategory;
import com.evtetec.wdpro.hkdl.settings.HKDLConfig;
import com.evtetec.wdpro.hkdl.settings.HKDLEnvironmentWrapper;
import com.evtetec.wdpro.hkdl.settings.HKDLSettings;
import com.evtetec.wdpro.hkdl.sorters.EnglishFinderItemSorter;
import com.evtetec.wdpro.hkdl.sorters.HKSimplifiedChineseFinderItemSorter;
import com.evtetec.wdpro.hkdl.sorters.TraditionalChineseFinderItemSorter;
import com.evtetec.wdpro.hkdl.sync.SyncOperations;
import com.evtetec.wdpro.hkdl.tutorial.TutorialPages;
import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.Interceptor;
import com.evtetec.wdpro.httpclient.OkHttpClientAdapter;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.NavigationEntriesProvider;
import com.evtetec.wdpro.park.TicketSalesGeolocationConfiguration;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.fragments.ParkEarlyAdmissionFragment;
import com.evtetec.wdpro.park.fragments.tutorial.TutorialPage;
import com.evtetec.wdpro.park.httpclient.interceptors.SoftLaunchInterceptor;
import com.evtetec.wdpro.park.model.LegalEntry;
import com.evtetec.wdpro.park.settings.Settings;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.service.model.ProfileEnvironment;
import com.evtetec.wdpro.support.fragments.CarouselFragment;
import com.evtetec.wdpro.vendomatic.model.RemoteConfigEnvironment;
import com.google.common.base.Function;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.squareup.okhttp.OkHttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

public class HKDLModule {

  /**
   * Set once at construction; providesContext returns this same instance on every call.
   */
  private final Context context;

  public HKDLModule(Context context) {
    this.context = context;
  }

  Context providesContext() {
    return context;
  }

  /**
   * Any request for the MapProvider abstraction receives the injected BaiduMapProvider, so map
   * code depends only on the interface.
   */
  MapProvider providesMapProvider(BaiduMapProvider baiduMapProvider) {
    return baiduMapProvider;
  }

  /**
   * Tile requests are served by the online Baidu tile provider injected here.
   */
  DisneyTileProvider providesDisneyTileProvider(BaiduOnlineTileProvider onlineTileProvider) {
    return onlineTileProvider;
  }

  /**
   * HKDL install pages
   */
  @Named("installPages")
  ArrayList<TutorialPage> providesInstallTutorialPages() {
    // The "installPages" qualifier keeps this list apart from the "upgradePages" list, which has
    // the same ArrayList<TutorialPage> type.
    return TutorialPages.getInstallPages();
  }

  /**
   * HKDL Upgrade Install Pages
   */
  @Named("upgradePages")
  ArrayList<TutorialPage> providesUpgradeTutorialPages() {
    return TutorialPages.getUpgradeInstallPages();
  }

  List<BrivaNiaHeader.Filter> provideBlockoutFilters() {
    // Copies every HKDLAnnualPasses constant in declaration order, so adding a constant adds a
    // filter. Consumers cannot modify the result: ImmutableList throws
    // UnsupportedOperationException on writes.
    return ImmutableList.<BrivaNiaHeader.Filter>copyOf(HKDLAnnualPasses.values());
  }

  BrivaNiaNavigationEntries provideBrivaNiaNavigationEntries() {
    // The anonymous implementation builds a new ParkEarlyAdmissionFragment and entry on every call
    // rather than reusing one.
    return new BrivaNiaNavigationEntries() {
      @Override
      public FragmentNavigationEntry getEarlyAdmissionOptionsNavigationEntry() {
        return new FragmentNavigationEntry.Builder(new ParkEarlyAdmissionFragment()).noPush().build();
      }
    };
  }

  List<ParkHourEntry> provideParkHourEntries() {
    // Same pattern as the blockout filters: all ParkHourEntries constants, in declaration order,
    // in an immutable list.
    return ImmutableList.<ParkHourEntry>copyOf(ParkHourEntries.values());
  }

  List<LocationFilterItem> providesLocationFilterItemList() {
    return ImmutableList.<LocationFilterItem>copyOf(LocationFilter.values());
  }

  @Named("PrivacyAndLegalEntries")
  List<LegalEntry> providePrivacyAndLegalEntries() {
    return ImmutableList.<LegalEntry>copyOf(PrivacyAndLegalEntries.values());
  }

  @Named("AboutLegalEntries")
  List<LegalEntry> provideAboutLegalEntries() {
    return ImmutableList.<LegalEntry>copyOf(AboutLegalEntries.values());
  }

  @Singleton
  FacetCategoryConfig providesFacetCategories(Context context) {
    // Built once because of @Singleton. The seven enum arrays are passed in the parameter order of
    // the FacetCategoryConfig constructor, so swapping two would bind categories to the wrong
    // slot.
    return new FacetCategoryConfig(context, FacetCategoryItem.values(), CuisineCategory.values(),
        MealCategory.values(), DiningExperienceCategory.values(), AccessibilityCategoryItem.values(),
        MerchandiseCategory.values(), HeightCategory.values());
  }

  /**
   * Not a singleton and not immutable. Each injection gets a fresh mutable list ordered theme
   * parks first, then resorts, then entertainment venues.
   */
  List<Property> providesProperties(){
    List<ThemePark> themeParks  = Lists.newArrayList(ThemePark.values());
    List<Resort> resorts = Lists.newArrayList(Resort.values());
    List<EntertainmentVenue> venues = Lists.newArrayList(EntertainmentVenue.values());
    List<Property> properties = Lists.newArrayList();
    properties.addAll(themeParks);
    properties.addAll(resorts);
    properties.addAll(venues);
    return properties;
  }

  @Singleton
  CommonsMapConfiguration provideMapConstants(HKDLConfig hkdlConfig) {
    // The same injected HKDLConfig also backs the ticket-sales, map, app, facility, finder,
    // facility-services and profile configurations. A change to HKDLConfig therefore affects all
    // of them.
    return hkdlConfig;
  }

  @Singleton
  TicketSalesGeolocationConfiguration provideTicketSalesConfiguration(HKDLConfig hkdlConfig) {
    return hkdlConfig;
  }

  @Singleton
  MapConfiguration providesMapConstants(HKDLConfig hkdlConfig) {
    return hkdlConfig;
  }

  @Singleton
  AppConfiguration providesAppConfiguration(HKDLConfig hkdlConfig) {
    return hkdlConfig;
  }

  @Singleton
  FacilityConfig provideFacilityConfig(HKDLConfig hkdlConfig) {
    return hkdlConfig;
  }

  @Singleton
  FinderActivity.FinderConfiguration provideFinderConfiguration(HKDLConfig hkdlConfig) {
    return hkdlConfig;
  }

  FacilityServicesConfiguration providesFacilityServicesConfiguration(HKDLConfig hkdlConfig) {
    return hkdlConfig;
  }

  @Singleton
  Settings provideSettings(HKDLSettings hkdlSettings) {
    return hkdlSettings;
  }

  @Singleton
  HKDLEnvironmentWrapper provideHKDLEnvironmentWrapper(HKDLSettings settings) {
    // Requires the settings environment to be an HKDLEnvironmentWrapper; any other type throws
    // ClassCastException here. The resulting singleton then backs the profile, facility, commons,
    // auth and remote-config environment bindings below.
    return ((HKDLEnvironmentWrapper) settings.getEnvironment());
  }

  @Singleton
  ProfileEnvironment provideProfileEnvironment(HKDLEnvironmentWrapper wrapper) {
    return wrapper;
  }

  @Singleton
  FacilityEnvironment provideFacilityEnvironment(HKDLEnvironmentWrapper wrapper) {
    return wrapper;
  }

  @Singleton
  CommonsEnvironment provideCommonsEnvironment(HKDLEnvironmentWrapper wrapper) {
    return wrapper;
  }

  @Singleton
  AuthEnvironment provideAuthenticationEnvironment(HKDLEnvironmentWrapper wrapper) {
    return wrapper;
  }

  @Singleton
  RemoteConfigEnvironment providesVendomaticEnvironment(HKDLEnvironmentWrapper hkdlEnvironmentWrapper){
    return hkdlEnvironmentWrapper;
  }

  @Singleton
  ProfileConfiguration providesProfileConfiguration(HKDLConfig hkdlConfig) {
    return hkdlConfig;
  }

  @Singleton
  AnalyticsEnvironment provideAnalyticsEnvironment(final AuthenticationManager manager) {
    // getSwid asks the AuthenticationManager on every call, so it reflects the user signed in at
    // that moment rather than at creation time. The other two values are fixed.
    return new AnalyticsEnvironment() {
      @Override
      public String getUniqueAppId() {
        return "ID";
      }

      @Override
      public String getSwid() {
        return manager.getUserSwid();
      }

      @Override
      public String getStatePrefix() {
        return "";
      }
    };
  }

  /**
   * Http api client's dependencies
   */
  @Singleton
  OkHttpClient provideOkHttpClient(Settings settings) {
    // Uses the same service timeout, in seconds, for both connect and read; a configured value of
    // 30 gives 30 s for each. It is read once, when the singleton is created, so later config
    // changes do not reach this client.
    OkHttpClient okHttpClient = new OkHttpClient();
    okHttpClient.setConnectTimeout(settings.getConfig().getServiceTimeOut(), TimeUnit.SECONDS);
    okHttpClient.setReadTimeout(settings.getConfig().getServiceTimeOut(), TimeUnit.SECONDS);
    return okHttpClient;
  }

  @Singleton
  HttpApiClient provideHttpApiClient(OkHttpClientAdapter okHttpClientAdapter, Decoder decoder,
      final Settings settings, final DisneyLocale disneyLocale) {
    settings.getEnvironment().getLanguage();
    // createInterceptors builds a new list each time it is called. It reads the locale language
    // and the soft-launch flag at that moment, so both reflect current state rather than state at
    // construction.
    return new HttpApiClient(okHttpClientAdapter, new HttpApiClient.InterceptorFactory() {
      @Override
      public List<Interceptor> createInterceptors() {
        List<Interceptor> interceptors = Lists.newArrayList();
        // The Accept-Language interceptor always comes first; the soft-launch interceptor is
        // appended after it only while the flag is on.
        interceptors.add(new AcceptLanguageInterceptor(disneyLocale.getLanguage()));
        if (settings.getSoftLaunchEnabled()) {
          interceptors.add(new SoftLaunchInterceptor());
        }
        return interceptors;
      }
    }, decoder);
  }


  @Singleton
  Time provideTime() {
    // Pins the Time helper to the Hong Kong zone, independent of the device's own time zone.
    return new Time(TimeZone.getTimeZone("Asia/Hong_Kong"));
  }

  @Singleton
  FinderItemSorter providesFinderItemSorter(DisneyLocale disneyLocale) {

    // Exact, case-sensitive match on the language code. "zh-cn" selects simplified Chinese and
    // "zh-hk" selects traditional Chinese. Every other value, such as "en" or "zh-CN", falls
    // through to the English sorter. It is chosen once, because the binding is a singleton.
    return disneyLocale.getLanguage().equals("zh-cn")
        ? new HKSimplifiedChineseFinderItemSorter()
        : disneyLocale.getLanguage().equals("zh-hk")
        ? new TraditionalChineseFinderItemSorter()
        : new EnglishFinderItemSorter();
  }

  @Singleton
  AnalyticsHelper provideAnalyticsHelper(AdobeAnalyticsHelper adobeAnalyticsHelper) {
    // Analytics calls go to the concrete AdobeAnalyticsHelper injected here.
    return adobeAnalyticsHelper;
  }

  @Singleton
  CrashHelper provideCrashHelper(Context context) {
    // Created once, with fixed token, version and build strings passed alongside the context.
    return new NewRelicCrashHelper(context, "YOUR_NEW_RELIC_APP_TOKEN", "1.0",
        "v1.0.0+build.6");
  }

  @Singleton
  ReportWriter provideSyncReportWriter(Context context) {
    // All sync reports written through this singleton carry the "HKDL" label.
    return new ReportWriter(context, "HKDL");
  }

  @Singleton
  NavigationEntriesProvider providesNavigationEntriesProvider(Context context, Settings settings) {
    // Builds the shared navigation entries provider from the app context and settings.
    return new NavigationEntriesProvider.NavigationEntriesProviderImpl(context, settings);
  }

  @Singleton
  ArrayList<CarouselFragment.CarouselItem> provideCarouselFacilityTypes() {
    // Thirteen entries: a BLANK at each end with eleven facility types between them, in display
    // order. transform wraps each type in a FacilityCarouselItem.
    List<CarouselFragment.CarouselItem> carouselItems = FluentIterable
        .from(ImmutableList.of(HKDLFacilityType.BLANK, HKDLFacilityType.ATTRACTIONS,
            HKDLFacilityType.ENTERTAINMENT, HKDLFacilityType.DINING, HKDLFacilityType.SHOPPING,
            HKDLFacilityType.RESTROOMS, HKDLFacilityType.PHOTO_PASS, HKDLFacilityType.EVENTS,
            HKDLFacilityType.TOURS, HKDLFacilityType.GUEST_SERVICES, HKDLFacilityType.HOTELS,
            HKDLFacilityType.RECREATION, HKDLFacilityType.BLANK))
        .transform(new Function<FacilityType, CarouselFragment.CarouselItem>() {
          @Override
          public CarouselFragment.CarouselItem apply(FacilityType facilityType) {
            return new FacilityCarouselItem(facilityType);
          }
        })
        .toList();
    // toList yields an immutable list, so it is copied into an ArrayList to match the return type.
    // As a singleton, that one mutable list is shared, and a change made by one consumer is seen
    // by all.
    ArrayList<CarouselFragment.CarouselItem> carousels = new ArrayList<>(carouselItems);
    return carousels;
  }

  @Singleton
  List<FacilityType> provideAllFacilityTypes() {
    // Unlike the curated carousel, this covers every HKDLFacilityType constant, including any not
    // shown in the carousel.
    return ImmutableList.<FacilityType>copyOf(HKDLFacilityType.values());
  }

  @Singleton
  SyncOperationsGroup providesSyncOperations(SyncOperations syncOperations) {
    // Exposes the app's SyncOperations under the generic SyncOperationsGroup type.
    return syncOperations;
  }

  @Singleton
  Multimap<FacilityType, FacetCategory.FacetCategoryTypes> provideFiltersFacetCategories() {
    // ArrayListMultimap keeps each type's categories in insertion order; for example,
    // get(ATTRACTIONS) returns THRILL_LEVEL, AGE, HEIGHT, INTERESTS, ACCESSIBILITY_MOBILITIES.
    // Types never added, such as RESTROOMS, return an empty collection. This singleton map is
    // mutable and shared by every consumer.
    Multimap<FacilityType, FacetCategory.FacetCategoryTypes> facilityTypeFilters = ArrayListMultimap.create();
    facilityTypeFilters.put(HKDLFacilityType.ATTRACTIONS, FacetCategory.FacetCategoryTypes.THRILL_LEVEL);
    facilityTypeFilters.put(HKDLFacilityType.ATTRACTIONS, FacetCategory.FacetCategoryTypes.AGE);
    facilityTypeFilters.put(HKDLFacilityType.ATTRACTIONS, FacetCategory.FacetCategoryTypes.HEIGHT);
    facilityTypeFilters.put(HKDLFacilityType.ATTRACTIONS, FacetCategory.FacetCategoryTypes.INTERESTS);
    facilityTypeFilters.put(HKDLFacilityType.ATTRACTIONS, FacetCategory.FacetCategoryTypes.ACCESSIBILITY_MOBILITIES);

    facilityTypeFilters.put(HKDLFacilityType.DINING, FacetCategory.FacetCategoryTypes.PRICE_RANGE);
    facilityTypeFilters.put(HKDLFacilityType.DINING, FacetCategory.FacetCategoryTypes.TABLE_SERVICE);
    facilityTypeFilters.put(HKDLFacilityType.DINING, FacetCategory.FacetCategoryTypes.CUISINE);

    facilityTypeFilters.put(HKDLFacilityType.RECREATION, FacetCategory.FacetCategoryTypes.ACTIVITY_TYPE);
    facilityTypeFilters.put(HKDLFacilityType.RECREATION, FacetCategory.FacetCategoryTypes.AGE);

    facilityTypeFilters.put(HKDLFacilityType.ENTERTAINMENT, FacetCategory.FacetCategoryTypes.ENTERTAINMENT_TYPE);
    facilityTypeFilters.put(HKDLFacilityType.ENTERTAINMENT, FacetCategory.FacetCategoryTypes.INTERESTS);
    facilityTypeFilters.put(HKDLFacilityType.ENTERTAINMENT, FacetCategory.FacetCategoryTypes.AGE);
    facilityTypeFilters.put(HKDLFacilityType.ENTERTAINMENT, FacetCategory.FacetCategoryTypes.ACCESSIBILITY_MOBILITIES);

    facilityTypeFilters.put(HKDLFacilityType.SHOPPING, FacetCategory.FacetCategoryTypes.MERCHANDISE);

    facilityTypeFilters.put(HKDLFacilityType.EVENTS, FacetCategory.FacetCategoryTypes.EXPERIENCE_TYPE);
    facilityTypeFilters.put(HKDLFacilityType.EVENTS, FacetCategory.FacetCategoryTypes.INTERESTS);
    facilityTypeFilters.put(HKDLFacilityType.EVENTS, FacetCategory.FacetCategoryTypes.AGE);

    facilityTypeFilters.put(HKDLFacilityType.TOURS, FacetCategory.FacetCategoryTypes.EXPERIENCE_TYPE);
    facilityTypeFilters.put(HKDLFacilityType.TOURS, FacetCategory.FacetCategoryTypes.INTERESTS);
    facilityTypeFilters.put(HKDLFacilityType.TOURS, FacetCategory.FacetCategoryTypes.AGE);
    facilityTypeFilters.put(HKDLFacilityType.TOURS, FacetCategory.FacetCategoryTypes.ACCESSIBILITY_MOBILITIES);

    return facilityTypeFilters;
  }
}
