package app.dashboard.res;

import app.renlatix.RenlaTixAvailabilityFragment;

/**
 * Subcomponent type for RenlaTixAvailabilityFragment. Its builder targets the same fragment.
 */
public interface TodayHoursSubcomponent extends b30.b_2<RenlaTixAvailabilityFragment> {
    interface TodayHoursSubcomponentBuilder extends b30.b_2.a_2<RenlaTixAvailabilityFragment> {}
}
