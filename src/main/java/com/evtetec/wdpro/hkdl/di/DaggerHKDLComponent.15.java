package com.evtetec.wdpro.hkdl.di;
import androidx.lifecycle.ViewModelProvider;
import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.BaseActivity_MembersInjector;
import com.evtetec.wdpro.commons.BaseFragment_MembersInjector;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaActivity;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaActivity_MembersInjector;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.fragments.BaymaxMapFragment;
import com.evtetec.wdpro.facilityui.fragments.BaymaxMapFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.FinderFragment;
import com.evtetec.wdpro.facilityui.fragments.FinderFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixAdapter_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixFragment;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.detail.config.MelneTixConfiguration;
import com.evtetec.wdpro.facilityui.fragments.finder.FacilityDetailsNavigationProvider;
import com.evtetec.wdpro.facilityui.fragments.finder.FacilityTypeSelectorFragment;
import com.evtetec.wdpro.facilityui.fragments.finder.FacilityTypeSelectorFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.brivania.BlockoutCalendarFragment;
import com.evtetec.wdpro.facilityui.fragments.brivania.BlockoutCalendarFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.brivania.BrivaNiaFragment;
import com.evtetec.wdpro.facilityui.fragments.brivania.BrivaNiaFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.brivania.ParkInfoTodayFragment;
import com.evtetec.wdpro.facilityui.fragments.brivania.ParkInfoTodayFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.maps.DisneyMapFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.maps.FinderInfoWindowDialogFragment;
import com.evtetec.wdpro.facilityui.maps.FinderInfoWindowDialogFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.model.FacilityDetailScreenConfigsWrapper;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.support.activities.FoundationBaseActivity_MembersInjector;
import com.squareup.otto.StickyEventBus;

import javax.inject.Provider;

/**
 * Holds one Provider per dependency and hands them to the injectors of the facility screens. Every
 * inject method below reads these fields, so all of them must be assigned before the first
 * injection. A field still null when read throws NullPointerException at the get() call.
 */
public final class DaggerHKDLComponent implements HKDLComponent {
	
	private Provider<FacilityTypeContainer> facilityTypeContainerProvider;
	
	private Provider<FacilityLocationRule> provideFacilityLocationRuleProvider;
	
	private Provider<Time> provideTimeProvider;
	
	private Provider<LiveConfigurations> liveConfigurationsProvider;
	
	private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;
	
	private Provider<AuthenticationManager> provideAuthenticationManagerProvider;
	
	private Provider<CrashHelper> provideCrashHelperProvider;
	
	private Provider<FacilityUIManager> providesFacilityManagerProvider;
	
	private Provider<StickyEventBus> provideStickyBusProvider;
	
	private Provider<FacilityDetailScreenConfigsWrapper> facilityDetailScreenConfigsWrapperProvider;
	
	private Provider<SchedulesRepository> provideSchedulesRepositoryProvider;
	
	private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;
	
	private Provider<Navigator.NavigationListener> providesNavigationListenerProvider;
	
	private Provider<FacilityConfig> provideFacilityConfigProvider;
	
	private Provider<FacetCategoryConfig> providesFacetCategoriesProvider;
	
	private Provider<FinderItemSorter> provideFinderItemSorterProvider;
	
	private Provider<FacilityDetailsNavigationProvider> providerFacilityDetailsNavigationProvider;
	
	private Provider<LocationMonitor> provideLocationMonitorProvider;
	
	private Provider<MelneTixConfiguration> providesMelneTixConfigurationProvider;
	
	/**
	 * Properties and Context are read straight from this module, not through a Provider. It must
	 * be set before the map, detail adapter or info-window injections run.
	 */
	private HKDLModule hKDLModule;
	
	/**
	 * Fills in members of screens and adapters that the platform or a caller has already
	 * constructed. Each method takes the instance, assigns its members and returns that same
	 * instance.
	 */
	private final class FacilityUIComponentImpl implements FacilityUIComponent {
		
