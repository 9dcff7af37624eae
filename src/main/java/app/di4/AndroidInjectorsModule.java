/*
 * Builds the Class-keyed map of AndroidInjector factories that dagger-android dispatches through.
 * Each @Binds @IntoMap method adds one entry, pairing an object's class with the builder of the
 * subcomponent that injects it. The subcomponents list makes each of those builders requestable in
 * the installing component, which the @Binds parameters need. Each @ContributesAndroidInjector
 * method generates both its subcomponent and its map entry. When an object asks AndroidInjection
 * for injection, the entry for its exact runtime class is taken, and that builder is seeded with
 * the instance, built into a new subcomponent and used to inject the instance's members. The order
 * of the methods does not matter, but each key may appear only once.
 */
package app.di4;

import account.link.MoreLinkingFragment;
import app.about.AboutFragment;
import app.about.ActionSheetFragment;
import app.about.FeatureFlags;
import app.about.HealthAdvisoryFragment;
import app.about.HealthGuidelinesFragment;
import app.about.HealthThankYouFragment;
import app.about.HubCampaignFragment;
import app.about.HubCampaignFragment2;
import app.about.LegalDetailViewFragment;
import app.about.MapsPermissionFragment;
import app.about.MoreFragment;
import app.about.ParkEarlyAdmissionFragment;
import app.about.PrivacyAndLegalFragment;
import app.beldelin.FilterFragment;
import app.config3.TracedScreen;
import app.dashboard.DashboardFragment;
import app.dashboard.res.ActivitySubcomponent;
import app.dashboard.res.AvailabilityListSubcomponent;
import app.dashboard.res.BrivaNiaActivitySubcomponent;
import app.dashboard.res.BrivaNiaScheduleSubcomponent;
import app.dashboard.res.BrivaNiaWebViewActivityInjector;
import app.dashboard.res.ContentInjector;
import app.dashboard.res.ContentInjectorSubcomponent;
import app.dashboard.res.CuratedMapActivityInjector;
import app.dashboard.res.DetailInjector;
import app.dashboard.res.DiningSubcomponent;
import app.dashboard.res.EarlyAdmissionsOptionsActivityInjector;
import app.dashboard.res.FacilityDetailSubcomponent;
import app.dashboard.res.FeatureInjector;
import app.dashboard.res.FilterActivitySubcomponent;
import app.dashboard.res.FinderDetailsActivitySubcomponent;
import app.dashboard.res.FlexibleListActivityInjectorSubcomponent;
import app.dashboard.res.HybridPageSubcomponent;
import app.dashboard.res.InfoSubcomponent;
import app.dashboard.res.ListInjectorSubcomponent;
import app.dashboard.res.MenuInjector;
import app.dashboard.res.OverlayInjector;
import app.dashboard.res.PassInjector;
import app.dashboard.res.PlanInjector;
import app.dashboard.res.ReceiptInjector;
import app.dashboard.res.ReservationInjector;
import app.dashboard.res.ScheduleSubcomponent;
import app.dashboard.res.ScheduleSubcomponent2;
import app.dashboard.res.TicketInjector;
import app.dashboard.res.TodayHoursSubcomponent;
import app.dashboard.res.ViewSubcomponent;
import app.di.CallDialogActivityInjector;
import app.di.EnvironmentInjector;
import app.facility.map2.BrivaNiaWebViewFragment;
import app.facility.map2.CuratedMapHeaderFragment;
import app.facility.map2.DetailMapFragment;
import app.facility.map2.FacilityMapFragment2;
import app.facility.map2.FacilityMapFragment3;
import com.evtetec.wdpro.park.activities.ParkLibVideoPlayerActivity;
import app.facility.map2.FinderHeaderFragment;
import app.facility.map2.FinderHomeFragment;
import app.facility.map2.FinderListFragment;
import app.facility.map2.GenericMapFragment;
import app.facility.map2.MapListFragment;
import app.infowindow.BaseMapFragment;
import app.melnetix.FacilityDetailFragment;
import app.renlatix.RenlaTixAvailabilityFragment;
import app.settings.TabFragment;
import app.viewmodel.FacilityTypeSelectorFragment;
import brivania.BlockoutCalendarFragment;
import brivania.BrivaNiaFragment;
import brivania.BrivaNiaScheduleFragment;
import brivania.BrivaNiaTodayFragment;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaActivity;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaScheduleActivity;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaWebViewActivity;
import com.evtetec.wdpro.facilityui.activities.CuratedMapActivity;
import com.evtetec.wdpro.facilityui.activities.EarlyAdmissionsOptionsActivity;
import com.evtetec.wdpro.facilityui.activities.FilterActivity;
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity;
import com.evtetec.wdpro.facilityui.activities.FlexibleListActivity;
import com.evtetec.wdpro.facilityui.activities.HybridPageActivity;
import com.evtetec.wdpro.facilityui.activities.MenuListDiningActivity;
import com.evtetec.wdpro.facilityui.fragments.MenuListFragment;
import com.evtetec.wdpro.facilityui.fragments.MenuListFragmentLanding;
import com.evtetec.wdpro.hkdl.cta.CallDialogActivity;
import com.evtetec.wdpro.park.activities.AboutActivity;
import com.evtetec.wdpro.park.activities.DeeplinkLauncherActivity;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.activities.HealthCheckActivity;
import com.evtetec.wdpro.park.activities.LegalActivity;
import com.evtetec.wdpro.park.activities.MapPermissionActivity;
import com.evtetec.wdpro.park.activities.PrivacyAndLegalFoundationActivity;
import com.evtetec.wdpro.park.activities.SettingsActivity;
import com.evtetec.wdpro.park.activities.SplashActivity;
import com.evtetec.wdpro.park.activities.hybrid.ContactUsHybridActivity;
import com.evtetec.wdpro.park.braze.BrazeBroadcastReceiver;
import com.evtetec.wdpro.park.checklist.ChecklistActivity;
import com.evtetec.wdpro.park.checklist.ChecklistFragment;
import com.evtetec.wdpro.park.linking.LinkingHubActivity;
import com.evtetec.wdpro.park.monitor.NotificationDismissedReceiver;
import com.evtetec.wdpro.park.monitor.PackageRemovedReceiver;
import com.evtetec.wdpro.park.monitor.ParkLibMessagingService;
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationService;
import com.evtetec.wdpro.commons.di.CommonsModule_BindSyncService;
import com.evtetec.wdpro.commons.sync.SyncService;
import com.evtetec.wdpro.park.morescreen.linking.MoreLinkingActivity;
import com.evtetec.wdpro.park.tutorial.TutorialActivity;
import com.evtetec.wdpro.ref_unify_messaging.ui.SubscriptionListsActivity;
import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import linking.LinkingCameraFragment;
import linking.LinkingHubTabFragment;
import linking.ManualEntryFragment;
import com.evtetec.wdpro.facilityui.activities.RenlaTixAvailabilityActivity;
import search.SearchFragment;
import support.bottombar.BottomNavigationFragment;
import di.viewmodel.BottomNavigationFragmentInjector;
import di.viewmodel.CameraActivityInjector;
import di.viewmodel.ScanLinkingFragmentInjector;
import di.viewmodel.SwipeToDismissActivityInjector;
import di.viewmodel.SwipeToDismissActivity2Injector;
import com.evtetec.wdpro.park.activities.HubCampaignActivity;
import com.evtetec.wdpro.hkdl.braze.BrazeContentCardActivity;
import app.videoplayer.VideoPlayerActivity;
import com.evtetec.wdpro.support.activities.SwipeToDismissActivity;
import com.evtetec.wdpro.support.activities.SwipeToDismissActivity2;
import com.evtetec.wdpro.support.linking.CameraActivity;
import com.evtetec.wdpro.support.linking.ScanLinkingFragment;

