/*
 * Supplies CharactersFetcher objects from three providers: the facility data service, a list of
 * FacilityInfo entries and a coroutine dispatcher. get reads all three on each call and passes
 * them to newInstance, which calls the CharactersFetcher constructor. The list is passed on as the
 * provider returns it, with no copy or check made here.
 */
package facility.fetchers;

import app.facility.FacilityDataService;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.facility.list.FacilityInfo;

public final class PropertiesFactory implements Factory<CharactersFetcher> {
  private final Provider<FacilityDataService> facilityManagerProvider;

  /**
   * The list is held as a provider, so it is fetched when get runs rather than when the factory is
   * made.
   */
  private final Provider<List<FacilityInfo>> propertiesProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public PropertiesFactory(Provider<FacilityDataService> facilityManagerProvider,
      Provider<List<FacilityInfo>> propertiesProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.facilityManagerProvider = facilityManagerProvider;
    this.propertiesProvider = propertiesProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  public static PropertiesFactory create(Provider<FacilityDataService> facilityManagerProvider,
      Provider<List<FacilityInfo>> propertiesProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new PropertiesFactory(facilityManagerProvider, propertiesProvider, backgroundDispatcherProvider);
  }

  public static CharactersFetcher newInstance(FacilityDataService facilityManager,
      List<FacilityInfo> properties, CoroutineDispatcher backgroundDispatcher) {
    return new CharactersFetcher(facilityManager, properties, backgroundDispatcher);
  }

  @Override
  public CharactersFetcher get() {
    // Arguments follow the newInstance order of service, list, dispatcher; swapping them would not
    // compile, since the three types differ.
    return newInstance(facilityManagerProvider.get(), propertiesProvider.get(), backgroundDispatcherProvider.get());
  }
}
