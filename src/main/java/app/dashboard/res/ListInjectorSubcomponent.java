/*
 * Dagger subcomponent that injects members into a FinderHeaderFragment; its nested factory builds
 * an injector for each fragment instance it is given.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import app.facility.map2.FinderHeaderFragment;

@Subcomponent
public interface ListInjectorSubcomponent extends AndroidInjector<FinderHeaderFragment> {

    @Subcomponent.Factory
    public interface ListInjectorSubcomponentBuilder extends AndroidInjector.Factory<FinderHeaderFragment> {
    }
}
