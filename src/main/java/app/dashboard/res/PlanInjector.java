package app.dashboard.res;

import search.SearchFragment;

import dagger.android.AndroidInjector;

/**
 * Both this interface and its Builder are parameterised on SearchFragment, and the two must match.
 */
public interface PlanInjector extends AndroidInjector<SearchFragment> {

    interface Builder extends AndroidInjector.Factory<SearchFragment> {
    }
}
