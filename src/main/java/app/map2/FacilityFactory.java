/*
 * Builds a FinderMapDataSource for a Dagger graph by holding one Provider per constructor argument
 * and resolving them all when an instance is asked for. The fields only keep the providers. get()
 * calls each one and forwards the results to newInstance, which calls the FinderMapDataSource
 * constructor with the same fifteen arguments in the same order. create() is a static wrapper over
 * the constructor, so the entry points differ only in whether providers or ready values are passed
 * in.
 */
package app.map2;

import android.content.Context;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import facility.fetchers.CharactersFetcher;
import facility.fetchers.FacilityFetcher;
import facility.fetchers.FinderCategoryFetcher;
import facility.fetchers.FinderFiltersFetcher;
import facility.fetchers.SchedulesFetcher;
import facility.fetchers.WaitTimesFetcher;

import app.facility.di.CharacterFinderItemMapper;
import app.facility.di.CharacterFinderListFactory;
import app.facility.di.FinderListItemMapper;

import map.view.TravelTimeProvider;

public final class FacilityFactory implements Factory<FinderMapDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<FinderCategoryFetcher> finderCategoryFetcherProvider;

  private final Provider<FinderFiltersFetcher> finderFiltersFetcherProvider;

  private final Provider<FacilityFetcher> facilityFetcherProvider;

  private final Provider<CharactersFetcher> charactersFetcherProvider;

  private final Provider<WaitTimesFetcher> waitTimesFetcherProvider;

  private final Provider<SchedulesFetcher> schedulesFetcherProvider;

  /**
   * Despite its name, this supplies a CharacterFinderItemMapper, while the next field supplies the
   * FinderListItemMapper; the types differ, so swapping them fails to compile rather than changing
   * behavior.
   */
  private final Provider<CharacterFinderItemMapper> finderListItemMapperProvider;

  private final Provider<FinderListItemMapper> finderMapPinMapperProvider;

  /**
   * Also typed differently from its name: it yields a CharacterFinderListFactory, handed on as the
   * characterMapper argument.
   */
  private final Provider<CharacterFinderListFactory> characterMapperProvider;

  /**
   * The sort-order pattern arrives as a plain String and is passed through unchanged; nothing here
   * compiles or validates it.
   */
  private final Provider<String> waitTimesSortOrderRegexProvider;

  private final Provider<TravelTimeProvider> travelTimeProvider;

  /**
   * Both dispatcher providers share the type CoroutineDispatcher, so only argument position tells
   * them apart; swapping them in any call below still compiles but exchanges the background and
   * main dispatchers.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<FacilityFlowProvider> facilityFlowProvider;

  /**
   * Only stores the providers; no get() runs here, so no dependency is created until this
   * factory's own get() is called.
   */
  public FacilityFactory(Provider<Context> contextProvider,
                         Provider<FinderCategoryFetcher> finderCategoryFetcherProvider,
                         Provider<FinderFiltersFetcher> finderFiltersFetcherProvider,
                         Provider<FacilityFetcher> facilityFetcherProvider,
                         Provider<CharactersFetcher> charactersFetcherProvider,
                         Provider<WaitTimesFetcher> waitTimesFetcherProvider,
                         Provider<SchedulesFetcher> schedulesFetcherProvider,
                         Provider<CharacterFinderItemMapper> finderListItemMapperProvider,
                         Provider<FinderListItemMapper> finderMapPinMapperProvider,
                         Provider<CharacterFinderListFactory> characterMapperProvider,
                         Provider<String> waitTimesSortOrderRegexProvider,
                         Provider<TravelTimeProvider> travelTimeProvider,
                         Provider<CoroutineDispatcher> backgroundDispatcherProvider,
                         Provider<CoroutineDispatcher> mainDispatcherProvider,
                         Provider<FacilityFlowProvider> facilityFlowProvider) {
    this.contextProvider = contextProvider;
    this.finderCategoryFetcherProvider = finderCategoryFetcherProvider;
    this.finderFiltersFetcherProvider = finderFiltersFetcherProvider;
    this.facilityFetcherProvider = facilityFetcherProvider;
    this.charactersFetcherProvider = charactersFetcherProvider;
    this.waitTimesFetcherProvider = waitTimesFetcherProvider;
    this.schedulesFetcherProvider = schedulesFetcherProvider;
    this.finderListItemMapperProvider = finderListItemMapperProvider;
    this.finderMapPinMapperProvider = finderMapPinMapperProvider;
    this.characterMapperProvider = characterMapperProvider;
    this.waitTimesSortOrderRegexProvider = waitTimesSortOrderRegexProvider;
    this.travelTimeProvider = travelTimeProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.facilityFlowProvider = facilityFlowProvider;
  }

  public static FacilityFactory create(Provider<Context> contextProvider,
                                       Provider<FinderCategoryFetcher> finderCategoryFetcherProvider,
                                       Provider<FinderFiltersFetcher> finderFiltersFetcherProvider,
                                       Provider<FacilityFetcher> facilityFetcherProvider,
                                       Provider<CharactersFetcher> charactersFetcherProvider,
                                       Provider<WaitTimesFetcher> waitTimesFetcherProvider,
                                       Provider<SchedulesFetcher> schedulesFetcherProvider,
                                       Provider<CharacterFinderItemMapper> finderListItemMapperProvider,
                                       Provider<FinderListItemMapper> finderMapPinMapperProvider,
                                       Provider<CharacterFinderListFactory> characterMapperProvider,
                                       Provider<String> waitTimesSortOrderRegexProvider,
                                       Provider<TravelTimeProvider> travelTimeProvider,
                                       Provider<CoroutineDispatcher> backgroundDispatcherProvider,
                                       Provider<CoroutineDispatcher> mainDispatcherProvider,
                                       Provider<FacilityFlowProvider> facilityFlowProvider) {
    return new FacilityFactory(contextProvider, finderCategoryFetcherProvider, finderFiltersFetcherProvider, facilityFetcherProvider, charactersFetcherProvider, waitTimesFetcherProvider, schedulesFetcherProvider, finderListItemMapperProvider, finderMapPinMapperProvider, characterMapperProvider, waitTimesSortOrderRegexProvider, travelTimeProvider, backgroundDispatcherProvider, mainDispatcherProvider, facilityFlowProvider);
  }

  /**
   * Builds the data source from values that are already resolved, skipping providers entirely; a
   * caller holding the fifteen objects can use it directly.
   */
  public static FinderMapDataSource newInstance(Context context, FinderCategoryFetcher finderCategoryFetcher, FinderFiltersFetcher finderFiltersFetcher, FacilityFetcher facilityFetcher, CharactersFetcher charactersFetcher, WaitTimesFetcher waitTimesFetcher, SchedulesFetcher schedulesFetcher, CharacterFinderItemMapper finderListItemMapper, FinderListItemMapper finderMapPinMapper, CharacterFinderListFactory characterMapper, String waitTimesSortOrderRegex, TravelTimeProvider travelTimeProvider, CoroutineDispatcher backgroundDispatcher, CoroutineDispatcher mainDispatcher, FacilityFlowProvider facilityFlowProvider) {
    return new FinderMapDataSource(context, finderCategoryFetcher, finderFiltersFetcher, facilityFetcher, charactersFetcher, waitTimesFetcher, schedulesFetcher, finderListItemMapper, finderMapPinMapper, characterMapper, waitTimesSortOrderRegex, travelTimeProvider, backgroundDispatcher, mainDispatcher, facilityFlowProvider);
  }

  /**
   * Calls every provider's get() once per invocation, left to right in argument order, and returns
   * a new FinderMapDataSource each time. This factory caches nothing, so whether dependencies are
   * shared depends on how each provider is scoped. If any get() throws, the later providers are
   * not called and no data source is built.
   */
  @Override
  public FinderMapDataSource get() {
    return newInstance(contextProvider.get(), finderCategoryFetcherProvider.get(), finderFiltersFetcherProvider.get(), facilityFetcherProvider.get(), charactersFetcherProvider.get(), waitTimesFetcherProvider.get(), schedulesFetcherProvider.get(), finderListItemMapperProvider.get(), finderMapPinMapperProvider.get(), characterMapperProvider.get(), waitTimesSortOrderRegexProvider.get(), travelTimeProvider.get(), backgroundDispatcherProvider.get(), mainDispatcherProvider.get(), facilityFlowProvider.get());
  }
}
