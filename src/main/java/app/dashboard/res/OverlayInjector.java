package app.dashboard.res;

import app.facility.map2.BrivaNiaWebViewFragment;

import dagger.android.AndroidInjector;

/**
 * Both this interface and its Builder are parameterised on BrivaNiaWebViewFragment, and the two
 * must match.
 */
public interface OverlayInjector extends AndroidInjector<BrivaNiaWebViewFragment> {

    interface Builder extends AndroidInjector.Factory<BrivaNiaWebViewFragment> {
    }
}
