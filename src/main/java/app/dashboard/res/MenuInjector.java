package app.dashboard.res;

import brivania.BrivaNiaTodayFragment;

import b30.b_2;

/**
 * Both this interface and its Builder are parameterised on BrivaNiaTodayFragment, and the two
 * must match.
 */
public interface MenuInjector extends b_2<BrivaNiaTodayFragment> {

    interface Builder extends b_2.a_2<BrivaNiaTodayFragment> {
    }
}
