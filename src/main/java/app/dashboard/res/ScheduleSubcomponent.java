/*
 * Dagger-Android subcomponent that members-injects a FacilityDetailFragment, built by its nested
 * factory from each fragment instance.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import app.melnetix.FacilityDetailFragment;

@Subcomponent
public interface ScheduleSubcomponent extends dagger.android.AndroidInjector<FacilityDetailFragment> {
    @Subcomponent.Factory
    interface ScheduleSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<FacilityDetailFragment> {}
}
