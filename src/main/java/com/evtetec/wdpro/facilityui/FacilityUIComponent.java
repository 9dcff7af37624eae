/*
 * Declares shared accessors for the reachability monitor, the map provider, facility
 * configuration, the UI manager, the facility type container, map configuration and time. It also
 * declares one inject overload for each fragment, activity or adapter class listed. Java picks an
 * overload from the argument's declared type at compile time, so a new class needs its own
 * overload. A subclass without its own overload resolves to the overload of its nearest listed
 * supertype, or fails to compile if there is none.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.facilityui.activities.EarlyAdmissionsOptionsActivity;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaActivity;
import com.evtetec.wdpro.facilityui.fragments.BaymaxFinderListFragment;
import com.evtetec.wdpro.facilityui.fragments.BaymaxMapFragment;
import com.evtetec.wdpro.facilityui.fragments.DetailMapFragment;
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
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.maps.DisneyMapFragment;
import com.evtetec.wdpro.facilityui.maps.FinderInfoWindowDialogFragment;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.maps.provider.BaseMapProvider;
import com.evtetec.wdpro.facilityui.search.SearchScreenFragment;

public interface FacilityUIComponent {
    ReachabilityMonitor getReachabilityMonitor();

    BaseMapProvider getDisneyMapProvider();

    FacilityConfig getFacilityConfig();

    FacilityUIManager getFacilityUIManager();

    FacilityTypeContainer getFacilityTypeContainer();

    MapConfiguration getMapConfiguration();

    Time getTime();

    /**
     * BrivaNiaFragment, BlockoutCalendarFragment and ParkInfoTodayFragment come from one package
     * and each has its own overload. BrivaNiaActivity has a separate overload further down.
     */
    void inject(BrivaNiaFragment fragment);

    void inject(BlockoutCalendarFragment fragment);

    void inject(ParkInfoTodayFragment fragment);

    void inject(BaymaxFilterFragment baymaxFilterFragment);

    void inject(BaymaxFinderListFragment baymaxFinderListFragment);

    void inject(RenlaTixAvailabilityFragment fragment);

    void inject(FinderFragment fragment);

    void inject(EarlyAdmissionsOptionsActivity earlyAdmissionsOptionsActivity);

    void inject(MelneTixFragment fragment);

    /**
     * This is the only argument type that is not a fragment or an activity. The adapter comes from
     * the same detail package as MelneTixFragment but has its own overload.
     */
    void inject(MelneTixAdapter adapter);

    void inject(BrivaNiaActivity brivaNiaActivity);

    void inject(DisneyMapFragment disneyMapFragment);

    void inject(BaymaxMapFragment fragment);

    /**
     * DisneyMapFragment, BaymaxMapFragment and DetailMapFragment each have a separate overload.
     * Passing one of them to another's overload compiles only if their types are related.
     */
    void inject(DetailMapFragment detailMapFragment);

    void inject(FinderInfoWindowDialogFragment finderInfoWindowDialogFragment);

    void inject(SearchScreenFragment searchScreenFragment);

    void inject(FacilityTypeSelectorFragment facilityTypeSelectorFragment);
}
