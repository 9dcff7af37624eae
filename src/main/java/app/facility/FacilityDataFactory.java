/*
 * Dagger factory that assembles a FacilityDataManager from nineteen injected providers: data
 * sources for facilities, schedules, characters, meal periods, wait times and categories, plus
 * search, sorting, configuration, location, authentication, date utilities and the Android
 * context. The constructor and create only store the providers; nothing is fetched until get().
 * Each get() takes one value from every provider and passes them positionally to newInstance,
 * which calls the manager's constructor.
 */
package app.facility;

import android.content.Context;

import app.facility.data.CategorySource;
import app.facility.data.CharacterSource;
import app.facility.data.ConfigSource;
import app.facility.data.FacilityRepository;
import app.facility.data.MealPeriodSource;
import app.facility.data.ScheduleSource;
import app.facility.data.WaitTimeSource;

import app.facility.list.FacilityInfo;
import app.facility.list.FacilitySorter;

import app.facility.map2.FacilityConfig;

import app.facility4.AppConfigManager;
import app.facility4.LiveConfigurations;

import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import facility.SearchService;

import java.util.List;

import javax.inject.Provider;

public final class FacilityDataFactory implements dagger.internal.Factory<FacilityDataManager> {
  private final Provider<Context> contextProvider;

  /**
   * Field names do not always echo their types: this one supplies DateUtils, vendomaticProvider
   * supplies AppConfigManager, glueTextRepositoryProvider supplies ConfigSource and
   * waitTimesApiClientProvider supplies WaitTimeSource; the declared types decide what is
   * injected.
   */
  private final Provider<DateUtils> timeProvider;

  private final Provider<FacilityRepository> facilityRepositoryProvider;

  private final Provider<ScheduleSource> schedulesRepositoryProvider;

  private final Provider<CharacterSource> charactersRepositoryProvider;

  private final Provider<MealPeriodSource> mealPeriodRepositoryProvider;

  private final Provider<WaitTimeSource> waitTimesApiClientProvider;

  private final Provider<SearchService> facilitySearchApiClientProvider;

  /**
   * The whole list is injected as one value; the manager receives whatever list this provider
   * returns when get() runs.
   */
  private final Provider<List<FacilityInfo>> propertiesProvider;

  private final Provider<FacilityTypeResolver> facilityTypeContainerProvider;

  private final Provider<FacilitySorter> finderItemSorterProvider;

  private final Provider<FacilityConfig> facilityConfigProvider;

  private final Provider<AppConfigManager> vendomaticProvider;

  private final Provider<LocationMonitor> locationManagerMonitorProvider;

  private final Provider<CategorySource> facilityCategoryRepositoryProvider;

  private final Provider<AppConfig> parkAppConfigurationProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<ConfigSource> glueTextRepositoryProvider;

  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  /**
   * Stores the providers without calling them or checking them for null, so constructing the
   * factory does no injection work.
   */
  public FacilityDataFactory(Provider<Context> contextProvider,
      Provider<DateUtils> timeProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<ScheduleSource> schedulesRepositoryProvider,
      Provider<CharacterSource> charactersRepositoryProvider,
      Provider<MealPeriodSource> mealPeriodRepositoryProvider,
      Provider<WaitTimeSource> waitTimesApiClientProvider,
      Provider<SearchService> facilitySearchApiClientProvider,
      Provider<List<FacilityInfo>> propertiesProvider,
      Provider<FacilityTypeResolver> facilityTypeContainerProvider,
      Provider<FacilitySorter> finderItemSorterProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<AppConfigManager> vendomaticProvider,
      Provider<LocationMonitor> locationManagerMonitorProvider,
      Provider<CategorySource> facilityCategoryRepositoryProvider,
      Provider<AppConfig> parkAppConfigurationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ConfigSource> glueTextRepositoryProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.schedulesRepositoryProvider = schedulesRepositoryProvider;
    this.charactersRepositoryProvider = charactersRepositoryProvider;
    this.mealPeriodRepositoryProvider = mealPeriodRepositoryProvider;
    this.waitTimesApiClientProvider = waitTimesApiClientProvider;
    this.facilitySearchApiClientProvider = facilitySearchApiClientProvider;
    this.propertiesProvider = propertiesProvider;
    this.facilityTypeContainerProvider = facilityTypeContainerProvider;
    this.finderItemSorterProvider = finderItemSorterProvider;
    this.facilityConfigProvider = facilityConfigProvider;
    this.vendomaticProvider = vendomaticProvider;
    this.locationManagerMonitorProvider = locationManagerMonitorProvider;
    this.facilityCategoryRepositoryProvider = facilityCategoryRepositoryProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.glueTextRepositoryProvider = glueTextRepositoryProvider;
    this.liveConfigurationsProvider = liveConfigurationsProvider;
  }