/**
 * Registers the screens', receivers' and services' injector subcomponents with dagger-android: each
 * factory is bound under the class it injects, which AndroidInjection looks it up by.
 */
@Module(subcomponents = {
        ActivitySubcomponent.class,
        AvailabilityListSubcomponent.class,
        BrivaNiaActivitySubcomponent.class,
        BrivaNiaScheduleSubcomponent.class,
        BrivaNiaWebViewActivityInjector.class,
        ContentInjector.class,
        ContentInjectorSubcomponent.class,
        CuratedMapActivityInjector.class,
        DetailInjector.class,
        DiningSubcomponent.class,
        EarlyAdmissionsOptionsActivityInjector.class,
        FacilityDetailSubcomponent.class,
        FeatureInjector.class,
        FilterActivitySubcomponent.class,
        FinderDetailsActivitySubcomponent.class,
        FlexibleListActivityInjectorSubcomponent.class,
        HybridPageSubcomponent.class,
        InfoSubcomponent.class,
        ListInjectorSubcomponent.class,
        MenuInjector.class,
        OverlayInjector.class,
        PassInjector.class,
        PlanInjector.class,
        ReceiptInjector.class,
        ReservationInjector.class,
        ScheduleSubcomponent.class,
        ScheduleSubcomponent2.class,
        TicketInjector.class,
        TodayHoursSubcomponent.class,
        ViewSubcomponent.class,
        VideoPlayerActivityMembersInjector.class,
        CallDialogActivityInjector.class,
        EnvironmentInjector.class,
        AboutActivitySubcomponent.class,
        BrazeReceiverInjector.class,
        ChecklistActivitySubcomponent.class,
        ChecklistMembersInjector.class,
        ComponentMembersInjector.class,
        ContactUsHybridActivitySubcomponent.class,
        ContentMembersInjector.class,
        DashboardSubcomponent.class,
        DataInjector.class,
        DetailScreenSubcomponent.class,
        ExecutorMembersInjector.class,
        FeatureFlagsInjector.class,
        FeatureItemSubcomponent.class,
        FinderActivityInjector.class,
        HealthAdvisoryFragmentInjector.class,
        HealthCheckActivityInjector.class,
        HealthGuidelinesFragmentInjector.class,
        HealthThankYouSubcomponent.class,
        BottomNavigationFragmentInjector.class,
        LegalActivityMembersInjector.class,
        LegalDetailFragmentInjector.class,
        LinkingCameraFragmentInjector.class,
        LinkingHubMembersInjector.class,
        ManagerMembersInjector.class,
        MapPermissionActivityInjector.class,
        MenuListDiningActivitySubcomponent.class,
        MenuListFragmentLandingSubcomponent.class,
        MenuListFragmentSubcomponent.class,
        MenuLoadingFragmentSubcomponent.class,
        ModelMembersInjector.class,
        MoreLinkingActivitySubcomponent.class,
        NotificationDismissedReceiverSubcomponent.class,
        NotificationServiceInjector.class,
        PackageRemovedReceiverSubcomponent.class,
        ParkActivitySubcomponent.class,
        ParkLibMessagingServiceSubcomponent.class,
        CommonsModule_BindSyncService.SyncServiceSubcomponent.class,
        PrivacyAndLegalFoundationActivityInjector.class,
        PrivacyAndLegalFragmentInjector.class,
        ScreenDetailsSubcomponent.class,
        ScreenMembersInjector.class,
        SettingsActivityInjector.class,
        SplashActivityInjector.class,
        TutorialSubcomponent.class,
        HubCampaignActivityMembersInjector.class,
        SwipeToDismissActivityInjector.class,
        SwipeToDismissActivity2Injector.class,
        CameraActivityInjector.class,
        ScanLinkingFragmentInjector.class
})
public abstract class AndroidInjectorsModule {

