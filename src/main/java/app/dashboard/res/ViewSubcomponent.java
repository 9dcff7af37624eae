package app.dashboard.res;

import app.facility.map2.GenericMapFragment;

/**
 * Declares nothing of its own. The Builder's type argument must stay GenericMapFragment, matching
 * the outer interface.
 */
public interface ViewSubcomponent extends dagger.android.AndroidInjector<GenericMapFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<GenericMapFragment> {

    }
}
