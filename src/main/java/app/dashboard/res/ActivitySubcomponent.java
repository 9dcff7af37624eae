package app.dashboard.res;

import app.beldelin.FilterFragment;

/**
 * Builder must name the same FilterFragment type; change both type arguments together.
 */
public interface ActivitySubcomponent extends b30.b_2<FilterFragment> {

    public interface Builder extends b30.b_2.a_2<FilterFragment> {
    }
}
