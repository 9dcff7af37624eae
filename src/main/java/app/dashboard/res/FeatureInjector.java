/*
 * Dagger subcomponent that injects a FacilityMapFragment2; the nested factory, typed on that
 * fragment, creates the injector.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import app.facility.map2.FacilityMapFragment2;

import dagger.android.AndroidInjector;

@Subcomponent
public interface FeatureInjector extends AndroidInjector<FacilityMapFragment2> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<FacilityMapFragment2> {
    }
}
