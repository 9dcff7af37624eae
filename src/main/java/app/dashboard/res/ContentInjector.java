package app.dashboard.res;

import app.facility.map2.FinderListFragment;

import b30.b_2;

/**
 * Both this interface and its Builder are parameterised on FinderListFragment, and the two must
 * match.
 */
public interface ContentInjector extends b_2<FinderListFragment> {

    interface Builder extends b_2.a_2<FinderListFragment> {
    }
}
