package app.dashboard.res;

import dagger.Subcomponent;
import app.renlatix.RenlaTixAvailabilityFragment;

/**
 * Subcomponent type for RenlaTixAvailabilityFragment. Its builder targets the same fragment.
 */
@Subcomponent
public interface TodayHoursSubcomponent extends dagger.android.AndroidInjector<RenlaTixAvailabilityFragment> {
    @Subcomponent.Factory
    interface TodayHoursSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<RenlaTixAvailabilityFragment> {}
}
