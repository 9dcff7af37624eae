package app.dashboard.res;

import brivania.BrivaNiaScheduleFragment;

/**
 * Builder must name the same BrivaNiaScheduleFragment type; change both type arguments together.
 */
public interface InfoSubcomponent extends dagger.android.AndroidInjector<BrivaNiaScheduleFragment> {

    public interface Builder extends dagger.android.AndroidInjector.Factory<BrivaNiaScheduleFragment> {
    }
}
