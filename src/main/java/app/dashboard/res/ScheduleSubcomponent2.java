/*
 * Dagger subcomponent that injects a FacilityMapFragment3. Its nested Builder is the Dagger
 * Android factory that creates the injector for a given fragment.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import app.facility.map2.FacilityMapFragment3;

@Subcomponent
public interface ScheduleSubcomponent2 extends dagger.android.AndroidInjector<FacilityMapFragment3> {

    @Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<FacilityMapFragment3> {

    }
}
