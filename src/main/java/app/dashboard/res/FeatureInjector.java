package app.dashboard.res;

import app.facility.map2.FacilityMapFragment2;

import dagger.android.AndroidInjector;

/**
 * Both this interface and its Builder are parameterised on FacilityMapFragment2, and the two must
 * match.
 */
public interface FeatureInjector extends AndroidInjector<FacilityMapFragment2> {

    interface Builder extends AndroidInjector.Factory<FacilityMapFragment2> {
    }
}