  @Override
  public FacilityDataManager get() {
    // Calls each provider once per get(), in the order the arguments are written; if one throws,
    // the later ones are not called and no manager is built. Repeated calls build separate
    // managers, sharing only what the providers themselves share.
    return newInstance(contextProvider.get(), timeProvider.get(), facilityRepositoryProvider.get(), schedulesRepositoryProvider.get(), charactersRepositoryProvider.get(), mealPeriodRepositoryProvider.get(), waitTimesApiClientProvider.get(), facilitySearchApiClientProvider.get(), propertiesProvider.get(), facilityTypeContainerProvider.get(), finderItemSorterProvider.get(), facilityConfigProvider.get(), vendomaticProvider.get(), locationManagerMonitorProvider.get(), facilityCategoryRepositoryProvider.get(), parkAppConfigurationProvider.get(), authenticationManagerProvider.get(), glueTextRepositoryProvider.get(), liveConfigurationsProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static FacilityDataFactory create(
      Provider<Context> contextProvider,
      Provider<DateUtils> timeProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<ScheduleSource> schedulesRepositoryProvider,
      Provider<CharacterSource> charactersRepositoryProvider,
      Provider<MealPeriodSource> mealPeriodRepositoryProvider,
      Provider<WaitTimeSource> waitTimesApiClientProvider,
      Provider<SearchService> facilitySearchApiClientProvider,
      Provider<List<FacilityInfo>> propertiesProvider,
      Provider<FacilityTypeResolver> facilityTypeContainerProvider,
      Provider<FacilitySorter> finderItemSorterProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<AppConfigManager> vendomaticProvider,
      Provider<LocationMonitor> locationManagerMonitorProvider,
      Provider<CategorySource> facilityCategoryRepositoryProvider,
      Provider<AppConfig> parkAppConfigurationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ConfigSource> glueTextRepositoryProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    return new FacilityDataFactory(contextProvider, timeProvider, facilityRepositoryProvider, schedulesRepositoryProvider, charactersRepositoryProvider, mealPeriodRepositoryProvider, waitTimesApiClientProvider, facilitySearchApiClientProvider, propertiesProvider, facilityTypeContainerProvider, finderItemSorterProvider, facilityConfigProvider, vendomaticProvider, locationManagerMonitorProvider, facilityCategoryRepositoryProvider, parkAppConfigurationProvider, authenticationManagerProvider, glueTextRepositoryProvider, liveConfigurationsProvider);
  }

  /**
   * Builds the manager from ready values, skipping the providers; the argument order here must
   * stay in step with the FacilityDataManager constructor, since every value is passed by
   * position.
   */
  public static FacilityDataManager newInstance(Context context, DateUtils time,
      FacilityRepository facilityRepository, ScheduleSource schedulesRepository,
      CharacterSource charactersRepository, MealPeriodSource mealPeriodRepository,
      WaitTimeSource waitTimesApiClient, SearchService facilitySearchApiClient,
      List<FacilityInfo> properties, FacilityTypeResolver facilityTypeContainer,
      FacilitySorter finderItemSorter, FacilityConfig facilityConfig, AppConfigManager vendomatic,
      LocationMonitor locationManagerMonitor, CategorySource facilityCategoryRepository,
      AppConfig parkAppConfiguration, AuthenticationManager authenticationManager,
      ConfigSource glueTextRepository, LiveConfigurations liveConfigurations) {
    return new FacilityDataManager(context, time, facilityRepository, schedulesRepository, charactersRepository, mealPeriodRepository, waitTimesApiClient, facilitySearchApiClient, properties, facilityTypeContainer, finderItemSorter, facilityConfig, vendomatic, locationManagerMonitor, facilityCategoryRepository, parkAppConfiguration, authenticationManager, glueTextRepository, liveConfigurations);
  }
}
