/*
 * Sets up the facility UI's Dagger bindings. These are singletons for the database helper, the
 * default coroutine dispatcher, proxied API clients and managers, an AB testing helper and a
 * finder item sorter, plus deep-link routes, an ordered list of facility status strategies, and
 * qualified delegate adapters and view models. Most methods return an injected implementation
 * under its interface or qualifier. The two API clients and two managers instead go through
 * ProxyFactory.createProxy, so callers get its result rather than the Impl. Methods marked
 * @Singleton run once per component; the others run again on each injection.
 */
package com.evtetec.wdpro.facilityui;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.analytics.AdobeABTestingHelper;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.commons.deeplink.BaseDeepLinkNavigationProvider;
import com.evtetec.wdpro.commons.deeplink.DeepLinkDining;
import com.evtetec.wdpro.commons.deeplink.DeepLinkRenlaTix;
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider;
import com.evtetec.wdpro.commons.deeplink.DeepLinkBrivaNia;
import com.evtetec.wdpro.commons.i18n.DisneyLocale;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.facility.business.FacilitySchedulesApiClient;
import com.evtetec.wdpro.facility.business.FacilitySchedulesApiClientImpl;
import com.evtetec.wdpro.facility.business.MenuApiClient;
import com.evtetec.wdpro.facility.business.MenuApiClientImpl;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.repository.FacilityRepository;
import com.evtetec.wdpro.facilityui.activities.EarlyAdmissionsOptionsActivity;
import com.evtetec.wdpro.facilityui.activities.RenlaTixAvailabilityActivity;
import com.evtetec.wdpro.facilityui.activities.MenuListDiningActivity;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaActivity;
import com.evtetec.wdpro.facilityui.adapters.RenlaTixAvailabilityListAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.DisclaimerDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaClosedDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaHeaderClosedDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaHeaderDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.BrivaNiaMessageDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.TodayEventRefurbDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.TodayHeaderDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.brivania.TodayMessageDelegateAdapter;
import com.evtetec.wdpro.facilityui.business.CapacityStatusStrategy;
import com.evtetec.wdpro.facilityui.business.ClosedStatusStrategy;
import com.evtetec.wdpro.facilityui.business.ComingSoonStatusStrategy;
import com.evtetec.wdpro.facilityui.business.ConventionStatusStrategy;
import com.evtetec.wdpro.facilityui.business.DefaultFacetStrategy;
import com.evtetec.wdpro.facilityui.business.DownStatusStrategy;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusStrategy;
import com.evtetec.wdpro.facilityui.business.OperatingStatusStrategy;
import com.evtetec.wdpro.facilityui.business.RefurbishmentStrategy;
import com.evtetec.wdpro.facilityui.business.RenewStatusStrategy;
import com.evtetec.wdpro.facilityui.business.ReservationOnlyStatusStrategy;
import com.evtetec.wdpro.facilityui.business.TimesGuideStatusStrategy;
import com.evtetec.wdpro.facilityui.business.VirtualQueueStatusStrategy;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DefaultMelneTixConfiguration;
import com.evtetec.wdpro.facilityui.fragments.detail.config.MelneTixConfiguration;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.evtetec.wdpro.facilityui.fragments.finder.DefaultFacilityDetailsNavigationProvider;
import com.evtetec.wdpro.facilityui.fragments.finder.FacilityDetailsNavigationProvider;
import com.evtetec.wdpro.facilityui.manager.AnnualPassBlockoutManager;
import com.evtetec.wdpro.facilityui.manager.AnnualPassBlockoutManagerImpl;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaConfig;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaManager;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaManagerImpl;
import com.evtetec.wdpro.facilityui.model.DefaultFinderItemSorter;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;
import com.evtetec.wdpro.facilityui.search.SearchScreenViewModel;
import com.evtetec.wdpro.facilityui.viewmodels.RenlaTixAvailabilityViewModel;
import com.evtetec.wdpro.facilityui.viewmodels.FilterViewModel;
import com.evtetec.wdpro.facilityui.viewmodels.FinderViewModel;
import com.evtetec.wdpro.facilityui.viewmodels.MapPeekViewModel;
import com.evtetec.wdpro.facilityui.viewmodels.BrivaNiaViewModel;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.ref_unify_messaging.listener.SubscriptionListsListener;
import com.google.common.collect.Lists;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The bindings declared in FacilityUIModuleKt join this module's graph, so a binding here must not
 * repeat one of its keys.
 */
