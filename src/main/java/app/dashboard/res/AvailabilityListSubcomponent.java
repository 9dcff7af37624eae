package app.dashboard.res;

import renlatix.RenlaTixAvailabilityActivity;

/**
 * Subcomponent type for RenlaTixAvailabilityActivity. Its nested builder targets the same
 * activity.
 */
public interface AvailabilityListSubcomponent extends dagger.android.AndroidInjector<RenlaTixAvailabilityActivity> {
    interface AvailabilityListSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<RenlaTixAvailabilityActivity> {}
}
