package app.dashboard.res;

import app.viewmodel.FacilityTypeSelectorFragment;

import dagger.android.AndroidInjector;

/**
 * Both this interface and its Builder are parameterised on FacilityTypeSelectorFragment, and the
 * two must match.
 */
public interface TicketInjector extends AndroidInjector<FacilityTypeSelectorFragment> {

    interface Builder extends AndroidInjector.Factory<FacilityTypeSelectorFragment> {
    }
}