@Module(includes = FacilityUIModuleKt.class)
public class FacilityUIModule {

    @Provides
    @Singleton
    protected DisneySqliteOpenHelper provideSqliteOpenHelper(final Context context, final DisneyLocale disneyLocale) {
        // The helper comes from its own static getInstance accessor keyed on context and locale.
        // Because the binding is @Singleton, this method runs once, with the locale injected at
        // that moment.
        return DisneySqliteOpenHelper.getInstance(context, disneyLocale);
    }

    @Provides
    @Singleton
    protected CoroutineDispatcher provideDefaultCoroutineDispatcher() {
        // Returns the coroutine library's shared Default dispatcher, which is meant for CPU-bound
        // work, under the plain CoroutineDispatcher type.
        return Dispatchers.getDefault();
    }


    @Provides
    @Singleton
    protected AnnualPassBlockoutManager provideAnnualPassBlockoutManager(final ProxyFactory proxyFactory,
                                                                         final AnnualPassBlockoutManagerImpl annualPassBlockoutManager) {
        // Callers asking for AnnualPassBlockoutManager receive whatever createProxy returns for
        // the injected Impl, not the Impl object itself.
        return proxyFactory.createProxy(annualPassBlockoutManager);
    }

    @Provides
    @Singleton
    protected FacilitySchedulesApiClient provideFacilitySchedulesApiClient(final ProxyFactory proxyFactory,
                                                                           final FacilitySchedulesApiClientImpl facilitySchedulesApiClient) {
        // As with the manager above, the schedules client is reached only through the object
        // createProxy builds around the Impl.
        return proxyFactory.createProxy(facilitySchedulesApiClient);
    }

    @Provides
    @Singleton
    protected MenuApiClient provideMenuApiClient(final ProxyFactory proxyFactory, final MenuApiClientImpl menuApiClientImpl) {
        // The menu client follows the same pattern: the injected MenuApiClientImpl is handed to
        // createProxy and only that result is bound.
        return proxyFactory.createProxy(menuApiClientImpl);
    }

    @Provides
    @Singleton
    protected ABTestingHelper provideABTestingHelper() {
        // Takes no dependencies and builds one helper per component; every injection of
        // ABTestingHelper shares it.
        return new AdobeABTestingHelper();
    }

    @Provides
    @Singleton
    @Named("defaultFacilityDetailsNavigationProvider")
    protected FacilityDetailsNavigationProvider provideFacilityDetailsNavigationProvider() {
        // Bound only under the name defaultFacilityDetailsNavigationProvider, so an injection
        // point must carry the same @Named qualifier to receive it.
        return new DefaultFacilityDetailsNavigationProvider();
    }

