package app.dashboard.res;

import brivania.BrivaNiaTodayFragment;

import dagger.android.AndroidInjector;

/**
 * Both this interface and its Builder are parameterised on BrivaNiaTodayFragment, and the two
 * must match.
 */
public interface MenuInjector extends AndroidInjector<BrivaNiaTodayFragment> {

    interface Builder extends AndroidInjector.Factory<BrivaNiaTodayFragment> {
    }
}
