package app.dashboard.res;

import dagger.Subcomponent;
import com.evtetec.wdpro.facilityui.activities.BrivaNiaScheduleActivity;

/**
 * Builder must name the same BrivaNiaScheduleActivity type; change both type arguments together.
 */
@Subcomponent
public interface BrivaNiaScheduleSubcomponent extends dagger.android.AndroidInjector<BrivaNiaScheduleActivity> {

    @Subcomponent.Factory
    public interface Builder extends dagger.android.AndroidInjector.Factory<BrivaNiaScheduleActivity> {
    }
}
