/*
 * Injection factory that builds a CuratedMapDataSource from fifteen dependencies: context,
 * wait-time and schedule fetchers, three mappers, a sort-order string, travel times, extended
 * categories, facility data, an event bus, text localization, version checks and two coroutine
 * dispatchers. The constructor stores one provider per dependency. Each get() resolves all fifteen
 * providers in constructor order and passes the values through newInstance, so every call returns
 * a new data source. create and newInstance are static entry points taking the same arguments in
 * the same order. The field declaration order is alphabetical and unrelated to argument positions.
 */
package app.map2;

import android.content.Context;

import app.facility.FacilityDataService;
import app.facility.data.ExtendedCategorySource;
import app.facility.di.CharacterFinderItemMapper;
import app.facility.di.CharacterFinderListFactory;
import app.facility.di.FinderListItemMapper;
import facility.fetchers.SchedulesFetcher;
import facility.fetchers.WaitTimesFetcher;
import app.glue.AppVersionChecker;
import app.glue.GlueTextLocalizer;
import map.view.TravelTimeProvider;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FinderPresenterFactory implements Factory<CuratedMapDataSource> {
    /**
     * Two fields share the type Provider<CoroutineDispatcher>; the compiler cannot tell them
     * apart, so swapping backgroundDispatcherProvider and mainDispatcherProvider in any argument
     * list below would still build but hand the data source the wrong dispatcher.
     */
    private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;
    private final Provider<Bus> busProvider;
    private final Provider<CharacterFinderListFactory> characterMapperProvider;
    private final Provider<Context> contextProvider;
    private final Provider<AppVersionChecker> appVersionUtilsProvider;
    private final Provider<ExtendedCategorySource> extendedCategoriesRepositoryProvider;
    /**
     * The field named finderListItemMapperProvider carries a CharacterFinderItemMapper, while the
     * FinderListItemMapper type goes into finderMapPinItemMapperProvider; match these by type, not
     * by name, when editing.
     */
    private final Provider<CharacterFinderItemMapper> finderListItemMapperProvider;
    private final Provider<FinderListItemMapper> finderMapPinItemMapperProvider;
    private final Provider<FacilityDataService> facilityUIManagerProvider;
    private final Provider<GlueTextLocalizer> glueTextUtilProvider;
    private final Provider<CoroutineDispatcher> mainDispatcherProvider;
    private final Provider<SchedulesFetcher> schedulesFetcherProvider;
    private final Provider<TravelTimeProvider> travelTimeProvider;
    private final Provider<WaitTimesFetcher> waitTimesFetcherProvider;
    /**
     * A plain String dependency supplied as the seventh constructor argument; any other String
     * provider would type-check in this slot too, so its value is decided by whatever provider is
     * passed there.
     */
    private final Provider<String> waitTimesSortOrderRegexProvider;

    /**
     * Positions must match create, newInstance and the CuratedMapDataSource constructor exactly:
     * context first, the two fetchers second and third, the background dispatcher fourteenth and
     * the main dispatcher last.
     */
    public FinderPresenterFactory(Provider<Context> contextProvider, Provider<WaitTimesFetcher> waitTimesFetcherProvider, Provider<SchedulesFetcher> schedulesFetcherProvider, Provider<CharacterFinderItemMapper> finderListItemMapperProvider, Provider<FinderListItemMapper> finderMapPinItemMapperProvider, Provider<CharacterFinderListFactory> characterMapperProvider, Provider<String> waitTimesSortOrderRegexProvider, Provider<TravelTimeProvider> travelTimeProvider, Provider<ExtendedCategorySource> extendedCategoriesRepositoryProvider, Provider<FacilityDataService> facilityUIManagerProvider, Provider<Bus> busProvider, Provider<GlueTextLocalizer> glueTextUtilProvider, Provider<AppVersionChecker> appVersionUtilsProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
        this.contextProvider = contextProvider;
        this.waitTimesFetcherProvider = waitTimesFetcherProvider;
        this.schedulesFetcherProvider = schedulesFetcherProvider;
        this.finderListItemMapperProvider = finderListItemMapperProvider;
        this.finderMapPinItemMapperProvider = finderMapPinItemMapperProvider;
        this.characterMapperProvider = characterMapperProvider;
        this.waitTimesSortOrderRegexProvider = waitTimesSortOrderRegexProvider;
        this.travelTimeProvider = travelTimeProvider;
        this.extendedCategoriesRepositoryProvider = extendedCategoriesRepositoryProvider;
        this.facilityUIManagerProvider = facilityUIManagerProvider;
        this.busProvider = busProvider;
        this.glueTextUtilProvider = glueTextUtilProvider;
        this.appVersionUtilsProvider = appVersionUtilsProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
    }

    /**
     * Only delegates to the constructor, so argument order here must track it one for one.
     */
    public static FinderPresenterFactory create(Provider<Context> contextProvider, Provider<WaitTimesFetcher> waitTimesFetcherProvider, Provider<SchedulesFetcher> schedulesFetcherProvider, Provider<CharacterFinderItemMapper> finderListItemMapperProvider, Provider<FinderListItemMapper> finderMapPinItemMapperProvider, Provider<CharacterFinderListFactory> characterMapperProvider, Provider<String> waitTimesSortOrderRegexProvider, Provider<TravelTimeProvider> travelTimeProvider, Provider<ExtendedCategorySource> extendedCategoriesRepositoryProvider, Provider<FacilityDataService> facilityUIManagerProvider, Provider<Bus> busProvider, Provider<GlueTextLocalizer> glueTextUtilProvider, Provider<AppVersionChecker> appVersionUtilsProvider, Provider<CoroutineDispatcher> backgroundDispatcherProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
        return new FinderPresenterFactory(contextProvider, waitTimesFetcherProvider, schedulesFetcherProvider, finderListItemMapperProvider, finderMapPinItemMapperProvider, characterMapperProvider, waitTimesSortOrderRegexProvider, travelTimeProvider, extendedCategoriesRepositoryProvider, facilityUIManagerProvider, busProvider, glueTextUtilProvider, appVersionUtilsProvider, backgroundDispatcherProvider, mainDispatcherProvider);
    }

    /**
     * Forwards all fifteen arguments unchanged and in the same order, so a reorder of the data
     * source constructor must be mirrored here and in get().
     */
    public static CuratedMapDataSource newInstance(Context context, WaitTimesFetcher waitTimesFetcher, SchedulesFetcher schedulesFetcher, CharacterFinderItemMapper finderListItemMapper, FinderListItemMapper finderMapPinItemMapper, CharacterFinderListFactory characterMapper, String waitTimesSortOrderRegex, TravelTimeProvider travelTimeProvider, ExtendedCategorySource extendedCategoriesRepository, FacilityDataService facilityUIManager, Bus bus, GlueTextLocalizer glueTextUtil, AppVersionChecker appVersionUtils, CoroutineDispatcher backgroundDispatcher, CoroutineDispatcher mainDispatcher) {
        return new CuratedMapDataSource(context, waitTimesFetcher, schedulesFetcher, finderListItemMapper, finderMapPinItemMapper, characterMapper, waitTimesSortOrderRegex, travelTimeProvider, extendedCategoriesRepository, facilityUIManager, bus, glueTextUtil, appVersionUtils, backgroundDispatcher, mainDispatcher);
    }

    @Override // javax.inject.Provider
    public CuratedMapDataSource get() {
        // Resolves each provider once per call, in parameter order, so every dependency is fetched
        // again whenever a new data source is requested.
        return newInstance(this.contextProvider.get(), this.waitTimesFetcherProvider.get(), this.schedulesFetcherProvider.get(), this.finderListItemMapperProvider.get(), this.finderMapPinItemMapperProvider.get(), this.characterMapperProvider.get(), this.waitTimesSortOrderRegexProvider.get(), this.travelTimeProvider.get(), this.extendedCategoriesRepositoryProvider.get(), this.facilityUIManagerProvider.get(), this.busProvider.get(), this.glueTextUtilProvider.get(), this.appVersionUtilsProvider.get(), this.backgroundDispatcherProvider.get(), this.mainDispatcherProvider.get());
    }
}
