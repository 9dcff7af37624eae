package app.dashboard.res;

import app.facility.map2.CuratedMapHeaderFragment;

import dagger.android.AndroidInjector;

/**
 * Both this interface and its Builder are parameterised on CuratedMapHeaderFragment, and the two
 * must match.
 */
public interface ReservationInjector extends AndroidInjector<CuratedMapHeaderFragment> {

    interface Builder extends AndroidInjector.Factory<CuratedMapHeaderFragment> {
    }
}
