package app.dashboard.res;

import app.brivania.TodayEventDelegateAdapter;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryAdapterFactory {
    /**
     * Returns the delegate directly, not a factory. A null from provideTodayFacilityHoursAdapter throws
     * NullPointerException.
     */
    public static ViewHolderDelegate create(FacilityUiModule facilityUiModule, TodayEventDelegateAdapter todayEventDelegateAdapter) {
        return Preconditions.checkNotNullFromProvides(facilityUiModule.provideTodayFacilityHoursAdapter(todayEventDelegateAdapter));
    }
}
