package app.dashboard.res;

import dagger.Subcomponent;
import app.facility.map2.BrivaNiaWebViewFragment;

import dagger.android.AndroidInjector;

/**
 * Both this interface and its Builder are parameterised on BrivaNiaWebViewFragment, and the two
 * must match.
 */
@Subcomponent
public interface OverlayInjector extends AndroidInjector<BrivaNiaWebViewFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<BrivaNiaWebViewFragment> {
    }
}
