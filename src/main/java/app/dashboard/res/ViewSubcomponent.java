package app.dashboard.res;

import dagger.Subcomponent;
import app.facility.map2.GenericMapFragment;

/**
 * Declares nothing of its own. The Builder's type argument must stay GenericMapFragment, matching
 * the outer interface.
 */
@Subcomponent
public interface ViewSubcomponent extends dagger.android.AndroidInjector<GenericMapFragment> {
    @Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<GenericMapFragment> {

    }
}
