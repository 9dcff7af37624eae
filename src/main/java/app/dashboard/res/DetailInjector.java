/*
 * Dagger subcomponent that injects a BlockoutCalendarFragment; the nested factory, typed on that
 * fragment, creates it.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import brivania.BlockoutCalendarFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface DetailInjector extends AndroidInjector<BlockoutCalendarFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<BlockoutCalendarFragment> {
    }
}
