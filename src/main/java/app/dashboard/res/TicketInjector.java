/*
 * Dagger subcomponent that injects a FacilityTypeSelectorFragment; its nested factory, typed on
 * that fragment, creates the injector.
 */
package app.dashboard.res;

import dagger.Subcomponent;
import app.viewmodel.FacilityTypeSelectorFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface TicketInjector extends AndroidInjector<FacilityTypeSelectorFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<FacilityTypeSelectorFragment> {
    }
}