    // Entry keyed by FilterFragment's exact runtime class: injecting a FilterFragment seeds this
    // builder with it, builds a fresh subcomponent and injects through that. A subclass of
    // FilterFragment does not match this key.
    @Binds
    @IntoMap
    @ClassKey(FilterFragment.class)
    abstract AndroidInjector.Factory<?> bindFilterFragmentInjector(ActivitySubcomponent.Builder factory);

    // The builder's name differs from the keyed class; only the @ClassKey decides which object a
    // factory serves, so RenlaTixAvailabilityActivity is injected by AvailabilityListSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(RenlaTixAvailabilityActivity.class)
    abstract AndroidInjector.Factory<?> bindRenlaTixAvailabilityActivityInjector(AvailabilityListSubcomponent.AvailabilityListSubcomponentBuilder factory);

    // Each BrivaNia activity has its own subcomponent, and a new one is built per injection, so
    // anything scoped inside it is made once per injected activity and is not shared between
    // activities.
    @Binds
    @IntoMap
    @ClassKey(BrivaNiaActivity.class)
    abstract AndroidInjector.Factory<?> bindBrivaNiaActivityInjector(BrivaNiaActivitySubcomponent.Builder factory);

    // The schedule activity and the schedule fragment further down are separate keys with separate
    // subcomponents; injecting one never injects the other.
    @Binds
    @IntoMap
    @ClassKey(BrivaNiaScheduleActivity.class)
    abstract AndroidInjector.Factory<?> bindBrivaNiaScheduleActivityInjector(BrivaNiaScheduleSubcomponent.Builder factory);

    // BrivaNiaWebViewActivity and BrivaNiaWebViewFragment are injected separately; the fragment's
    // entry uses OverlayInjector, not this builder.
    @Binds
    @IntoMap
    @ClassKey(BrivaNiaWebViewActivity.class)
    abstract AndroidInjector.Factory<?> bindBrivaNiaWebViewActivityInjector(BrivaNiaWebViewActivityInjector.Builder factory);

    // FinderListFragment and FinderHomeFragment use two different subcomponents although their
    // builder names share the ContentInjector prefix.
    @Binds
    @IntoMap
    @ClassKey(FinderListFragment.class)
    abstract AndroidInjector.Factory<?> bindFinderListFragmentInjector(ContentInjector.Builder factory);

