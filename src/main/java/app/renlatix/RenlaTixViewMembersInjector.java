/*
 * Sets three fields of a RenlaTixAvailabilityFragment from outside it: the list adapter, the
 * GlueTextLocalizer and the ViewModelProvider.Factory. Each method assigns one field and keeps no
 * state of its own.
 */
package app.renlatix;

import androidx.lifecycle.ViewModelProvider;

import app.facility.ui.FacilityAdapter;
import app.glue.GlueTextLocalizer;

public final class RenlaTixViewMembersInjector {
    public static void injectRenlaTixAvailabilityListAdapter(RenlaTixAvailabilityFragment renlaTixAvailabilityFragment, FacilityAdapter adapter) {
        renlaTixAvailabilityFragment.renlaTixAvailabilityListAdapter = adapter;
    }

    public static void injectGlueTextUtil(RenlaTixAvailabilityFragment renlaTixAvailabilityFragment, GlueTextLocalizer localizer) {
        renlaTixAvailabilityFragment.glueTextUtil = localizer;
    }

    /**
     * Overwrites any factory already set on the fragment.
     */
    public static void injectViewModelFactory(RenlaTixAvailabilityFragment renlaTixAvailabilityFragment, ViewModelProvider.Factory viewModelFactory) {
        renlaTixAvailabilityFragment.viewModelFactory = viewModelFactory;
    }
}