    @Provides
    @Singleton
    protected List<FacilityStatusStrategy> provideStrategiesForStatus(
            final CapacityStatusStrategy capacityStatusStrategy,
            final ReservationOnlyStatusStrategy reservationOnlyStatusStrategy,
            final OperatingStatusStrategy operatingStatusStrategy,
            final RefurbishmentStrategy refurbishmentStrategy,
            final ClosedStatusStrategy closedStatusStrategy,
            final DownStatusStrategy downStatusStrategy,
            final ComingSoonStatusStrategy comingSoonStatusStrategy,
            final RenewStatusStrategy renewStatusStrategy,
            final TimesGuideStatusStrategy timesGuideStatusStrategy,
            final ConventionStatusStrategy conventionStatusStrategy,
            final VirtualQueueStatusStrategy virtualQueueStatusStrategy,
            final DefaultFacetStrategy defaultFacetStrategy) {

        // The list order differs from the parameter order: refurbishment and convention come
        // before closed and down, operating comes after coming soon, and the default facet
        // strategy is last of the twelve. Any consumer iterating the list sees this order, so
        // reorder entries here rather than in the signature. The result is a mutable ArrayList
        // held as a singleton, so every consumer shares the same instance.
        return Lists.newArrayList(
                capacityStatusStrategy,
                reservationOnlyStatusStrategy,
                refurbishmentStrategy,
                conventionStatusStrategy,
                closedStatusStrategy,
                downStatusStrategy,
                comingSoonStatusStrategy,
                operatingStatusStrategy,
                renewStatusStrategy,
                timesGuideStatusStrategy,
                virtualQueueStatusStrategy,
                defaultFacetStrategy
        );
    }

    @Provides
    @Singleton
    protected BrivaNiaManager provideBrivaNiaManager(ProxyFactory proxyFactory, BrivaNiaManagerImpl brivaNiaManager) {
        // BrivaNiaManager is bound to the result of createProxy for the injected
        // BrivaNiaManagerImpl, the same pattern as the other managers and clients.
        return proxyFactory.createProxy(brivaNiaManager);
    }

    @Provides
    @Named("WaitTimesSortingRegex")
    public String provideWaitTimesSortingRegex(final Context applicationContext) {
        // Not scoped, so the regex string is read again from the context's string resources on
        // every injection.
        return applicationContext.getString(R.string.finder_list_sorter_english_regex);
    }

    @Provides
    @Singleton
    public DeepLinkNavigationProvider provideFacilityDeepLinks(final Context context, final Lazy<FacilityRepository> facilityRepositoryLazy) {
        // The provider is built once. Every fixed intent below is created eagerly at that moment
        // from the injected context, while the restaurant menu route is only resolved when its
        // link arrives.
        BaseDeepLinkNavigationProvider provider = new BaseDeepLinkNavigationProvider();

        // Four BrivaNia links open the same activity on three tabs: BRIVANIA opens park hours,
        // SHOWTIMES opens today, and both ANNUAL_PASSHOLDERS and PASSES_BLOCKOUT open the blockout
        // tab.
        provider.register(DeepLinkBrivaNia.BRIVANIA.getLink(),
                new IntentNavigationEntry.Builder(
                        BrivaNiaActivity.createIntent(context, BrivaNiaConfig.ParkHourTabType.PARK_HOURS_TAB)).build());
        provider.register(DeepLinkBrivaNia.SHOWTIMES.getLink(),
                new IntentNavigationEntry.Builder(
                        BrivaNiaActivity.createIntent(context, BrivaNiaConfig.ParkHourTabType.TODAY_TAB)).build());
        provider.register(DeepLinkBrivaNia.ANNUAL_PASSHOLDERS.getLink(),
                new IntentNavigationEntry.Builder(
                        BrivaNiaActivity.createIntent(context, BrivaNiaConfig.ParkHourTabType.BLOCKOUT_TAB)).build());
        provider.register(DeepLinkBrivaNia.PASSES_BLOCKOUT.getLink(),
                new IntentNavigationEntry.Builder(
                        BrivaNiaActivity.createIntent(context, BrivaNiaConfig.ParkHourTabType.BLOCKOUT_TAB)).build());

        // MAGIC_HOURS is a BrivaNia link, but it opens the early admissions options screen instead
        // of the BrivaNia activity.
        provider.register(DeepLinkBrivaNia.MAGIC_HOURS.getLink(),
                new IntentNavigationEntry.Builder(
                        EarlyAdmissionsOptionsActivity.newIntent(context)).build());

        // This is the only route that sets custom transitions: the new screen slides in from the
        // right while the current one slides out to the left.
        provider.register(DeepLinkRenlaTix.AVAILABILITY_LIST.getLink(),
                new IntentNavigationEntry.Builder(RenlaTixAvailabilityActivity.Companion.createIntent(context)).withAnimations(
                        new NavigationEntry.CustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
                ).build());

        // Unlike the fixed entries, this route is a function of the incoming URI, so the facility
        // lookup runs again for every menu link.
        provider.register(DeepLinkDining.RESTAURANT_MENU.getLink(), deepLinkUri -> {
            // facility id
            String facilityId = deepLinkUri.getQueryParameter("facilityId");

            // A link without facilityId never touches the repository. For example, a query of
            // facilityId=123 looks up the facility whose id is 123.
            if(facilityId != null) {
                // The repository is fetched through Lazy only here, so building the provider does
                // not create it. After the first fetch, later menu links reuse the same
                // repository.
                FacilityRepository facilityRepository = facilityRepositoryLazy.get();
                Facility facility = facilityRepository.findWithId(facilityId);

                if (facility != null) {
                    // The menu screen receives the id and name stored on the found facility, not
                    // the raw query value.
                    return new IntentNavigationEntry.Builder(MenuListDiningActivity.Companion.newInstance(context, facility.getId(), facility.getName())).build();
                }
            }
            // Reached when the query parameter is missing or no facility matches it; in both cases
            // the route produces no navigation entry.
            return null;
        });
        return provider;
    }


