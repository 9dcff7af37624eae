package app.dashboard.res;

import com.evtetec.wdpro.facilityui.activities.BrivaNiaScheduleActivity;

/**
 * Builder must name the same BrivaNiaScheduleActivity type; change both type arguments together.
 */
public interface BrivaNiaScheduleSubcomponent extends b30.b_2<BrivaNiaScheduleActivity> {

    public interface Builder extends b30.b_2.a_2<BrivaNiaScheduleActivity> {
    }
}
