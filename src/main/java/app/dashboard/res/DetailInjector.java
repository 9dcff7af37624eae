package app.dashboard.res;

import brivania.BlockoutCalendarFragment;

import dagger.android.AndroidInjector;

/**
 * Both this interface and its Builder are parameterised on BlockoutCalendarFragment, and the two
 * must match.
 */
public interface DetailInjector extends AndroidInjector<BlockoutCalendarFragment> {

    interface Builder extends AndroidInjector.Factory<BlockoutCalendarFragment> {
    }
}
