package app.dashboard.res;

import app.facility.map2.FacilityMapFragment3;

/**
 * Declares nothing of its own. The Builder's type argument must stay FacilityMapFragment3,
 * matching the outer interface.
 */
public interface ScheduleSubcomponent2 extends b30.b_2<FacilityMapFragment3> {

    interface Builder extends b30.b_2.a_2<FacilityMapFragment3> {

    }
}
