package app.dashboard.res;

import renlatix.RenlaTixAvailabilityActivity;

/**
 * Subcomponent type for RenlaTixAvailabilityActivity. Its nested builder targets the same
 * activity.
 */
public interface AvailabilityListSubcomponent extends b30.b_2<RenlaTixAvailabilityActivity> {
    interface AvailabilityListSubcomponentBuilder extends b30.b_2.a_2<RenlaTixAvailabilityActivity> {}
}
