package com.evtetec.wdpro.hkdl.di;
import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.BaseActivity_MembersInjector;
import com.evtetec.wdpro.commons.BaseFragment_MembersInjector;
import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.facilityui.activities.EarlyAdmissionsOptionsActivity;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaActivity;
import com.evtetec.wdpro.facilityui.adapters.FinderListAdapter;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.fragments.BaymaxFinderListFragment;
import com.evtetec.wdpro.facilityui.fragments.BaymaxMapFragment;
import com.evtetec.wdpro.facilityui.fragments.DetailMapFragment;
import com.evtetec.wdpro.facilityui.fragments.DetailMapFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.FinderFragment;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixFragment;
import com.evtetec.wdpro.facilityui.fragments.renlatix.RenlaTixAvailabilityFragment;
import com.evtetec.wdpro.facilityui.fragments.filters.BaymaxFilterFragment;
import com.evtetec.wdpro.facilityui.fragments.finder.FacilityTypeSelectorFragment;
import com.evtetec.wdpro.facilityui.fragments.brivania.BlockoutCalendarFragment;
import com.evtetec.wdpro.facilityui.fragments.brivania.BrivaNiaFragment;
import com.evtetec.wdpro.facilityui.fragments.brivania.ParkInfoTodayFragment;
import com.evtetec.wdpro.facilityui.fragments.brivania.adapters.BrivaNiaAdapter;
import com.evtetec.wdpro.facilityui.fragments.brivania.adapters.ParkInfoTodayAdapter;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.maps.DisneyMapFragment;
import com.evtetec.wdpro.facilityui.maps.DisneyMapFragment_MembersInjector;
import com.evtetec.wdpro.facilityui.maps.FinderInfoWindowDialogFragment;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.maps.provider.BaseMapProvider;
import com.evtetec.wdpro.facilityui.search.SearchScreenFragment;
import com.evtetec.wdpro.facilityui.util.SchedulesFilter;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.avatar_selector.presentation.view.AvatarSelectorFragment;
import com.evtetec.wdpro.profile_ui.avatar_selector.presentation.view.AvatarSelectorFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.di.ProfileComponent;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider;
import com.evtetec.wdpro.profile_ui.model.AvatarSorter;
import com.evtetec.wdpro.profile_ui.notification.presentation.view.NotificationPreferencesFragment;
import com.evtetec.wdpro.profile_ui.notification.presentation.view.NotificationPreferencesFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileViewActivity;
import com.evtetec.wdpro.profile_ui.ui.activities.ResidencyVerificationActivity;
import com.evtetec.wdpro.profile_ui.ui.activities.ResidencyVerificationActivity_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.fragments.BaseAvatarSelectorFragment_MembersInjector;
import com.evtetec.wdpro.profile_ui.ui.fragments.MembershipsAndPassesFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.MembershipsAndPassesFragment_MembersInjector;
import com.evtetec.wdpro.support.activities.StackActivity_MembersInjector;
import com.google.common.collect.ImmutableMap;
import com.squareup.otto.StickyEventBus;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component for the HKDL app. Every provider field and hKDLModule must already be assigned
 * before any getter or injector below runs. The inner components read these fields directly from
 * this instance, so they all share its bindings.
 */
public final class DaggerHKDLComponent implements HKDLComponent {
    private Provider<FacilityTypeContainer> facilityTypeContainerProvider;
    private HKDLModule hKDLModule;
    private Provider<LiveConfigurations> liveConfigurationsProvider;
    private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;
    private Provider<AuthenticationManager> provideAuthenticationManagerProvider;
    private Provider<CommonsEnvironment> provideCommonsEnvironmentProvider;
    private Provider<CrashHelper> provideCrashHelperProvider;
    private Provider<FacilityConfig> provideFacilityConfigProvider;
    private Provider<FacilityLocationRule> provideFacilityLocationRuleProvider;
    private Provider<LocationMonitor> provideLocationMonitorProvider;
    private Provider<ProfileManager> provideProfileManagerProvider;
    private Provider<ProfilePluginProvider> provideProfilePluginProvider;
    private Provider<ReachabilityMonitor> provideReachabilityMonitorProvider;
    private Provider<StickyEventBus> provideStickyBusProvider;
    private Provider<Time> provideTimeProvider;
    private Provider<AvatarSorter> providesAvatarSorterProvider;
    private Provider<FacilityUIManager> providesFacilityManagerProvider;
    private Provider<MapConfiguration> providesMapConstantsProvider;
    private Provider<Navigator.NavigationListener> providesNavigationListenerProvider;
    private Provider<ProfileConfiguration> providesProfileConfigurationProvider;

