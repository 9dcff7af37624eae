/*
 * Dagger bindings for the facility screens, grouped into multibindings that other code reads back
 * by qualifier. The "view_models" map feeds AppModule.provideViewModelFactory, and the two
 * ViewHolderDelegate maps give each integer key one delegate. Most methods return their injected
 * argument so that an interface or map slot resolves to a concrete class. The rest construct
 * objects, wrap presenters in ProxyFactory proxies, or fill the NavigationRegistry added to the
 * NavigationEntryProvider set. Several ...Factory classes in this package call these methods
 * directly, so their names and signatures must change together with those classes.
 */
package app.dashboard.res;

import com.evtetec.wdpro.ma.support.core.vm.ViewModelKey;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntKey;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.valdelio.NavigationAnimations;
import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.commons.deeplink.RenlaTixLink;
import com.evtetec.wdpro.commons.deeplink.NavigationEntryProvider;
import com.evtetec.wdpro.commons.deeplink.NavigationRegistry;
import com.evtetec.wdpro.commons.deeplink.BrivaNiaDeepLink;
import com.evtetec.wdpro.facilityui.activities.EarlyAdmissionsOptionsActivity;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaActivity;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaScheduleActivity;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import app.di.adapter.AdapterMapFactory;
import app.di.adapter.FacilityDetailScreenConfigs;
import app.facet.status.CapacityFacetStrategy;
import app.facet.status.ClosedFacetStatusStrategy;
import app.facet.status.ComingSoonFacetStatusStrategy;
import app.facet.status.ContextualFacetStatusStrategy;
import app.facet.status.DiningAndTourFacetStatusStrategy;
import app.facet.status.FacilityLocationRule;
import app.facet.status.FacilityStatusRule;
import app.facet.status.FacilityStatusStrategy;
import app.facet.status.ParkingCapacityFacetStrategy;
import app.facet.status.PrivateEventFacetStatusStrategy;
import app.facet.status.ReservationOnlyFacetStrategy;
import facetstatus.SeasonalFacetStrategy;
import app.facet.status.TemporarilyClosedFacetStatusStrategy;
import app.facet.status.TimesGuideFacetStatusStrategy;
import app.facet.status.VirtualQueueFacetStrategy;
import app.facet.status.WaitTimeStrategy;
import app.facilities.ui.FacilityUiCallback;
import app.facility.data.FacilityRepository;
import app.facility.data.ForecastedWaitTimeSource;
import app.facility.data.ScheduleSource;
import app.facilities.db.FacilityDatabaseHelper;
import app.viewmodel.FacilityDetailsMapNavigationProvider;
import facilityfinder.DefaultFacilityDetailsMapNavigationProvider;
import facilityfinder.DefaultFacilityDetailsNavigationProvider;
import app.viewmodel.FacilityDetailsNavigationProvider;
import app.facility.ui.FacilityAdapter;
import app.facility.map2.FacilityConfig;
import app.facility5.CalendarSchedulesViewModel;
import app.facility5.FacilityDetailViewModel;
import app.facility5.FacilityFinderViewModel;
import app.facility5.FacilityFinderViewModel2;
import app.facility5.RenlaTixViewModel;
import app.facility5.BeldeLinViewModel;
import app.facility5.MapViewModel;
import app.facility5.ScheduleViewModel;
import app.facility5.WaitTimesListViewModel;
import com.evtetec.wdpro.facilityui.activities.RenlaTixAvailabilityActivity;
import app.melnetix.FacilityDetailFragment;
import app.glue.AppVersionChecker;
import app.glue.GlueTextLocalizer;
import app.facility4.LiveConfigurations;
import locale.LocaleKey;
import app.brivania.CalendarDelegateAdapter;
import app.brivania.HeaderAdapter;
import app.brivania.ParkClosedAdapter;
import app.brivania.BrivaNiaAdapter;
import app.brivania.BrivaNiaDisclaimerAdapter;
import app.brivania.ResIdMessageAdapter;
import app.brivania.StringMessageAdapter;
import app.brivania.TodayEventDelegateAdapter;
import app.brivania.TodayHeaderDelegateAdapter;
import app.facility.BlockoutsInteractor;
import app.facility.BlockoutsService;
import app.facility.BrivaNiaConfig;
import app.facility.BrivaNiaPresenter;
import app.facility.ScheduleLoader;
import app.facility.ScheduleService;
import search.SearchScreenViewModel;
import app.facility.list.FacilitySorter;
import app.facility.list.LocalizedFinderSorter;
import app.sync.Channel;
import app.sync.DatabaseSyncManager;
import tracking.DefaultTrackingCache;
import tracking.TrackingCache;