		/**
		 * Unlike the fragments below, the adapter receives no bus, analytics or navigation
		 * members; only the facility data it renders is set here.
		 */
		private MelneTixAdapter injectMelneTixAdapter(MelneTixAdapter instance) {
			// Calls the module method on every injection, so the adapter gets whatever that method
			// returns at this moment rather than a value held by this component.
			MelneTixAdapter_MembersInjector.injectProperties(instance,
					HKDLModule_ProvidesPropertiesFactory.proxyProvidesProperties(hKDLModule));

			MelneTixAdapter_MembersInjector.injectTime(instance, provideTimeProvider.get());

			MelneTixAdapter_MembersInjector.injectFacilityTypeContainer(instance,
					facilityTypeContainerProvider.get());

			MelneTixAdapter_MembersInjector.injectFacetCategoryConfig(instance,
					providesFacetCategoriesProvider.get());

			MelneTixAdapter_MembersInjector.injectFacilityLocationRule(instance,
					provideFacilityLocationRuleProvider.get());

			MelneTixAdapter_MembersInjector.injectMelneTixConfiguration(instance,
					providesMelneTixConfigurationProvider.get());

			// The schedules filter and status rule come from this component's own getters, not
			// from Provider fields. Each injection calls the getter once.
			MelneTixAdapter_MembersInjector.injectSchedulesFilter(instance,
					getSchedulesFilter());

			MelneTixAdapter_MembersInjector.injectFacilityStatusRule(instance,
					getFacilityStatusRule());

			return instance;
		}
		
		/**
		 * Members declared higher in the class tree are set first (BaseFragment, then
		 * MelneTixFragment), following the javax.inject ordering of supertype before subtype.
		 * Keep that order when adding members.
		 */
		private MelneTixFragment injectMelneTixFragment(MelneTixFragment instance) {
			BaseFragment_MembersInjector.injectBus(instance, provideStickyBusProvider.get());

			BaseFragment_MembersInjector.injectAnalyticsHelper(instance,
					provideAnalyticsHelperProvider.get());

			BaseFragment_MembersInjector.injectAuthenticationManager(instance,
					provideAuthenticationManagerProvider.get());

			BaseFragment_MembersInjector.injectCrashHelper(instance,
					provideCrashHelperProvider.get());

			BaseFragment_MembersInjector.injectNavigationListener(instance,
					providesNavigationListenerProvider.get());

			MelneTixFragment_MembersInjector.injectFacilityManager(instance,
					providesFacilityManagerProvider.get());

			MelneTixFragment_MembersInjector.injectFacilityDetailScreenConfigsWrapper(instance,
					facilityDetailScreenConfigsWrapperProvider.get());

			MelneTixFragment_MembersInjector.injectTime(instance,
					provideTimeProvider.get());

			MelneTixFragment_MembersInjector.injectFacilityConfig(instance,
					provideFacilityConfigProvider.get());

			return instance;
		}
		
		/**
		 * Activity chain order is BaseActivity, then FoundationBaseActivity, then
		 * BrivaNiaActivity. The activity shares the bus, auth, navigation, analytics and crash
		 * providers with the fragments.
		 */
		private BrivaNiaActivity injectBrivaNiaActivity(BrivaNiaActivity instance) {
			BaseActivity_MembersInjector.injectBus(instance, provideStickyBusProvider.get());

			BaseActivity_MembersInjector.injectAuthenticationManager(instance,
					provideAuthenticationManagerProvider.get());

			BaseActivity_MembersInjector.injectNavigationListener(instance,
					providesNavigationListenerProvider.get());

			BaseActivity_MembersInjector.injectAnalyticsHelper(instance,
					provideAnalyticsHelperProvider.get());

			BaseActivity_MembersInjector.injectCrashHelper(instance,
					provideCrashHelperProvider.get());

			FoundationBaseActivity_MembersInjector.injectTime(instance,
					provideTimeProvider.get());

			// Reads the same ViewModelProvider.Factory provider used by the park-hours fragments.
			// Whether they share one factory instance depends on that provider's scope.
			BrivaNiaActivity_MembersInjector.injectViewModelFactory(instance,
					provideViewModelFactoryProvider.get());

			BrivaNiaActivity_MembersInjector.injectFacilityConfig(instance,
					provideFacilityConfigProvider.get());

			return instance;
		}
		
		private BrivaNiaFragment injectBrivaNiaFragment(BrivaNiaFragment instance) {
			BaseFragment_MembersInjector.injectBus(instance, provideStickyBusProvider.get());

			BaseFragment_MembersInjector.injectAnalyticsHelper(instance,
					provideAnalyticsHelperProvider.get());

			BaseFragment_MembersInjector.injectAuthenticationManager(instance,
					provideAuthenticationManagerProvider.get());

			BaseFragment_MembersInjector.injectCrashHelper(instance,
					provideCrashHelperProvider.get());

			BaseFragment_MembersInjector.injectNavigationListener(instance,
					providesNavigationListenerProvider.get());

			BrivaNiaFragment_MembersInjector.injectViewModelFactory(instance,
					provideViewModelFactoryProvider.get());

			BrivaNiaFragment_MembersInjector.injectTime(instance,
					provideTimeProvider.get());

			BrivaNiaFragment_MembersInjector.injectFacilityConfig(instance,
					provideFacilityConfigProvider.get());

			// The adapter is obtained from getBrivaNiaAdapter() during injection, so it exists
			// before the fragment's own lifecycle code first runs.
			BrivaNiaFragment_MembersInjector.injectBrivaNiaAdapter(instance,
					getBrivaNiaAdapter());

			return instance;
		}
		
