/*
 * Static provision step that turns a CalendarDelegateAdapter into a ViewHolderDelegate by way of
 * the facility UI module.
 */
package app.dashboard.res;

import app.brivania.CalendarDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class SearchAdapterFactory {
    /**
     * The CalendarDelegateAdapter goes through provideCalendarAdapter, one of the park-hours
     * delegates.
     */
    public static ViewHolderDelegate provideAdapter(FacilityUiModule module,
                                                    CalendarDelegateAdapter adapter) {
        // The module's result is returned as is unless it is null, in which case
        // NullPointerException is thrown.
        return Preconditions.checkNotNullFromProvides(module.provideCalendarAdapter(adapter));
    }
}
