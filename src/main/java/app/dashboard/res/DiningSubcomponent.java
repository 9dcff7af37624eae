package app.dashboard.res;

import app.facility.map2.MapListFragment;

/**
 * Declares nothing of its own. The Builder's type argument must stay MapListFragment, matching the
 * outer interface.
 */
public interface DiningSubcomponent extends dagger.android.AndroidInjector<MapListFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<MapListFragment> {

    }
}