		/**
		 * This dialog gets no BaseFragment members (bus, auth, navigation, crash). Code in it
		 * cannot rely on those being set by this method.
		 */
		private FinderInfoWindowDialogFragment injectFinderInfoWindowDialogFragment(FinderInfoWindowDialogFragment instance) {
			FinderInfoWindowDialogFragment_MembersInjector.injectAnalyticsHelper(instance,
					provideAnalyticsHelperProvider.get());

			FinderInfoWindowDialogFragment_MembersInjector.injectTime(instance,
					provideTimeProvider.get());

			FinderInfoWindowDialogFragment_MembersInjector.injectFacetCategoryConfig(instance,
					providesFacetCategoriesProvider.get());

			FinderInfoWindowDialogFragment_MembersInjector.injectFacilityLocationRule(instance,
					provideFacilityLocationRuleProvider.get());

			FinderInfoWindowDialogFragment_MembersInjector.injectFacilityStatusRule(instance,
					getFacilityStatusRule());

			// Same per-call module read as in the detail adapter; the result is not cached here.
			FinderInfoWindowDialogFragment_MembersInjector.injectProperties(instance,
					HKDLModule_ProvidesPropertiesFactory.proxyProvidesProperties(hKDLModule));

			FinderInfoWindowDialogFragment_MembersInjector.injectSorter(instance,
					provideFinderItemSorterProvider.get());

			FinderInfoWindowDialogFragment_MembersInjector.injectFacilityConfig(instance,
					provideFacilityConfigProvider.get());

			FinderInfoWindowDialogFragment_MembersInjector.injectFacilityDetailNavigationProvider(instance,
					providerFacilityDetailsNavigationProvider.get());

			FinderInfoWindowDialogFragment_MembersInjector.injectLiveConfigurations(instance,
					liveConfigurationsProvider.get());

			return instance;
		}
		
		/**
		 * The only screen here given the SchedulesRepository and a today adapter. Both are set
		 * after the base members.
		 */
		private ParkInfoTodayFragment injectParkInfoTodayFragment(ParkInfoTodayFragment instance) {
			BaseFragment_MembersInjector.injectBus(instance, provideStickyBusProvider.get());

			BaseFragment_MembersInjector.injectAnalyticsHelper(instance,
					provideAnalyticsHelperProvider.get());

			BaseFragment_MembersInjector.injectAuthenticationManager(instance,
					provideAuthenticationManagerProvider.get());

			BaseFragment_MembersInjector.injectCrashHelper(instance,
					provideCrashHelperProvider.get());

			BaseFragment_MembersInjector.injectNavigationListener(instance,
					providesNavigationListenerProvider.get());

			ParkInfoTodayFragment_MembersInjector.injectViewModelFactory(instance,
					provideViewModelFactoryProvider.get());

			ParkInfoTodayFragment_MembersInjector.injectTime(instance,
					provideTimeProvider.get());

			ParkInfoTodayFragment_MembersInjector.injectFacilityManager(instance,
					providesFacilityManagerProvider.get());

			ParkInfoTodayFragment_MembersInjector.injectFacilityConfig(instance,
					provideFacilityConfigProvider.get());

			ParkInfoTodayFragment_MembersInjector.injectSchedulesRepository(instance,
					provideSchedulesRepositoryProvider.get());

			ParkInfoTodayFragment_MembersInjector.injectTodayAdapter(instance,
					getParkInfoTodayAdapter());

			return instance;
		}
		
