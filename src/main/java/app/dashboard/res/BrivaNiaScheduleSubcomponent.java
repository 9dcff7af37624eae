package app.dashboard.res;

import com.evtetec.wdpro.facilityui.activities.BrivaNiaScheduleActivity;

/**
 * Builder must name the same BrivaNiaScheduleActivity type; change both type arguments together.
 */
public interface BrivaNiaScheduleSubcomponent extends dagger.android.AndroidInjector<BrivaNiaScheduleActivity> {

    public interface Builder extends dagger.android.AndroidInjector.Factory<BrivaNiaScheduleActivity> {
    }
}
