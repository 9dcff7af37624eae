package app.dashboard.res;

import app.facility.map2.DetailMapFragment;

import b30.b_2;

/**
 * Both this interface and its Builder are parameterised on DetailMapFragment, and the two must
 * match.
 */
public interface PassInjector extends b_2<DetailMapFragment> {

    interface Builder extends b_2.a_2<DetailMapFragment> {
    }
}
