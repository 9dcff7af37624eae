package app.dashboard.res;

import dagger.android.AndroidInjector;
import app.facility.map2.FinderHomeFragment;

/**
 * Member injector for FinderHomeFragment. The nested factory creates one instance per fragment.
 */
public interface ContentInjectorSubcomponent extends AndroidInjector<FinderHomeFragment> {

    public interface ContentInjectorSubcomponentBuilder extends AndroidInjector.Factory<FinderHomeFragment> {
    }
}
