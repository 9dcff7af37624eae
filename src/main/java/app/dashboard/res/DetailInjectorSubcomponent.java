package app.dashboard.res;

import dagger.android.AndroidInjector;
import app.facility.map2.FacilityMapFragment;

/**
 * Member injector for FacilityMapFragment. The nested factory creates one per fragment instance.
 */
public interface DetailInjectorSubcomponent extends AndroidInjector<FacilityMapFragment> {

    public interface DetailInjectorSubcomponentBuilder extends AndroidInjector.Factory<FacilityMapFragment> {
    }
}