import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Facility UI bindings. ViewModels are bound under "view_models" and view-holder delegates under
 * "brivaNiaAdapter" or "todayBrivaNiaAdapter". Proxies, sorters and the deep-link table are here
 * too.
 */
@Module
public class FacilityUiModule {

    @IntoMap
    @ViewModelKey(SearchScreenViewModel.class)
    @Named("view_models")
    @Provides
    public ViewModel provideStandaloneViewModel(SearchScreenViewModel model) {
        return model;
    }

    @IntoMap
    @ViewModelKey(CalendarSchedulesViewModel.class)
    @Named("view_models")
    @Provides
    ViewModel provideCalendarSchedulesViewModel(ScheduleLoader calendarH2OFacilityManager) {
        return new CalendarSchedulesViewModel(calendarH2OFacilityManager);
    }

    @Singleton
    protected
    @Provides
    FacilityDatabaseHelper provideFacilityStorage(Context context,
                                                  LocaleKey localeKey) {
        return FacilityDatabaseHelper.getInstance(context, localeKey);
    }

    /**
     * Packs the thirteen facet-status strategies into one ArrayList, cached as a singleton so that
     * each consumer gets the same list object.
     */
    @Singleton
    @Provides
    protected List<FacilityStatusStrategy> provideAdapterItems(CapacityFacetStrategy capacityFacetStrategy,
                                                               ParkingCapacityFacetStrategy parkingCapacityFacetStrategy,
                                                               ReservationOnlyFacetStrategy reservationOnlyFacetStrategy,
                                                               WaitTimeStrategy waitTimeStrategy,
                                                               SeasonalFacetStrategy seasonalFacetStrategy,
                                                               ClosedFacetStatusStrategy closedFacetStrategy,
                                                               TemporarilyClosedFacetStatusStrategy temporarilyClosedFacetStrategy,
                                                               ComingSoonFacetStatusStrategy comingSoonFacetStrategy,
                                                               ContextualFacetStatusStrategy contextualFacetStrategy,
                                                               TimesGuideFacetStatusStrategy timesGuideFacetStrategy,
                                                               PrivateEventFacetStatusStrategy privateEventFacetStrategy,
                                                               VirtualQueueFacetStrategy virtualQueueFacetStrategy,
                                                               DiningAndTourFacetStatusStrategy diningAndTourFacetStrategy) {
        // The list follows the order written here, not the parameter order. Seasonal and
        // private-event move up to fourth and fifth, and waitTimeStrategy, the fourth parameter,
        // lands ninth after comingSoonFacetStrategy. Anything that walks the list in order sees
        // this sequence.
        return com.google.common.collect.Lists.newArrayList(new FacilityStatusStrategy[]{
                capacityFacetStrategy,
                parkingCapacityFacetStrategy,
                reservationOnlyFacetStrategy,
                seasonalFacetStrategy,
                privateEventFacetStrategy,
                closedFacetStrategy,
                temporarilyClosedFacetStrategy,
                comingSoonFacetStrategy,
                waitTimeStrategy,
                contextualFacetStrategy,
                timesGuideFacetStrategy,
                virtualQueueFacetStrategy,
                diningAndTourFacetStrategy});
    }

    /**
     * Entry of the "todayBrivaNiaAdapter" map. The same disclaimer adapter type also sits under
     * 15508 in the "brivaNiaAdapter" map; the qualifiers keep the two maps separate.
     */
    @Named("todayBrivaNiaAdapter")
    @Provides
    @IntoMap
    @IntKey(16005)
    public ViewHolderDelegate provideTodayBrivaNiaAdapter(BrivaNiaDisclaimerAdapter adapter) {
        return adapter;
    }

    /**
     * TodayEventDelegateAdapter is bound twice in this map, here under 16003 and again under 16002
     * below, so both keys resolve to that adapter type. Keys within one map must stay distinct or
     * Dagger rejects the graph.
     */
    @Named("todayBrivaNiaAdapter")
    @Provides
    @IntoMap
    @IntKey(16003)
    public ViewHolderDelegate provideTodayFacilityHoursAdapter(TodayEventDelegateAdapter adapter) {
        return adapter;
    }

