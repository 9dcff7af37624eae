package app.dashboard.res;

import app.melnetix.FacilityDetailFragment;

/**
 * Subcomponent type for FacilityDetailFragment. Its builder targets the same fragment.
 */
public interface ScheduleSubcomponent extends dagger.android.AndroidInjector<FacilityDetailFragment> {
    interface ScheduleSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<FacilityDetailFragment> {}
}
