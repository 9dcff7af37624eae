package app.dashboard.res;

import dagger.Subcomponent;
import brivania.BrivaNiaScheduleFragment;

/**
 * Builder must name the same BrivaNiaScheduleFragment type; change both type arguments together.
 */
@Subcomponent
public interface InfoSubcomponent extends dagger.android.AndroidInjector<BrivaNiaScheduleFragment> {

    @Subcomponent.Factory
    public interface Builder extends dagger.android.AndroidInjector.Factory<BrivaNiaScheduleFragment> {
    }
}