		private BlockoutCalendarFragment injectBlockoutCalendarFragment(BlockoutCalendarFragment instance) {
			BaseFragment_MembersInjector.injectBus(instance, provideStickyBusProvider.get());

			BaseFragment_MembersInjector.injectAnalyticsHelper(instance,
					provideAnalyticsHelperProvider.get());

			BaseFragment_MembersInjector.injectAuthenticationManager(instance,
					provideAuthenticationManagerProvider.get());

			BaseFragment_MembersInjector.injectCrashHelper(instance,
					provideCrashHelperProvider.get());

			BaseFragment_MembersInjector.injectNavigationListener(instance,
					providesNavigationListenerProvider.get());

			BlockoutCalendarFragment_MembersInjector.injectViewModelFactory(instance,
					provideViewModelFactoryProvider.get());

			BlockoutCalendarFragment_MembersInjector.injectTime(instance,
					provideTimeProvider.get());

			BlockoutCalendarFragment_MembersInjector.injectFacilityConfig(instance,
					provideFacilityConfigProvider.get());

			return instance;
		}
		
		/**
		 * Beyond the base members, only the ViewModel factory is injected. Other data must reach
		 * this fragment through its view models.
		 */
		private FinderFragment injectFinderFragment(FinderFragment instance) {
			BaseFragment_MembersInjector.injectBus(instance, provideStickyBusProvider.get());

			BaseFragment_MembersInjector.injectAnalyticsHelper(instance,
					provideAnalyticsHelperProvider.get());

			BaseFragment_MembersInjector.injectAuthenticationManager(instance,
					provideAuthenticationManagerProvider.get());

			BaseFragment_MembersInjector.injectCrashHelper(instance,
					provideCrashHelperProvider.get());

			BaseFragment_MembersInjector.injectNavigationListener(instance,
					providesNavigationListenerProvider.get());

			FinderFragment_MembersInjector.injectViewModelFactory(instance,
					provideViewModelFactoryProvider.get());

			return instance;
		}
		
		/**
		 * Members are set in three layers: BaseFragment, then DisneyMapFragment, then
		 * BaymaxMapFragment.
		 */
		private BaymaxMapFragment injectBaymaxMapFragment(BaymaxMapFragment instance) {
			BaseFragment_MembersInjector.injectBus(instance, provideStickyBusProvider.get());

			BaseFragment_MembersInjector.injectAnalyticsHelper(instance,
					provideAnalyticsHelperProvider.get());

			BaseFragment_MembersInjector.injectAuthenticationManager(instance,
					provideAuthenticationManagerProvider.get());

			BaseFragment_MembersInjector.injectCrashHelper(instance,
					provideCrashHelperProvider.get());

			BaseFragment_MembersInjector.injectNavigationListener(instance,
					providesNavigationListenerProvider.get());

			// FacilityConfig and LocationMonitor are injected twice, once for the
			// DisneyMapFragment layer and again for the BaymaxMapFragment layer. Each call makes
			// its own get(), so the two fields share an instance only if the provider returns the
			// same one.
			DisneyMapFragment_MembersInjector.injectFacilityConfig(instance,
					provideFacilityConfigProvider.get());

			DisneyMapFragment_MembersInjector.injectLocationMonitor(instance,
					provideLocationMonitorProvider.get());

			// Context comes from the module method on each injection, so the map holds whatever
			// that method returns.
			DisneyMapFragment_MembersInjector.injectContext(instance,
					HKDLModule_ProvidesContextFactory.proxyProvidesContext(hKDLModule));

			// Second LocationMonitor assignment; see the note on the DisneyMapFragment layer
			// above.
			BaymaxMapFragment_MembersInjector.injectLocationMonitor(instance,
					provideLocationMonitorProvider.get());

			BaymaxMapFragment_MembersInjector.injectFacilityLocationRule(instance,
					provideFacilityLocationRuleProvider.get());

			BaymaxMapFragment_MembersInjector.injectFacilityStatusRule(instance,
					getFacilityStatusRule());

			BaymaxMapFragment_MembersInjector.injectFacilityConfig(instance,
					provideFacilityConfigProvider.get());

			BaymaxMapFragment_MembersInjector.injectViewModelFactory(instance,
					provideViewModelFactoryProvider.get());

			BaymaxMapFragment_MembersInjector.injectFacilityDetailNavigationProvider(instance,
					providerFacilityDetailsNavigationProvider.get());

			BaymaxMapFragment_MembersInjector.injectLiveConfigurations(instance,
					liveConfigurationsProvider.get());

			return instance;
		}
		
		/**
		 * Only the ViewModel factory is set; no base-class members are injected for this fragment.
		 */
		private FacilityTypeSelectorFragment injectFacilityTypeSelectorFragment(FacilityTypeSelectorFragment instance) {
			FacilityTypeSelectorFragment_MembersInjector.injectViewModelFactory(instance,
					provideViewModelFactoryProvider.get());

			return instance;
		}
	}
}