    /**
     * Non-static inner class, so every profile screen injected here draws on the providers of the
     * enclosing component. Each injector sets base-class members before subclass members, so base
     * fields are already assigned when the later setters run.
     */
    private final class ProfileComponentImpl implements ProfileComponent {

        /**
         * Sets the five BaseFragment members first, then the two BaseAvatarSelectorFragment
         * members, then the presenter. The presenter is built for this call and assigned last.
         */
        private AvatarSelectorFragment injectAvatarSelectorFragment(AvatarSelectorFragment fragment) {
            BaseFragment_MembersInjector.injectBus(fragment, (StickyEventBus) DaggerHKDLComponent.this.provideStickyBusProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsHelper(fragment, (AnalyticsHelper) DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectAuthenticationManager(fragment, (AuthenticationManager) DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
            BaseFragment_MembersInjector.injectCrashHelper(fragment, (CrashHelper) DaggerHKDLComponent.this.provideCrashHelperProvider.get());
            BaseFragment_MembersInjector.injectNavigationListener(fragment, (Navigator.NavigationListener) DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
            BaseAvatarSelectorFragment_MembersInjector.injectAvatarSorter(fragment, (AvatarSorter) DaggerHKDLComponent.this.providesAvatarSorterProvider.get());
            BaseAvatarSelectorFragment_MembersInjector.injectReachabilityMonitor(fragment, (ReachabilityMonitor) DaggerHKDLComponent.this.provideReachabilityMonitorProvider.get());
            AvatarSelectorFragment_MembersInjector.injectPresenter(fragment, getAvatarSelectorPresenter());
            return fragment;
        }

        /**
         * Sets BaseFragment members, then Time and ProfilePluginProvider. Returns the same
         * fragment.
         */
        private MembershipsAndPassesFragment injectMembershipsAndPassesFragment(MembershipsAndPassesFragment fragment) {
            BaseFragment_MembersInjector.injectBus(fragment, (StickyEventBus) DaggerHKDLComponent.this.provideStickyBusProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsHelper(fragment, (AnalyticsHelper) DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectAuthenticationManager(fragment, (AuthenticationManager) DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
            BaseFragment_MembersInjector.injectCrashHelper(fragment, (CrashHelper) DaggerHKDLComponent.this.provideCrashHelperProvider.get());
            BaseFragment_MembersInjector.injectNavigationListener(fragment, (Navigator.NavigationListener) DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
            MembershipsAndPassesFragment_MembersInjector.injectTime(fragment, (Time) DaggerHKDLComponent.this.provideTimeProvider.get());
            MembershipsAndPassesFragment_MembersInjector.injectProfilePluginProvider(fragment, (ProfilePluginProvider) DaggerHKDLComponent.this.provideProfilePluginProvider.get());
            return fragment;
        }

        /**
         * Sets BaseFragment members, then a presenter built for this call. Returns the same
         * fragment.
         */
        private NotificationPreferencesFragment injectNotificationPreferencesFragment(NotificationPreferencesFragment fragment) {
            BaseFragment_MembersInjector.injectBus(fragment, (StickyEventBus) DaggerHKDLComponent.this.provideStickyBusProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsHelper(fragment, (AnalyticsHelper) DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectAuthenticationManager(fragment, (AuthenticationManager) DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
            BaseFragment_MembersInjector.injectCrashHelper(fragment, (CrashHelper) DaggerHKDLComponent.this.provideCrashHelperProvider.get());
            BaseFragment_MembersInjector.injectNavigationListener(fragment, (Navigator.NavigationListener) DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
            NotificationPreferencesFragment_MembersInjector.injectPresenter(fragment, getNotificationPreferencesPresenter());
            return fragment;
        }

        /**
         * Sets the five BaseActivity members, then Time through the StackActivity injector, then
         * this activity's own three members. Returns the same instance it was given.
         */
        private ResidencyVerificationActivity injectResidencyVerificationActivity(ResidencyVerificationActivity activity) {
            BaseActivity_MembersInjector.injectBus(activity, (StickyEventBus) DaggerHKDLComponent.this.provideStickyBusProvider.get());
            BaseActivity_MembersInjector.injectAuthenticationManager(activity, (AuthenticationManager) DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
            BaseActivity_MembersInjector.injectNavigationListener(activity, (Navigator.NavigationListener) DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
            BaseActivity_MembersInjector.injectAnalyticsHelper(activity, (AnalyticsHelper) DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectCrashHelper(activity, (CrashHelper) DaggerHKDLComponent.this.provideCrashHelperProvider.get());
            StackActivity_MembersInjector.injectTime(activity, (Time) DaggerHKDLComponent.this.provideTimeProvider.get());
            ResidencyVerificationActivity_MembersInjector.injectProfileManager(activity, (ProfileManager) DaggerHKDLComponent.this.provideProfileManagerProvider.get());
            ResidencyVerificationActivity_MembersInjector.injectProfileConfiguration(activity, (ProfileConfiguration) DaggerHKDLComponent.this.providesProfileConfigurationProvider.get());
            ResidencyVerificationActivity_MembersInjector.injectCommonsEnviromnent(activity, (CommonsEnvironment) DaggerHKDLComponent.this.provideCommonsEnvironmentProvider.get());
            return activity;
        }

        /**
         * Only the five BaseActivity members are set here. Unlike ResidencyVerificationActivity,
         * no Time or profile members are assigned.
         */
        private ProfileViewActivity injectProfileViewActivity(ProfileViewActivity activity) {
            BaseActivity_MembersInjector.injectBus(activity, (StickyEventBus) DaggerHKDLComponent.this.provideStickyBusProvider.get());
            BaseActivity_MembersInjector.injectAuthenticationManager(activity, (AuthenticationManager) DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
            BaseActivity_MembersInjector.injectNavigationListener(activity, (Navigator.NavigationListener) DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
            BaseActivity_MembersInjector.injectAnalyticsHelper(activity, (AnalyticsHelper) DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
            BaseActivity_MembersInjector.injectCrashHelper(activity, (CrashHelper) DaggerHKDLComponent.this.provideCrashHelperProvider.get());
            return activity;
        }
    }

    /**
     * Non-static inner class exposing the outer bindings to facility screens. Each getter calls
     * get() on the outer provider and returns whatever that binding yields. That is a fresh object
     * per call unless the binding keeps one instance.
     */
    private final class FacilityUIComponentImpl implements FacilityUIComponent {
        /**
         * A new SchedulesFilter is built on every call, using whatever Time the provider yields at
         * that moment.
         */
        private SchedulesFilter getSchedulesFilter() {
            return new SchedulesFilter((Time) DaggerHKDLComponent.this.provideTimeProvider.get());
        }

        /**
         * Keys within one builder must be distinct. Guava's ImmutableMap build() throws
         * IllegalArgumentException on a duplicate key, so a new entry needs a key not already
         * listed here. The expected size of 7 only presizes the builder: an eighth put would still
         * build. The map and all seven adapters are requested again on every call.
         */
        private Map<Integer, DelegateAdapter> getNamedMapOfIntegerAndDelegateAdapter() {
            return ImmutableMap.<Integer, DelegateAdapter>builderWithExpectedSize(7).put(Integer.valueOf(15501), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter()).put(Integer.valueOf(15502), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter2()).put(Integer.valueOf(15504), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter3()).put(Integer.valueOf(15505), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter4()).put(Integer.valueOf(15506), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter5()).put(Integer.valueOf(15507), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter6()).put(Integer.valueOf(15508), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter7()).build();
        }

        /**
         * The adapter receives the seven entries 15501, 15502 and 15504 to 15508. There is no
         * entry for 15503, so a lookup with that key on this ImmutableMap returns null.
         */
        private BrivaNiaAdapter getBrivaNiaAdapter() {
            return new BrivaNiaAdapter(getNamedMapOfIntegerAndDelegateAdapter());
        }

        /**
         * Key 15504 also appears in the park-hours map but is bound to a different adapter getter
         * here. The two maps are built separately, so the shared key causes no clash and each
         * adapter keeps its own entry. This builder holds six entries, matching its size hint.
         */
        private Map<Integer, DelegateAdapter> getNamedMapOfIntegerAndDelegateAdapter2() {
            return ImmutableMap.<Integer, DelegateAdapter>builderWithExpectedSize(6).put(Integer.valueOf(16001), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter8()).put(Integer.valueOf(16002), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter9()).put(Integer.valueOf(16003), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter10()).put(Integer.valueOf(16004), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter11()).put(Integer.valueOf(16005), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter12()).put(Integer.valueOf(15504), DaggerHKDLComponent.this.getNamedMapOfIntegerAndProviderOfDelegateAdapter13()).build();
        }

        /**
         * Context is taken from the module on every call rather than through a provider field, so
         * hKDLModule must already hold the module. Time comes from its provider at construction
         * and is fixed for this adapter.
         */
        private ParkInfoTodayAdapter getParkInfoTodayAdapter() {
            return new ParkInfoTodayAdapter(getNamedMapOfIntegerAndDelegateAdapter2(), HKDLModule_ProvidesContextFactory.proxyProvidesContext(DaggerHKDLComponent.this.hKDLModule), (Time) DaggerHKDLComponent.this.provideTimeProvider.get());
        }

        /**
         * A new FinderListAdapter is built on each call. The status rule comes from an outer
         * method, while the other arguments come from provider fields or the module.
         */
        private FinderListAdapter getFinderListAdapter() {
            return new FinderListAdapter(HKDLModule_ProvidesContextFactory.proxyProvidesContext(DaggerHKDLComponent.this.hKDLModule), (FacilityLocationRule) DaggerHKDLComponent.this.provideFacilityLocationRuleProvider.get(), DaggerHKDLComponent.this.getFacilityStatusRule(), (FacilityConfig) DaggerHKDLComponent.this.provideFacilityConfigProvider.get(), (LiveConfigurations) DaggerHKDLComponent.this.liveConfigurationsProvider.get());
        }

        /**
         * Returns whatever the Time binding yields, not a value cached in this class.
         */
        @Override
        public Time getTime() {
            return (Time) DaggerHKDLComponent.this.provideTimeProvider.get();
        }

        @Override
        public BaseMapProvider getDisneyMapProvider() {
            return DaggerHKDLComponent.this.getBaseMapProvider();
        }

        @Override
        public MapConfiguration getMapConfiguration() {
            return (MapConfiguration) DaggerHKDLComponent.this.providesMapConstantsProvider.get();
        }

        @Override
        public ReachabilityMonitor getReachabilityMonitor() {
            return (ReachabilityMonitor) DaggerHKDLComponent.this.provideReachabilityMonitorProvider.get();
        }

        @Override
        public FacilityUIManager getFacilityUIManager() {
            return (FacilityUIManager) DaggerHKDLComponent.this.providesFacilityManagerProvider.get();
        }

        @Override
        public FacilityTypeContainer getFacilityTypeContainer() {
            return (FacilityTypeContainer) DaggerHKDLComponent.this.facilityTypeContainerProvider.get();
        }

        @Override
        public FacilityConfig getFacilityConfig() {
            return (FacilityConfig) DaggerHKDLComponent.this.provideFacilityConfigProvider.get();
        }

        /**
         * Each inject overload fills the passed instance in place and discards the returned
         * reference. Callers see the result through their own reference to the object.
         */
        @Override
        public void inject(DetailMapFragment detailMapFragment) {
            injectDetailMapFragment(detailMapFragment);
        }

        @Override
        public void inject(MelneTixAdapter melneTixAdapter) {
            injectMelneTixAdapter(melneTixAdapter);
        }

        @Override
        public void inject(MelneTixFragment melneTixFragment) {
            injectMelneTixFragment(melneTixFragment);
        }

        @Override
        public void inject(BrivaNiaActivity brivaNiaActivity) {
            injectBrivaNiaActivity(brivaNiaActivity);
        }

        @Override
        public void inject(BrivaNiaFragment brivaNiaFragment) {
            injectBrivaNiaFragment(brivaNiaFragment);
        }

        @Override
        public void inject(FinderInfoWindowDialogFragment finderInfoWindowDialogFragment) {
            injectFinderInfoWindowDialogFragment(finderInfoWindowDialogFragment);
        }

        @Override
        public void inject(ParkInfoTodayFragment parkInfoTodayFragment) {
            injectParkInfoTodayFragment(parkInfoTodayFragment);
        }

        @Override
        public void inject(BlockoutCalendarFragment blockoutCalendarFragment) {
            injectBlockoutCalendarFragment(blockoutCalendarFragment);
        }

        @Override
        public void inject(FinderFragment finderFragment) {
            injectFinderFragment(finderFragment);
        }

        @Override
        public void inject(BaymaxMapFragment baymaxMapFragment) {
            injectBaymaxMapFragment(baymaxMapFragment);
        }

        @Override
        public void inject(FacilityTypeSelectorFragment facilityTypeSelectorFragment) {
            injectFacilityTypeSelectorFragment(facilityTypeSelectorFragment);
        }

        @Override
        public void inject(BaymaxFinderListFragment baymaxFinderListFragment) {
            injectBaymaxFinderListFragment(baymaxFinderListFragment);
        }

        @Override
        public void inject(BaymaxFilterFragment baymaxFilterFragment) {
            injectBaymaxFilterFragment(baymaxFilterFragment);
        }

        @Override
        public void inject(SearchScreenFragment searchScreenFragment) {
            injectSearchScreenFragment(searchScreenFragment);
        }

        @Override
        public void inject(EarlyAdmissionsOptionsActivity earlyAdmissionsOptionsActivity) {
            injectEarlyAdmissionsOptionsActivity(earlyAdmissionsOptionsActivity);
        }

        @Override
        public void inject(DisneyMapFragment disneyMapFragment) {
            injectDisneyMapFragment(disneyMapFragment);
        }

        @Override
        public void inject(RenlaTixAvailabilityFragment renlaTixAvailabilityFragment) {
            injectRenlaTixAvailabilityFragment(renlaTixAvailabilityFragment);
        }

        /**
         * Members are set from the root class down: BaseFragment first, then the DisneyMapFragment
         * members, then DetailMapFragment's own. FacilityConfig is set once by each of the last
         * two injectors, each through its own get(). The two fields hold the same object only if
         * that binding returns one shared instance.
         */
        private DetailMapFragment injectDetailMapFragment(DetailMapFragment instance) {
            BaseFragment_MembersInjector.injectBus(instance, (StickyEventBus) DaggerHKDLComponent.this.provideStickyBusProvider.get());
            BaseFragment_MembersInjector.injectAnalyticsHelper(instance, (AnalyticsHelper) DaggerHKDLComponent.this.provideAnalyticsHelperProvider.get());
            BaseFragment_MembersInjector.injectAuthenticationManager(instance, (AuthenticationManager) DaggerHKDLComponent.this.provideAuthenticationManagerProvider.get());
            BaseFragment_MembersInjector.injectCrashHelper(instance, (CrashHelper) DaggerHKDLComponent.this.provideCrashHelperProvider.get());
            BaseFragment_MembersInjector.injectNavigationListener(instance, (Navigator.NavigationListener) DaggerHKDLComponent.this.providesNavigationListenerProvider.get());
            DisneyMapFragment_MembersInjector.injectFacilityConfig(instance, (FacilityConfig) DaggerHKDLComponent.this.provideFacilityConfigProvider.get());
            DisneyMapFragment_MembersInjector.injectLocationMonitor(instance, (LocationMonitor) DaggerHKDLComponent.this.provideLocationMonitorProvider.get());
            // Context is resolved from the module on each injection, not through a provider field.
            DisneyMapFragment_MembersInjector.injectContext(instance, HKDLModule_ProvidesContextFactory.proxyProvidesContext(DaggerHKDLComponent.this.hKDLModule));
            DetailMapFragment_MembersInjector.injectFacilityUIManager(instance, (FacilityUIManager) DaggerHKDLComponent.this.providesFacilityManagerProvider.get());
            DetailMapFragment_MembersInjector.injectFacilityConfig(instance, (FacilityConfig) DaggerHKDLComponent.this.provideFacilityConfigProvider.get());
            DetailMapFragment_MembersInjector.injectFacilityLocationRule(instance, (FacilityLocationRule) DaggerHKDLComponent.this.provideFacilityLocationRuleProvider.get());
            // The status rule is resolved through an outer method rather than a provider field
            // like the other members.
            DetailMapFragment_MembersInjector.injectFacilityStatusRule(instance, DaggerHKDLComponent.this.getFacilityStatusRule());
            DetailMapFragment_MembersInjector.injectLiveConfigurations(instance, (LiveConfigurations) DaggerHKDLComponent.this.liveConfigurationsProvider.get());
            return instance;
        }
    }
}
