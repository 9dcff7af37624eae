package app.dashboard.res;

import search.SearchFragment;

import b30.b_2;

/**
 * Both this interface and its Builder are parameterised on SearchFragment, and the two must match.
 */
public interface PlanInjector extends b_2<SearchFragment> {

    interface Builder extends b_2.a_2<SearchFragment> {
    }
}
