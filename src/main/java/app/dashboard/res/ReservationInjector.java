package app.dashboard.res;

import app.facility.map2.CuratedMapHeaderFragment;

import b30.b_2;

/**
 * Both this interface and its Builder are parameterised on CuratedMapHeaderFragment, and the two
 * must match.
 */
public interface ReservationInjector extends b_2<CuratedMapHeaderFragment> {

    interface Builder extends b_2.a_2<CuratedMapHeaderFragment> {
    }
}
