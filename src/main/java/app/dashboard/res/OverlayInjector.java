package app.dashboard.res;

import app.facility.map2.BrivaNiaWebViewFragment;

import b30.b_2;

/**
 * Both this interface and its Builder are parameterised on BrivaNiaWebViewFragment, and the two
 * must match.
 */
public interface OverlayInjector extends b_2<BrivaNiaWebViewFragment> {

    interface Builder extends b_2.a_2<BrivaNiaWebViewFragment> {
    }
}
