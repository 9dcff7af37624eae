package app.dashboard.res;

import app.facility.map2.FacilityMapFragment3;

/**
 * Declares nothing of its own. The Builder's type argument must stay FacilityMapFragment3,
 * matching the outer interface.
 */
public interface ScheduleSubcomponent2 extends dagger.android.AndroidInjector<FacilityMapFragment3> {

    interface Builder extends dagger.android.AndroidInjector.Factory<FacilityMapFragment3> {

    }
}
