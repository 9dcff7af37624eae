/*
 * Builds FacilityUIManagerImpl instances for dependency injection by keeping one
 * javax.inject.Provider for each manager constructor argument and resolving them only when an
 * instance is requested. The static create method wraps eighteen providers in a new factory. The
 * get method hands the stored providers to the static provideInstance, which calls get on each
 * provider in constructor order and constructs a new manager. Each request therefore resolves
 * every provider again, and whether dependencies are shared between managers depends on what each
 * provider returns.
 */
package com.evtetec.wdpro.facilityui.manager;

import android.content.Context;

import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.facility.business.FacilitySchedulesApiClient;
import com.evtetec.wdpro.facility.business.FacilitySearchApiClient;
import com.evtetec.wdpro.facility.business.MenuApiClient;
import com.evtetec.wdpro.facility.repository.CharacterRepository;
import com.evtetec.wdpro.facility.repository.FacilityCategoryRepository;
import com.evtetec.wdpro.facility.repository.FacilityRepository;
import com.evtetec.wdpro.facility.repository.FacilityStatusRepository;
import com.evtetec.wdpro.facility.repository.MealPeriodRepository;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;
import com.evtetec.wdpro.facilityui.model.Property;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class FacilityUIManagerImpl_Factory implements Factory<FacilityUIManagerImpl> {
  /**
   * Each field holds the provider for one FacilityUIManagerImpl constructor argument, in
   * constructor order. The fields are final and set once, so one factory always builds managers
   * from the same set of providers.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Time> timeProvider;

  private final Provider<FacilityRepository> facilityRepositoryProvider;

  private final Provider<SchedulesRepository> schedulesRepositoryProvider;

  private final Provider<CharacterRepository> charactersRepositoryProvider;

  private final Provider<MealPeriodRepository> mealPeriodRepositoryProvider;

  /**
   * This provider's type is FacilityStatusRepository. It fills the seventh manager constructor
   * argument, between the meal period repository and the search client.
   */
  private final Provider<FacilityStatusRepository> waitTimesApiClientProvider;

  private final Provider<FacilitySearchApiClient> facilitySearchApiClientProvider;

  private final Provider<MenuApiClient> menuApiClientProvider;

  /**
   * Supplies the whole List of Property values in a single get call, not one Property per call.
   */
  private final Provider<List<Property>> propertiesProvider;

  private final Provider<FacilityTypeContainer> facilityTypeContainerProvider;

  private final Provider<FinderItemSorter> finderItemSorterProvider;

  private final Provider<FacilityConfig> facilityConfigProvider;

  private final Provider<FacilitySchedulesApiClient> facilitySchedulesApiClientProvider;

  private final Provider<Vendomatic> vendomaticProvider;

  /**
   * Supplies the LocationMonitor that fills the sixteenth manager constructor argument.
   */
  private final Provider<LocationMonitor> locationManagerMonitorProvider;

  private final Provider<FacilityCategoryRepository> facilityCategoryRepositoryProvider;

  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory resolves no
   * dependency. Any failure inside a provider appears later, when get runs.
   */
  public FacilityUIManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<Time> timeProvider, Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<SchedulesRepository> schedulesRepositoryProvider,
      Provider<CharacterRepository> charactersRepositoryProvider,
      Provider<MealPeriodRepository> mealPeriodRepositoryProvider,
      Provider<FacilityStatusRepository> waitTimesApiClientProvider,
      Provider<FacilitySearchApiClient> facilitySearchApiClientProvider,
      Provider<MenuApiClient> menuApiClientProvider,
      Provider<List<Property>> propertiesProvider,
      Provider<FacilityTypeContainer> facilityTypeContainerProvider,
      Provider<FinderItemSorter> finderItemSorterProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<FacilitySchedulesApiClient> facilitySchedulesApiClientProvider,
      Provider<Vendomatic> vendomaticProvider,
      Provider<LocationMonitor> locationManagerMonitorProvider,
      Provider<FacilityCategoryRepository> facilityCategoryRepositoryProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.schedulesRepositoryProvider = schedulesRepositoryProvider;
    this.charactersRepositoryProvider = charactersRepositoryProvider;
    this.mealPeriodRepositoryProvider = mealPeriodRepositoryProvider;
    this.waitTimesApiClientProvider = waitTimesApiClientProvider;
    this.facilitySearchApiClientProvider = facilitySearchApiClientProvider;
    this.menuApiClientProvider = menuApiClientProvider;
    this.propertiesProvider = propertiesProvider;
    this.facilityTypeContainerProvider = facilityTypeContainerProvider;
    this.finderItemSorterProvider = finderItemSorterProvider;
    this.facilityConfigProvider = facilityConfigProvider;
    this.facilitySchedulesApiClientProvider = facilitySchedulesApiClientProvider;
    this.vendomaticProvider = vendomaticProvider;
    this.locationManagerMonitorProvider = locationManagerMonitorProvider;
    this.facilityCategoryRepositoryProvider = facilityCategoryRepositoryProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
  }

  /**
   * Delegates to provideInstance with all eighteen stored providers. Each call returns a new
   * manager, though its dependencies may be the same objects as before if a provider returns a
   * shared instance.
   */
  @Override
  public FacilityUIManagerImpl get() {
    return provideInstance(contextProvider, timeProvider, facilityRepositoryProvider,
        schedulesRepositoryProvider, charactersRepositoryProvider, mealPeriodRepositoryProvider,
        waitTimesApiClientProvider, facilitySearchApiClientProvider, menuApiClientProvider,
        propertiesProvider, facilityTypeContainerProvider, finderItemSorterProvider,
        facilityConfigProvider, facilitySchedulesApiClientProvider, vendomaticProvider,
        locationManagerMonitorProvider, facilityCategoryRepositoryProvider,
        parkAppConfigurationProvider);
  }

  /**
   * Static, so code holding its own providers can build a manager without creating a factory. Its
   * parameter list follows the same order as the fields and the manager's constructor.
   */
  public static FacilityUIManagerImpl provideInstance(Provider<Context> contextProvider,
      Provider<Time> timeProvider, Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<SchedulesRepository> schedulesRepositoryProvider,
      Provider<CharacterRepository> charactersRepositoryProvider,
      Provider<MealPeriodRepository> mealPeriodRepositoryProvider,
      Provider<FacilityStatusRepository> waitTimesApiClientProvider,
      Provider<FacilitySearchApiClient> facilitySearchApiClientProvider,
      Provider<MenuApiClient> menuApiClientProvider,
      Provider<List<Property>> propertiesProvider,
      Provider<FacilityTypeContainer> facilityTypeContainerProvider,
      Provider<FinderItemSorter> finderItemSorterProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<FacilitySchedulesApiClient> facilitySchedulesApiClientProvider,
      Provider<Vendomatic> vendomaticProvider,
      Provider<LocationMonitor> locationManagerMonitorProvider,
      Provider<FacilityCategoryRepository> facilityCategoryRepositoryProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    // Java evaluates these arguments left to right, so the providers are called from context
    // through parkAppConfiguration. If one get throws, the later providers are not called and no
    // manager is made. The order must match FacilityUIManagerImpl's constructor, because each
    // position is bound to a specific type.
    return new FacilityUIManagerImpl(contextProvider.get(), timeProvider.get(),
        facilityRepositoryProvider.get(), schedulesRepositoryProvider.get(),
        charactersRepositoryProvider.get(), mealPeriodRepositoryProvider.get(),
        waitTimesApiClientProvider.get(), facilitySearchApiClientProvider.get(),
        menuApiClientProvider.get(), propertiesProvider.get(), facilityTypeContainerProvider.get(),
        finderItemSorterProvider.get(), facilityConfigProvider.get(),
        facilitySchedulesApiClientProvider.get(), vendomaticProvider.get(),
        locationManagerMonitorProvider.get(), facilityCategoryRepositoryProvider.get(),
        parkAppConfigurationProvider.get());
  }

  /**
   * Static creation entry point, equivalent to calling the public constructor with the same
   * eighteen providers in the same order.
   */
  public static FacilityUIManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<Time> timeProvider, Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<SchedulesRepository> schedulesRepositoryProvider,
      Provider<CharacterRepository> charactersRepositoryProvider,
      Provider<MealPeriodRepository> mealPeriodRepositoryProvider,
      Provider<FacilityStatusRepository> waitTimesApiClientProvider,
      Provider<FacilitySearchApiClient> facilitySearchApiClientProvider,
      Provider<MenuApiClient> menuApiClientProvider,
      Provider<List<Property>> propertiesProvider,
      Provider<FacilityTypeContainer> facilityTypeContainerProvider,
      Provider<FinderItemSorter> finderItemSorterProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<FacilitySchedulesApiClient> facilitySchedulesApiClientProvider,
      Provider<Vendomatic> vendomaticProvider,
      Provider<LocationMonitor> locationManagerMonitorProvider,
      Provider<FacilityCategoryRepository> facilityCategoryRepositoryProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider) {
    // Wraps the providers without resolving any of them, so dependency lookup waits until the
    // first get.
    return new FacilityUIManagerImpl_Factory(contextProvider, timeProvider,
        facilityRepositoryProvider, schedulesRepositoryProvider, charactersRepositoryProvider,
        mealPeriodRepositoryProvider, waitTimesApiClientProvider, facilitySearchApiClientProvider,
        menuApiClientProvider, propertiesProvider, facilityTypeContainerProvider,
        finderItemSorterProvider, facilityConfigProvider, facilitySchedulesApiClientProvider,
        vendomaticProvider, locationManagerMonitorProvider, facilityCategoryRepositoryProvider,
        parkAppConfigurationProvider);
  }
}
