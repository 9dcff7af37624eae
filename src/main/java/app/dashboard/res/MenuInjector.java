package app.dashboard.res;

import dagger.Subcomponent;
import brivania.BrivaNiaTodayFragment;

import dagger.android.AndroidInjector;

/**
 * Both this interface and its Builder are parameterised on BrivaNiaTodayFragment, and the two
 * must match.
 */
@Subcomponent
public interface MenuInjector extends AndroidInjector<BrivaNiaTodayFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<BrivaNiaTodayFragment> {
    }
}