    // The parameter is the nested ContentInjectorSubcomponentBuilder; @Binds only compiles if that
    // type is an AndroidInjector.Factory.
    @Binds
    @IntoMap
    @ClassKey(FinderHomeFragment.class)
    abstract AndroidInjector.Factory<?> bindFinderHomeFragmentInjector(ContentInjectorSubcomponent.ContentInjectorSubcomponentBuilder factory);

    // The curated map activity; its header fragment is a separate key, bound further down to
    // ReservationInjector.
    @Binds
    @IntoMap
    @ClassKey(CuratedMapActivity.class)
    abstract AndroidInjector.Factory<?> bindCuratedMapActivityInjector(CuratedMapActivityInjector.Builder factory);

    // A class may be a key only once across every module installed in the same component; a second
    // @ClassKey(BlockoutCalendarFragment.class) fails the Dagger build.
    @Binds
    @IntoMap
    @ClassKey(BlockoutCalendarFragment.class)
    abstract AndroidInjector.Factory<?> bindBlockoutCalendarFragmentInjector(DetailInjector.Builder factory);

    // MapListFragment is served by DiningSubcomponent; at lookup only the key is matched, never
    // the builder's name.
    @Binds
    @IntoMap
    @ClassKey(MapListFragment.class)
    abstract AndroidInjector.Factory<?> bindMapListFragmentInjector(DiningSubcomponent.Builder factory);

    // The early admission options activity; the early admission fragment is a different key,
    // served by DashboardSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(EarlyAdmissionsOptionsActivity.class)
    abstract AndroidInjector.Factory<?> bindEarlyAdmissionsOptionsActivityInjector(EarlyAdmissionsOptionsActivityInjector.Builder factory);

    // A new subcomponent is built every time a BrivaNiaFragment is injected, so two fragment
    // instances share nothing unless the parent component scopes it.
    @Binds
    @IntoMap
    @ClassKey(BrivaNiaFragment.class)
    abstract AndroidInjector.Factory<?> bindBrivaNiaFragmentInjector(FacilityDetailSubcomponent.Builder factory);

    // FacilityMapFragment2 and FacilityMapFragment3 are distinct classes and need an entry each; a
    // shared superclass, if any, would not be matched for them.
    @Binds
    @IntoMap
    @ClassKey(FacilityMapFragment2.class)
    abstract AndroidInjector.Factory<?> bindFacilityMapFragment2Injector(FeatureInjector.Builder factory);

    // FilterActivity here and FilterFragment at the top are separate keys: the fragment uses
    // ActivitySubcomponent and the activity uses FilterActivitySubcomponent.
    @Binds
    @IntoMap
    @ClassKey(FilterActivity.class)
    abstract AndroidInjector.Factory<?> bindFilterActivityInjector(FilterActivitySubcomponent.FilterActivitySubcomponentBuilder factory);

