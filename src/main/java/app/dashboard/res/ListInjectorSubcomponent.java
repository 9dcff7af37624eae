package app.dashboard.res;

import dagger.android.AndroidInjector;
import app.facility.map2.FinderHeaderFragment;

/**
 * Member injector for FinderHeaderFragment. The nested factory creates one per fragment.
 */
public interface ListInjectorSubcomponent extends AndroidInjector<FinderHeaderFragment> {

    public interface ListInjectorSubcomponentBuilder extends AndroidInjector.Factory<FinderHeaderFragment> {
    }
}
