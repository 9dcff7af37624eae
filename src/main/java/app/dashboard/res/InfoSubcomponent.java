package app.dashboard.res;

import brivania.BrivaNiaScheduleFragment;

/**
 * Builder must name the same BrivaNiaScheduleFragment type; change both type arguments together.
 */
public interface InfoSubcomponent extends b30.b_2<BrivaNiaScheduleFragment> {

    public interface Builder extends b30.b_2.a_2<BrivaNiaScheduleFragment> {
    }
}
