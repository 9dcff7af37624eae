/*
 * Dagger subcomponent that injects the members of a MapListFragment and is created through its
 * nested Builder, a Dagger Android injector factory.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import app.facility.map2.MapListFragment;

@Subcomponent
public interface DiningSubcomponent extends dagger.android.AndroidInjector<MapListFragment> {

    @Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<MapListFragment> {

    }
}
