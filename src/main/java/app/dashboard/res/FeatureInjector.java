package app.dashboard.res;

import app.facility.map2.FacilityMapFragment2;

import b30.b_2;

/**
 * Both this interface and its Builder are parameterised on FacilityMapFragment2, and the two must
 * match.
 */
public interface FeatureInjector extends b_2<FacilityMapFragment2> {

    interface Builder extends b_2.a_2<FacilityMapFragment2> {
    }
}
