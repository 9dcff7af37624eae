/*
 * Dagger subcomponent that injects a FinderListFragment; its nested factory, typed on the same
 * fragment, builds it.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import app.facility.map2.FinderListFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface ContentInjector extends AndroidInjector<FinderListFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<FinderListFragment> {
    }
}
