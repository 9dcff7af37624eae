package app.dashboard.res;

import app.renlatix.RenlaTixAvailabilityFragment;

/**
 * Subcomponent type for RenlaTixAvailabilityFragment. Its builder targets the same fragment.
 */
public interface TodayHoursSubcomponent extends dagger.android.AndroidInjector<RenlaTixAvailabilityFragment> {
    interface TodayHoursSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<RenlaTixAvailabilityFragment> {}
}
