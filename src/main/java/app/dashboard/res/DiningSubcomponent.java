package app.dashboard.res;

import app.facility.map2.MapListFragment;

/**
 * Declares nothing of its own. The Builder's type argument must stay MapListFragment, matching the
 * outer interface.
 */
public interface DiningSubcomponent extends b30.b_2<MapListFragment> {

    interface Builder extends b30.b_2.a_2<MapListFragment> {

    }
}
