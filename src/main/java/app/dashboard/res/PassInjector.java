/*
 * Dagger subcomponent that injects a DetailMapFragment; its nested factory, typed alike, creates
 * the injector.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import app.facility.map2.DetailMapFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface PassInjector extends AndroidInjector<DetailMapFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<DetailMapFragment> {
    }
}
