package app.dashboard.res;

import app.viewmodel.FacilityTypeSelectorFragment;

import b30.b_2;

/**
 * Both this interface and its Builder are parameterised on FacilityTypeSelectorFragment, and the
 * two must match.
 */
public interface TicketInjector extends b_2<FacilityTypeSelectorFragment> {

    interface Builder extends b_2.a_2<FacilityTypeSelectorFragment> {
    }
}
