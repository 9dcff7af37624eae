package app.dashboard.res;

import app.facility.map2.FinderListFragment;

import dagger.android.AndroidInjector;

/**
 * Both this interface and its Builder are parameterised on FinderListFragment, and the two must
 * match.
 */
public interface ContentInjector extends AndroidInjector<FinderListFragment> {

    interface Builder extends AndroidInjector.Factory<FinderListFragment> {
    }
}
