package app.dashboard.res;

import dagger.Subcomponent;
import com.evtetec.wdpro.facilityui.activities.RenlaTixAvailabilityActivity;

/**
 * Subcomponent type for RenlaTixAvailabilityActivity. Its nested builder targets the same
 * activity.
 */
@Subcomponent
public interface AvailabilityListSubcomponent extends dagger.android.AndroidInjector<RenlaTixAvailabilityActivity> {
    @Subcomponent.Factory
    interface AvailabilityListSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<RenlaTixAvailabilityActivity> {}
}
