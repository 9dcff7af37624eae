/*
 * Dagger Android subcomponent whose factory builds injectors that fill the injected fields of a
 * FilterFragment.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import app.beldelin.FilterFragment;

@Subcomponent
public interface ActivitySubcomponent extends dagger.android.AndroidInjector<FilterFragment> {

    @Subcomponent.Factory
    public interface Builder extends dagger.android.AndroidInjector.Factory<FilterFragment> {
    }
}