    @Provides
    @Singleton
    public RenlaTixAvailabilityListAdapter providesRenlaTixAvailabilityListAdapter(final Context context,
                                                                                   final FacilityLocationRule facilityLocationRule,
                                                                                   final FacilityStatusRule facilityStatusRule,
                                                                                   final FacilityConfig facilityConfig,
                                                                                   final LiveConfigurations liveConfigurations) {

        // The adapter is @Singleton, so one instance, built with the injected context and rules,
        // is shared by every screen that injects it.
        return new RenlaTixAvailabilityListAdapter(context, facilityLocationRule, facilityStatusRule, facilityConfig, liveConfigurations);
    }

    @Provides
    public SubscriptionListsListener provideSubscriptionListsListener() {
        // Not scoped, so each injection point receives a new listener whose callback does nothing
        // with the lists passed to it.
        return subscriptionLists -> {
        };
    }

    @Provides
    @Singleton
    protected MelneTixConfiguration providesMelneTixConfiguration(final DefaultMelneTixConfiguration melneTixConfiguration) {
        // Exposes the default configuration under the MelneTixConfiguration interface; the
        // singleton scope keeps the first instance for the component.
        return melneTixConfiguration;
    }

    /**
     * Adapters under "brivaNiaAdapter" serve the park hours list. The disclaimer and closed
     * adapters are also bound under "todayBrivaNiaAdapter".
     */
    @Provides
    @Named("brivaNiaAdapter")
    public DelegateAdapter provideBrivaNiaHeaderDelegateAdapter(BrivaNiaHeaderDelegateAdapter adapter) {
        return adapter;
    }

    @Provides
    @Named("brivaNiaAdapter")
    public DelegateAdapter provideBrivaNiaDelegateAdapter(BrivaNiaDelegateAdapter adapter) {
        // Like the other adapter bindings, this returns the injected adapter unchanged, and its
        // qualifier alone decides which list it is offered to.
        return adapter;
    }

    /**
     * The same BrivaNiaHeaderClosedDelegateAdapter type is bound for both refurbishment and
     * private-event closures.
     */
    @Provides
    @Named("brivaNiaAdapter")
    public DelegateAdapter provideBrivaNiaClosedForRefurbDelegateAdapter(BrivaNiaHeaderClosedDelegateAdapter adapter) {
        return adapter;
    }

    @Provides
    @Named("brivaNiaAdapter")
    public DelegateAdapter provideBrivaNiaClosedForPrivateEventDelegateAdapter(BrivaNiaHeaderClosedDelegateAdapter adapter) {
        return adapter;
    }

    @Provides
    @Named("brivaNiaAdapter")
    public DelegateAdapter provideBrivaNiaClosedDelegateAdapter(BrivaNiaClosedDelegateAdapter adapter) {
        return adapter;
    }

