package app.dashboard.res;

import app.brivania.BrivaNiaDisclaimerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class FilterAdapterFactory {
    /**
     * The disclaimer adapter goes through provideBrivaNiaDisclaimerAdapter, one of the park-hours
     * delegates.
     */
    public static ViewHolderDelegate provideAdapter(FacilityUiModule module, BrivaNiaDisclaimerAdapter adapter) {
        return Preconditions.checkNotNullFromProvides(module.provideBrivaNiaDisclaimerAdapter(adapter));
    }
}
