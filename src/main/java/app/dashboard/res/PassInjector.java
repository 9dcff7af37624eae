package app.dashboard.res;

import app.facility.map2.DetailMapFragment;

import dagger.android.AndroidInjector;

/**
 * Both this interface and its Builder are parameterised on DetailMapFragment, and the two must
 * match.
 */
public interface PassInjector extends AndroidInjector<DetailMapFragment> {

    interface Builder extends AndroidInjector.Factory<DetailMapFragment> {
    }
}
