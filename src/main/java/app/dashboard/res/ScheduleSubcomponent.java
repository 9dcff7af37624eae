package app.dashboard.res;

import app.melnetix.FacilityDetailFragment;

/**
 * Subcomponent type for FacilityDetailFragment. Its builder targets the same fragment.
 */
public interface ScheduleSubcomponent extends b30.b_2<FacilityDetailFragment> {
    interface ScheduleSubcomponentBuilder extends b30.b_2.a_2<FacilityDetailFragment> {}
}