    // When an object whose class has no entry calls AndroidInjection.inject, dagger-android throws
    // an IllegalArgumentException naming that class, so every newly injected screen needs an entry
    // like this one.
    @Binds
    @IntoMap
    @ClassKey(FinderDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindFinderDetailsActivityInjector(FinderDetailsActivitySubcomponent.FinderDetailsActivitySubcomponentBuilder factory);

    // The parameter is the subcomponent's nested builder type, which the subcomponents list above
    // makes available to bind.
    @Binds
    @IntoMap
    @ClassKey(FlexibleListActivity.class)
    abstract AndroidInjector.Factory<?> bindFlexibleListActivityInjector(FlexibleListActivityInjectorSubcomponent.FlexibleListActivityInjectorSubcomponentBuilder factory);

    // HybridPageActivity's entry covers only that exact class; ContactUsHybridActivity has an
    // entry of its own further down.
    @Binds
    @IntoMap
    @ClassKey(HybridPageActivity.class)
    abstract AndroidInjector.Factory<?> bindHybridPageActivityInjector(HybridPageSubcomponent.Builder factory);

    // The schedule fragment takes InfoSubcomponent, while the schedule activity above takes
    // BrivaNiaScheduleSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(BrivaNiaScheduleFragment.class)
    abstract AndroidInjector.Factory<?> bindBrivaNiaScheduleFragmentInjector(InfoSubcomponent.Builder factory);

    // The finder's header and list fragments are independent keys, so they are injected through
    // separate graphs.
    @Binds
    @IntoMap
    @ClassKey(FinderHeaderFragment.class)
    abstract AndroidInjector.Factory<?> bindFinderHeaderFragmentInjector(ListInjectorSubcomponent.ListInjectorSubcomponentBuilder factory);

    // BrivaNiaTodayFragment is served by MenuInjector; the menu list fragments further down use
    // their own MenuList subcomponents.
    @Binds
    @IntoMap
    @ClassKey(BrivaNiaTodayFragment.class)
    abstract AndroidInjector.Factory<?> bindBrivaNiaTodayFragmentInjector(MenuInjector.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(BrivaNiaWebViewFragment.class)
    abstract AndroidInjector.Factory<?> bindBrivaNiaWebViewFragmentInjector(OverlayInjector.Builder factory);

    // Factory<?> leaves the builder's injected type unchecked here; if PassInjector injects a type
    // that DetailMapFragment is not, the mismatch only shows when injection runs.
    @Binds
    @IntoMap
    @ClassKey(DetailMapFragment.class)
    abstract AndroidInjector.Factory<?> bindDetailMapFragmentInjector(PassInjector.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(SearchFragment.class)
    abstract AndroidInjector.Factory<?> bindSearchFragmentInjector(PlanInjector.Builder factory);

    // Keyed by BaseMapFragment itself: only objects whose runtime class is exactly BaseMapFragment
    // match, and any subclass is looked up under its own class and needs its own entry.
    @Binds
    @IntoMap
    @ClassKey(BaseMapFragment.class)
    abstract AndroidInjector.Factory<?> bindBaseMapFragmentInjector(ReceiptInjector.Builder factory);

    // The curated map's header fragment; the curated map activity's entry is
    // CuratedMapActivityInjector above.
    @Binds
    @IntoMap
    @ClassKey(CuratedMapHeaderFragment.class)
    abstract AndroidInjector.Factory<?> bindCuratedMapHeaderFragmentInjector(ReservationInjector.Builder factory);

    // Every dependency the fragment injects has to be bound in ScheduleSubcomponent or a component
    // above it, or the Dagger build fails.
    @Binds
    @IntoMap
    @ClassKey(FacilityDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindFacilityDetailFragmentInjector(ScheduleSubcomponent.ScheduleSubcomponentBuilder factory);

    // FacilityMapFragment3 gets ScheduleSubcomponent2, not the FeatureInjector used for
    // FacilityMapFragment2.
    @Binds
    @IntoMap
    @ClassKey(FacilityMapFragment3.class)
    abstract AndroidInjector.Factory<?> bindFacilityMapFragment3Injector(ScheduleSubcomponent2.Builder factory);

    // ParkLibVideoPlayerActivity and the VideoPlayerActivity contributed at the end are separate
    // classes with separate injectors.
    @Binds
    @IntoMap
    @ClassKey(ParkLibVideoPlayerActivity.class)
    abstract AndroidInjector.Factory<?> bindParkLibVideoPlayerActivityInjector(VideoPlayerActivityMembersInjector.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(FacilityTypeSelectorFragment.class)
    abstract AndroidInjector.Factory<?> bindFacilityTypeSelectorFragmentInjector(TicketInjector.Builder factory);

    // RenlaTixAvailabilityFragment takes TodayHoursSubcomponent while RenlaTixAvailabilityActivity
    // takes AvailabilityListSubcomponent, so the two graphs are independent.
    @Binds
    @IntoMap
    @ClassKey(RenlaTixAvailabilityFragment.class)
    abstract AndroidInjector.Factory<?> bindRenlaTixAvailabilityFragmentInjector(TodayHoursSubcomponent.TodayHoursSubcomponentBuilder factory);

    // GenericMapFragment needs this entry of its own whatever its relation to BaseMapFragment,
    // because lookup uses the exact runtime class.
    @Binds
    @IntoMap
    @ClassKey(GenericMapFragment.class)
    abstract AndroidInjector.Factory<?> bindGenericMapFragmentInjector(ViewSubcomponent.Builder factory);

    // The hkdl CallDialogActivity; the support library's CallDialogActivity is a different class,
    // contributed at the end of this module.
    @Binds
    @IntoMap
    @ClassKey(CallDialogActivity.class)
    abstract AndroidInjector.Factory<?> bindCallDialogActivityInjector(CallDialogActivityInjector.Builder factory);

    // Keyed by TracedScreen; only an object whose runtime class is TracedScreen itself is injected
    // through EnvironmentInjector.
    @Binds
    @IntoMap
    @ClassKey(TracedScreen.class)
    abstract AndroidInjector.Factory<?> bindTracedScreenInjector(EnvironmentInjector.Builder factory);

    // The about activity; AboutFragment is a separate key, served by DetailScreenSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(AboutActivity.class)
    abstract AndroidInjector.Factory<?> bindAboutActivityInjector(AboutActivitySubcomponent.AboutActivitySubcomponentBuilder factory);

    // Broadcast receivers are looked up in the same map: whenever a BrazeBroadcastReceiver asks
    // for injection, it gets a new BrazeReceiverInjector subcomponent.
    @Binds
    @IntoMap
    @ClassKey(BrazeBroadcastReceiver.class)
    abstract AndroidInjector.Factory<?> bindBrazeBroadcastReceiverInjector(BrazeReceiverInjector.BrazeReceiverInjectorBuilder factory);

    // The checklist activity and the checklist fragment have one entry each, with different
    // subcomponents.
    @Binds
    @IntoMap
    @ClassKey(ChecklistActivity.class)
    abstract AndroidInjector.Factory<?> bindChecklistActivityInjector(ChecklistActivitySubcomponent.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(ChecklistFragment.class)
    abstract AndroidInjector.Factory<?> bindChecklistFragmentInjector(ChecklistMembersInjector.Builder factory);

    // ManualEntryFragment, LinkingCameraFragment and LinkingHubTabFragment each have a separate
    // entry and subcomponent.
    @Binds
    @IntoMap
    @ClassKey(ManualEntryFragment.class)
    abstract AndroidInjector.Factory<?> bindManualEntryFragmentInjector(ComponentMembersInjector.SubcomponentBuilder factory);

    @Binds
    @IntoMap
    @ClassKey(ContactUsHybridActivity.class)
    abstract AndroidInjector.Factory<?> bindContactUsHybridActivityInjector(ContactUsHybridActivitySubcomponent.Builder factory);

    // HubCampaignFragment and HubCampaignFragment2 are different classes: this one uses
    // ContentMembersInjector, the other ScreenMembersInjector.
    @Binds
    @IntoMap
    @ClassKey(HubCampaignFragment.class)
    abstract AndroidInjector.Factory<?> bindHubCampaignFragmentInjector(ContentMembersInjector.Builder factory);

    // ParkEarlyAdmissionFragment uses DashboardSubcomponent; DashboardFragment itself is keyed
    // further down with ModelMembersInjector.
    @Binds
    @IntoMap
    @ClassKey(ParkEarlyAdmissionFragment.class)
    abstract AndroidInjector.Factory<?> bindParkEarlyAdmissionFragmentInjector(DashboardSubcomponent.Builder factory);

    // MapsPermissionFragment; MapPermissionActivity has a separate entry with
    // MapPermissionActivityInjector.
    @Binds
    @IntoMap
    @ClassKey(MapsPermissionFragment.class)
    abstract AndroidInjector.Factory<?> bindMapsPermissionFragmentInjector(DataInjector.DataInjectorBuilder factory);

    @Binds
    @IntoMap
    @ClassKey(AboutFragment.class)
    abstract AndroidInjector.Factory<?> bindAboutFragmentInjector(DetailScreenSubcomponent.DetailScreenSubcomponentBuilder factory);

    // The map holds one factory per class, so every object whose exact class is TabFragment shares
    // this builder, with a new subcomponent per injection.
    @Binds
    @IntoMap
    @ClassKey(TabFragment.class)
    abstract AndroidInjector.Factory<?> bindTabFragmentInjector(ExecutorMembersInjector.Builder factory);

    // FeatureFlags is keyed and injected like the screens; only instances whose exact class is
    // FeatureFlags match.
    @Binds
    @IntoMap
    @ClassKey(FeatureFlags.class)
    abstract AndroidInjector.Factory<?> bindFeatureFlagsInjector(FeatureFlagsInjector.Builder factory);

    // MoreLinkingFragment and MoreLinkingActivity further down have separate subcomponents.
    @Binds
    @IntoMap
    @ClassKey(MoreLinkingFragment.class)
    abstract AndroidInjector.Factory<?> bindMoreLinkingFragmentInjector(FeatureItemSubcomponent.FeatureItemSubcomponentBuilder factory);

    // The finder fragments (list, home, header) are looked up independently of this activity, each
    // by its own class.
    @Binds
    @IntoMap
    @ClassKey(FinderActivity.class)
    abstract AndroidInjector.Factory<?> bindFinderActivityInjector(FinderActivityInjector.Builder factory);

    // The health flow's three fragments and its activity are injected through four separate
    // subcomponents, one entry each.
    @Binds
    @IntoMap
    @ClassKey(HealthAdvisoryFragment.class)
    abstract AndroidInjector.Factory<?> bindHealthAdvisoryFragmentInjector(HealthAdvisoryFragmentInjector.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(HealthCheckActivity.class)
    abstract AndroidInjector.Factory<?> bindHealthCheckActivityInjector(HealthCheckActivityInjector.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(HealthGuidelinesFragment.class)
    abstract AndroidInjector.Factory<?> bindHealthGuidelinesFragmentInjector(HealthGuidelinesFragmentInjector.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(HealthThankYouFragment.class)
    abstract AndroidInjector.Factory<?> bindHealthThankYouFragmentInjector(HealthThankYouSubcomponent.Builder factory);

    // BottomNavigationFragment's builder comes from di.viewmodel; the subcomponents list has to
    // name it so the builder can be requested here.
    @Binds
    @IntoMap
    @ClassKey(BottomNavigationFragment.class)
    abstract AndroidInjector.Factory<?> bindBottomNavigationFragmentInjector(BottomNavigationFragmentInjector.BottomNavigationFragmentInjectorBuilder factory);

    // The legal activity and the legal detail fragment keep separate entries.
    @Binds
    @IntoMap
    @ClassKey(LegalActivity.class)
    abstract AndroidInjector.Factory<?> bindLegalActivityInjector(LegalActivityMembersInjector.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(LegalDetailViewFragment.class)
    abstract AndroidInjector.Factory<?> bindLegalDetailViewFragmentInjector(LegalDetailFragmentInjector.SubcomponentBuilder factory);

    @Binds
    @IntoMap
    @ClassKey(LinkingCameraFragment.class)
    abstract AndroidInjector.Factory<?> bindLinkingCameraFragmentInjector(LinkingCameraFragmentInjector.SubcomponentBuilder factory);

    // LinkingHubActivity's entry; its tab fragment is keyed next, with ManagerMembersInjector.
    @Binds
    @IntoMap
    @ClassKey(LinkingHubActivity.class)
    abstract AndroidInjector.Factory<?> bindLinkingHubActivityInjector(LinkingHubMembersInjector.SubcomponentBuilder factory);

    @Binds
    @IntoMap
    @ClassKey(LinkingHubTabFragment.class)
    abstract AndroidInjector.Factory<?> bindLinkingHubTabFragmentInjector(ManagerMembersInjector.SubcomponentBuilder factory);

    @Binds
    @IntoMap
    @ClassKey(MapPermissionActivity.class)
    abstract AndroidInjector.Factory<?> bindMapPermissionActivityInjector(MapPermissionActivityInjector.MapPermissionActivityInjectorBuilder factory);

    // The dining menu flow has one activity entry and three fragment entries, each with its own
    // subcomponent.
    @Binds
    @IntoMap
    @ClassKey(MenuListDiningActivity.class)
    abstract AndroidInjector.Factory<?> bindMenuListDiningActivityInjector(MenuListDiningActivitySubcomponent.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(MenuListFragmentLanding.class)
    abstract AndroidInjector.Factory<?> bindMenuListFragmentLandingInjector(MenuListFragmentLandingSubcomponent.Builder factory);

    // A nested class is a distinct class, so MenuListFragmentLanding.LoadingFragment needs this
    // entry apart from MenuListFragmentLanding's.
    @Binds
    @IntoMap
    @ClassKey(MenuListFragmentLanding.LoadingFragment.class)
    abstract AndroidInjector.Factory<?> bindMenuLoadingFragmentInjector(MenuLoadingFragmentSubcomponent.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(MenuListFragment.class)
    abstract AndroidInjector.Factory<?> bindMenuListFragmentInjector(MenuListFragmentSubcomponent.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(DashboardFragment.class)
    abstract AndroidInjector.Factory<?> bindDashboardFragmentInjector(ModelMembersInjector.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(MoreLinkingActivity.class)
    abstract AndroidInjector.Factory<?> bindMoreLinkingActivityInjector(MoreLinkingActivitySubcomponent.MoreLinkingActivitySubcomponentBuilder factory);

    // NotificationDismissedReceiver and PackageRemovedReceiver below each need an entry, since
    // each receiver is looked up by its own class.
    @Binds
    @IntoMap
    @ClassKey(NotificationDismissedReceiver.class)
    abstract AndroidInjector.Factory<?> bindNotificationDismissedReceiverInjector(NotificationDismissedReceiverSubcomponent.NotificationDismissedReceiverSubcomponentBuilder factory);

    // MoreFragment is served by NotificationServiceInjector's builder; the key, not the builder's
    // name, is what lookup matches.
    @Binds
    @IntoMap
    @ClassKey(MoreFragment.class)
    abstract AndroidInjector.Factory<?> bindMoreFragmentInjector(NotificationServiceInjector.NotificationServiceInjectorBuilder factory);

    @Binds
    @IntoMap
    @ClassKey(PackageRemovedReceiver.class)
    abstract AndroidInjector.Factory<?> bindPackageRemovedReceiverInjector(PackageRemovedReceiverSubcomponent.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(DeeplinkLauncherActivity.class)
    abstract AndroidInjector.Factory<?> bindDeeplinkLauncherActivityInjector(ParkActivitySubcomponent.Builder factory);

    // Services are looked up in the same map; ParkLibMessagingService is injected through a
    // subcomponent of its own.
    @Binds
    @IntoMap
    @ClassKey(ParkLibMessagingService.class)
    abstract AndroidInjector.Factory<?> bindParkLibMessagingServiceInjector(ParkLibMessagingServiceSubcomponent.Builder factory);

    /** The account authenticator service (manifest, p09_authenticator) that the system binds for the guest account's tokens. */
    @ContributesAndroidInjector
    abstract ParkAuthenticationService contributeParkAuthenticationService();

    /** The notification subscriptions screen (FinderModule's finder/mobiledevicenotifications entry). */
    @ContributesAndroidInjector
    abstract SubscriptionListsActivity contributeSubscriptionListsActivity();

    // SyncService and its subcomponent come from the commons library; that subcomponent is named
    // in this module's list so its builder can be bound here under the library's class.
    @Binds
    @IntoMap
    @ClassKey(SyncService.class)
    abstract AndroidInjector.Factory<?> bindSyncServiceInjector(CommonsModule_BindSyncService.SyncServiceSubcomponent.Builder factory);

    // The privacy and legal activity and its fragment each have their own injector.
    @Binds
    @IntoMap
    @ClassKey(PrivacyAndLegalFoundationActivity.class)
    abstract AndroidInjector.Factory<?> bindPrivacyAndLegalFoundationActivityInjector(PrivacyAndLegalFoundationActivityInjector.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(PrivacyAndLegalFragment.class)
    abstract AndroidInjector.Factory<?> bindPrivacyAndLegalFragmentInjector(PrivacyAndLegalFragmentInjector.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(ActionSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindActionSheetFragmentInjector(ScreenDetailsSubcomponent.ScreenDetailsSubcomponentBuilder factory);

    @Binds
    @IntoMap
    @ClassKey(HubCampaignFragment2.class)
    abstract AndroidInjector.Factory<?> bindHubCampaignFragment2Injector(ScreenMembersInjector.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(SettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindSettingsActivityInjector(SettingsActivityInjector.Builder factory);

    // SplashActivity, which is also the activity the push configuration opens, is injected through
    // SplashActivityInjector.
    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    abstract AndroidInjector.Factory<?> bindSplashActivityInjector(SplashActivityInjector.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(TutorialActivity.class)
    abstract AndroidInjector.Factory<?> bindTutorialActivityInjector(TutorialSubcomponent.Builder factory);

    // HubCampaignActivity's builder belongs to a members-injector subcomponent, like
    // VideoPlayerActivityMembersInjector; it still has to be an AndroidInjector.Factory for this
    // binding.
    @Binds
    @IntoMap
    @ClassKey(HubCampaignActivity.class)
    abstract AndroidInjector.Factory<?> bindHubCampaignActivityInjector(HubCampaignActivityMembersInjector.Builder factory);

    // SwipeToDismissActivity and SwipeToDismissActivity2 are separate classes with separate
    // injectors.
    @Binds
    @IntoMap
    @ClassKey(SwipeToDismissActivity.class)
    abstract AndroidInjector.Factory<?> bindSwipeToDismissActivityInjector(SwipeToDismissActivityInjector.SwipeToDismissActivityInjectorBuilder factory);

    @Binds
    @IntoMap
    @ClassKey(SwipeToDismissActivity2.class)
    abstract AndroidInjector.Factory<?> bindSwipeToDismissActivity2Injector(SwipeToDismissActivity2Injector.SwipeToDismissActivity2InjectorBuilder factory);

    // CameraActivity and ScanLinkingFragment come from the support linking package, with builders
    // from di.viewmodel.
    @Binds
    @IntoMap
    @ClassKey(CameraActivity.class)
    abstract AndroidInjector.Factory<?> bindCameraActivityInjector(CameraActivityInjector.CameraActivityInjectorBuilder factory);

    @Binds
    @IntoMap
    @ClassKey(ScanLinkingFragment.class)
    abstract AndroidInjector.Factory<?> bindScanLinkingFragmentInjector(ScanLinkingFragmentInjector.ScanLinkingFragmentInjectorBuilder factory);

    /** The notification inbox (hkdl://notifications), the video player and the finder's call dialog: no injector in the tree. */
    @ContributesAndroidInjector
    abstract BrazeContentCardActivity contributeBrazeContentCardActivity();

    // The generated subcomponent lists no modules, so it sees only the bindings of the component
    // that installs this module; its key is separate from ParkLibVideoPlayerActivity's.
    @ContributesAndroidInjector
    abstract VideoPlayerActivity contributeVideoPlayerActivity();

    // Written fully qualified because the hkdl CallDialogActivity is imported; the two are
    // distinct classes, so their keys do not collide.
    @ContributesAndroidInjector
    abstract com.evtetec.wdpro.support.activities.CallDialogActivity contributeSupportCallDialogActivity();
}
