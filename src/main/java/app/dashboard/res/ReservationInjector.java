/*
 * Dagger subcomponent that injects a CuratedMapHeaderFragment; its nested factory, typed on that
 * fragment, creates the injector.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import app.facility.map2.CuratedMapHeaderFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface ReservationInjector extends AndroidInjector<CuratedMapHeaderFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<CuratedMapHeaderFragment> {
    }
}
