/*
 * Dagger subcomponent that injects members into a FacilityMapFragment; its nested factory builds
 * an injector for each fragment instance it is given.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import app.facility.map2.FacilityMapFragment;

@Subcomponent
public interface DetailInjectorSubcomponent extends AndroidInjector<FacilityMapFragment> {

    @Subcomponent.Factory
    public interface DetailInjectorSubcomponentBuilder extends AndroidInjector.Factory<FacilityMapFragment> {
    }
}