    @Named("todayBrivaNiaAdapter")
    @Provides
    @IntoMap
    @IntKey(16001)
    public ViewHolderDelegate provideTodayHeaderAdapter(TodayHeaderDelegateAdapter adapter) {
        return adapter;
    }

    @Named("todayBrivaNiaAdapter")
    @Provides
    @IntoMap
    @IntKey(16004)
    public ViewHolderDelegate provideResIdMessageAdapter(ResIdMessageAdapter adapter) {
        return adapter;
    }

    /**
     * 15504 also keys ParkClosedAdapter in the "brivaNiaAdapter" map; reusing a number across the
     * two qualified maps does not clash.
     */
    @Named("todayBrivaNiaAdapter")
    @Provides
    @IntoMap
    @IntKey(15504)
    public ViewHolderDelegate provideParkClosedAdapter(ParkClosedAdapter adapter) {
        return adapter;
    }

    @Named("todayBrivaNiaAdapter")
    @Provides
    @IntoMap
    @IntKey(16002)
    public ViewHolderDelegate provideTodayEventAdapter(TodayEventDelegateAdapter adapter) {
        return adapter;
    }

    /**
     * Unscoped, so each request re-reads the string from the Context's resources.
     */
    @Named("WaitTimesSortingRegex")
    @Provides
    public String provideFinderSorterRegex(Context context) {
        return context.getString(StringResources.finder_list_sorter_english_regex);
    }

    /**
     * Builds the one FacilityAdapter for the scope from the location and status rules, the
     * facility and live configurations, and the text localizer.
     */
    @Singleton
    @Provides
    public FacilityAdapter provideFacilitySearch(Context context, FacilityLocationRule locationRule,
            FacilityStatusRule facetRule, FacilityConfig facilityConfig, LiveConfigurations liveConfigurations, GlueTextLocalizer glueTextLocalizer) {
        return new FacilityAdapter(context, locationRule, facetRule, facilityConfig, liveConfigurations, glueTextLocalizer);
    }

    /**
     * Exposes FacilityDetailScreenConfigs through its AdapterMapFactory interface; the returned
     * object is the injected one.
     */
    @Singleton
    @Provides
    protected AdapterMapFactory provideFilterStore(FacilityDetailScreenConfigs facilityDetailScreenConfigs) {
        return facilityDetailScreenConfigs;
    }

    /**
     * One DefaultTrackingCache per scope stands behind the TrackingCache interface.
     */
    @Singleton
    @Provides
    protected TrackingCache provideDefaultCache() {
        return new DefaultTrackingCache();
    }

    @Singleton
    @Provides
    protected BlockoutsService provideCalendarProxy(ProxyFactory proxyFactory,
                                                    BlockoutsInteractor calendarPresenter) {
        return proxyFactory.createProxy(calendarPresenter);
    }

    /**
     * Builds the single ScheduleLoader on the "ioDispatcher" dispatcher, which
     * AppModule.provideIoDispatcher sets to Dispatchers.getIO(). The calendar view-model entry
     * receives this loader.
     */
    @Singleton
    @Provides
    public ScheduleLoader provideCalendarSchedulesFacilityManager(ScheduleSource calendarSchedulesDataSource,
                                                                  @Named("ioDispatcher") CoroutineDispatcher ioDispatcher) {
        return new ScheduleLoader(calendarSchedulesDataSource, ioDispatcher);
    }

    @IntoMap
    @ViewModelKey(FacilityDetailViewModel.class)
    @Named("view_models")
    @Provides
    public ViewModel provideBrivaNiaViewModel(FacilityDetailViewModel model) {
        return model;
    }

