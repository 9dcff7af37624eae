/*
 * Dagger subcomponent that injects members into a FinderHomeFragment; its nested factory builds an
 * injector for each fragment instance it is given.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import app.facility.map2.FinderHomeFragment;

@Subcomponent
public interface ContentInjectorSubcomponent extends AndroidInjector<FinderHomeFragment> {

    @Subcomponent.Factory
    public interface ContentInjectorSubcomponentBuilder extends AndroidInjector.Factory<FinderHomeFragment> {
    }
}
