package app.dashboard.res;

import app.beldelin.FilterFragment;

/**
 * Builder must name the same FilterFragment type; change both type arguments together.
 */
public interface ActivitySubcomponent extends dagger.android.AndroidInjector<FilterFragment> {

    public interface Builder extends dagger.android.AndroidInjector.Factory<FilterFragment> {
    }
}