    /**
     * Builds one NavigationRegistry and adds it to the NavigationEntryProvider set. Each fixed
     * intent below is built when the registry is first provided, not on each navigation.
     */
    @Singleton
    @Provides
    @IntoSet
    public NavigationEntryProvider provideDeepLinkRegistry(Context context, dagger.Lazy<FacilityRepository> facilityRepository) {
        NavigationRegistry registry = new NavigationRegistry();
        // Each fixed link maps to a prebuilt entry: BRIVANIA opens BrivaNiaActivity on the
        // park-hours tab, and SHOWTIMES opens it on the today tab.
        registry.register(BrivaNiaDeepLink.BRIVANIA.getLink(), new IntentNavigationEntry.Builder(BrivaNiaActivity.createIntent(context, BrivaNiaConfig.BrivaNiaTab.PARK_HOURS_TAB)).build());
        registry.register(BrivaNiaDeepLink.SHOWTIMES.getLink(), new IntentNavigationEntry.Builder(BrivaNiaActivity.createIntent(context, BrivaNiaConfig.BrivaNiaTab.TODAY_TAB)).build());
        // ANNUAL_PASSHOLDERS and PASSES_BLOCKOUT are two links to the same blockout tab.
        registry.register(BrivaNiaDeepLink.ANNUAL_PASSHOLDERS.getLink(), new IntentNavigationEntry.Builder(BrivaNiaActivity.createIntent(context, BrivaNiaConfig.BrivaNiaTab.BLOCKOUT_TAB)).build());
        registry.register(BrivaNiaDeepLink.PASSES_BLOCKOUT.getLink(), new IntentNavigationEntry.Builder(BrivaNiaActivity.createIntent(context, BrivaNiaConfig.BrivaNiaTab.BLOCKOUT_TAB)).build());
        registry.register(BrivaNiaDeepLink.MAGIC_HOURS.getLink(), new IntentNavigationEntry.Builder(EarlyAdmissionsOptionsActivity.createIntent(context)).build());
        // SCHEDULE registers a function instead, which runs for each incoming Uri. It reads the
        // "schedule" query parameter, decodes it with Uri.decode and only then builds the schedule
        // activity intent. A Uri without that parameter yields null, which Uri.decode passes
        // through to createIntent.
        registry.register(BrivaNiaDeepLink.SCHEDULE.getLink(), uri -> {
            String encodedScheduleId = uri.getQueryParameter("schedule");
            return new IntentNavigationEntry.Builder(BrivaNiaScheduleActivity.createIntent(context, Uri.decode(encodedScheduleId))).build();
        });
        // Only this entry adds custom animations, the slide_in_from_right and slide_out_to_left
        // ids from AnimationResources.
        registry.register(RenlaTixLink.AVAILABILITY_LIST.getLink(), new IntentNavigationEntry.Builder(RenlaTixAvailabilityActivity.Companion.createIntent(context))
                .withAnimations(new NavigationAnimations.CustomAnimation(AnimationResources.slide_in_from_right, AnimationResources.slide_out_to_left)).build());
        return registry;
    }

    /**
     * One DefaultFacilityDetailsMapNavigationProvider per scope, with no qualifier.
     */
    @Singleton
    @Provides
    protected FacilityDetailsMapNavigationProvider provideNavigationFactory() {
        return new DefaultFacilityDetailsMapNavigationProvider();
    }

    /**
     * Qualified "defaultFacilityDetailsNavigationProvider", so injection points must carry that
     * name to receive it.
     */
    @Named("defaultFacilityDetailsNavigationProvider")
    @Singleton
    @Provides
    protected FacilityDetailsNavigationProvider provideDefaultFacilityDetailsNavigation() {
        return new DefaultFacilityDetailsNavigationProvider();
    }

    /**
     * Binds the wildcard FacilityUiCallback<?> to the injected FacilityUiCallbackDefault; a
     * request for a parameterized FacilityUiCallback type does not match this binding.
     */
    @Singleton
    @Provides
    protected FacilityUiCallback<?> provideFacilityRouter(FacilityUiCallback.FacilityUiCallbackDefault callbackDefault) {
        return callbackDefault;
    }

    @IntoMap
    @ViewModelKey(RenlaTixViewModel.class)
    @Named("view_models")
    @Provides
    public ViewModel provideListViewModel(RenlaTixViewModel facilityRenlaTixViewModel) {
        return facilityRenlaTixViewModel;
    }

    @IntoMap
    @ViewModelKey(BeldeLinViewModel.class)
    @Named("view_models")
    @Provides
    public ViewModel provideSearchViewModel(BeldeLinViewModel beldeLinViewModel) {
        return beldeLinViewModel;
    }

    /**
     * Any FacilitySorter request gets the LocalizedFinderSorter instance, cached for the scope.
     */
    @Singleton
    @Provides
    public FacilitySorter provideWaitTimes(LocalizedFinderSorter localizedFinderSorter) {
        return localizedFinderSorter;
    }