    @Provides
    @Named("brivaNiaAdapter")
    public DelegateAdapter provideBrivaNiaMessageDelegateAdapter(BrivaNiaMessageDelegateAdapter adapter) {
        return adapter;
    }

    @Provides
    @Named("brivaNiaAdapter")
    public DelegateAdapter provideBrivaNiaDisclaimerDelegateAdapter(DisclaimerDelegateAdapter adapter) {
        return adapter;
    }

    @Provides
    @Named("todayBrivaNiaAdapter")
    public DelegateAdapter provideTodayHeaderDelegateAdapter(TodayHeaderDelegateAdapter adapter) {
        return adapter;
    }

    @Provides
    @Named("todayBrivaNiaAdapter")
    public DelegateAdapter provideTodayRefurbishmentDelegateAdapter(TodayEventRefurbDelegateAdapter adapter) {
        // As with the closed headers above, a single TodayEventRefurbDelegateAdapter type backs
        // both the refurbishment binding and the event binding that follows.
        return adapter;
    }

    @Provides
    @Named("todayBrivaNiaAdapter")
    public DelegateAdapter provideTodayEventDelegateAdapter(TodayEventRefurbDelegateAdapter adapter) {
        return adapter;
    }

    @Provides
    @Named("todayBrivaNiaAdapter")
    public DelegateAdapter provideTodayBrivaNiaClosedDelegateAdapter(BrivaNiaClosedDelegateAdapter adapter) {
        return adapter;
    }

    @Provides
    @Named("todayBrivaNiaAdapter")
    public DelegateAdapter provideTodayMessageDelegateAdapter(TodayMessageDelegateAdapter adapter) {
        return adapter;
    }

    @Provides
    @Named("todayBrivaNiaAdapter")
    public DelegateAdapter provideTodayDisclaimerDelegateAdapter(DisclaimerDelegateAdapter adapter) {
        return adapter;
    }

    @Provides
    @Singleton
    protected FacilityDetailsProvider<?> provideFacilityDetailsProviderKotlin(final FacilityDetailsProvider.DefaultFacilityDetailsProvider defaultFacilityDetailsProvider) {
        // Widens the default provider to the wildcard type FacilityDetailsProvider<?>. Dagger
        // matches that exact type as the key, so an injection point must request
        // FacilityDetailsProvider<?> to get this singleton.
        return defaultFacilityDetailsProvider;
    }

    @Provides
    @Named("view_models")
    public ViewModel provideBrivaNiaViewModel(BrivaNiaViewModel brivaNiaViewModel) {
        // View model bindings have no scope here, so how many instances exist depends on each view
        // model's own binding.
        return brivaNiaViewModel;
    }

    @Provides
    @Named("view_models")
    public ViewModel provideRenlaTixAvailabilityViewModel(RenlaTixAvailabilityViewModel renlaTixAvailabilityViewModel) {
        return renlaTixAvailabilityViewModel;
    }

    @Provides
    @Named("view_models")
    public ViewModel provideFinderViewModel(FinderViewModel finderViewModel) {
        return finderViewModel;
    }

    @Provides
    @Named("view_models")
    public ViewModel provideMapPeekViewModel(MapPeekViewModel mapPeekViewModel) {
        return mapPeekViewModel;
    }

    @Provides
    @Named("view_models")
    public ViewModel provideFilterViewModel(FilterViewModel filterViewModel) {
        return filterViewModel;
    }

    @Provides
    @Singleton
    public FinderItemSorter provideFinderItemSorter(DefaultFinderItemSorter finderItemSorter) {
        // Callers depend only on the FinderItemSorter interface and share the single
        // DefaultFinderItemSorter held for the component.
        return finderItemSorter;
    }

    @Provides
    @Named("view_models")
    public ViewModel provideSearchScreenViewModel(SearchScreenViewModel searchScreenViewModel) {
        return searchScreenViewModel;
    }


}