    @IntoMap
    @ViewModelKey(FacilityFinderViewModel2.class)
    @Named("view_models")
    @Provides
    public ViewModel provideNearbyViewModel(FacilityFinderViewModel2 facilityFinderViewModel) {
        return facilityFinderViewModel;
    }

    /**
     * Builds one WaitTimeDataProvider from the forecast source and the app version checker and
     * serves it as FacilityDetailFragment.ForecastedWaitTimeDataProvider.
     */
    @Singleton
    @Provides
    FacilityDetailFragment.ForecastedWaitTimeDataProvider provideSchedulePresenter(ForecastedWaitTimeSource forecastedWaitTimeSource, AppVersionChecker appVersionChecker) {

        return new WaitTimeDataProvider(forecastedWaitTimeSource, appVersionChecker);
    }

    @IntoMap
    @ViewModelKey(MapViewModel.class)
    @Named("view_models")
    @Provides
    public ViewModel provideUnifiedViewModel(MapViewModel mapViewModel) {
        return mapViewModel;
    }

    @IntoMap
    @ViewModelKey(WaitTimesListViewModel.class)
    @Named("view_models")
    @Provides
    public ViewModel provideMapViewModel(WaitTimesListViewModel waitTimesListViewModel) {
        return waitTimesListViewModel;
    }

    /**
     * Entries of the "brivaNiaAdapter" map start here. Each key maps to exactly one delegate, and
     * Dagger fails the build if two entries share a key.
     */
    @Named("brivaNiaAdapter")
    @Provides
    @IntoMap
    @IntKey(15504)
    public ViewHolderDelegate provideBrivaNiaParkClosedAdapter(ParkClosedAdapter adapter) {
        return adapter;
    }

    /**
     * HeaderAdapter is bound under both 15506 and 15507, so two keys resolve to the same adapter
     * type.
     */
    @Named("brivaNiaAdapter")
    @Provides
    @IntoMap
    @IntKey(15506)
    public ViewHolderDelegate provideBrivaNiaAdapter2(HeaderAdapter adapter) {
        return adapter;
    }

    @Named("brivaNiaAdapter")
    @Provides
    @IntoMap
    @IntKey(15507)
    public ViewHolderDelegate provideBrivaNiaHeaderAdapter(HeaderAdapter adapter) {
        return adapter;
    }

    @Named("brivaNiaAdapter")
    @Provides
    @IntoMap
    @IntKey(15502)
    public ViewHolderDelegate provideBrivaNiaAdapter(BrivaNiaAdapter adapter) {
        return adapter;
    }

    @Named("brivaNiaAdapter")
    @Provides
    @IntoMap
    @IntKey(15508)
    public ViewHolderDelegate provideBrivaNiaDisclaimerAdapter(BrivaNiaDisclaimerAdapter adapter) {
        return adapter;
    }

    @Named("brivaNiaAdapter")
    @Provides
    @IntoMap
    @IntKey(15501)
    public ViewHolderDelegate provideCalendarAdapter(CalendarDelegateAdapter adapter) {
        return adapter;
    }

    @Singleton
    protected
    @Provides
    ScheduleService provideBrivaNiaProxy(ProxyFactory proxyFactory, BrivaNiaPresenter presenter) {
        return (proxyFactory.createProxy(presenter));
    }

    /**
     * CommonsAdapterFactory calls this method directly, so changing its signature means changing
     * that class too.
     */
    @Named("brivaNiaAdapter")
    @Provides
    @IntoMap
    @IntKey(15505)
    public ViewHolderDelegate provideStringMessageAdapter(StringMessageAdapter adapter) {
        return adapter;
    }

    @IntoMap
    @ViewModelKey(ScheduleViewModel.class)
    @Named("view_models")
    @Provides
    ViewModel provideFinderDbViewModel(@Named("finderDB") DatabaseSyncManager finderDB) {
        return new ScheduleViewModel(finderDB, finderDB.getChannel(Channel.ChannelName.EXPERIENCE));
    }

    /**
     * FacilityFinderViewModel entry, which ModelViewModelFactory reaches through this method.
     */
    @IntoMap
    @ViewModelKey(FacilityFinderViewModel.class)
    @Named("view_models")
    @Provides
    public ViewModel provideModelViewModel(FacilityFinderViewModel model) {
        return model;
    }

}
