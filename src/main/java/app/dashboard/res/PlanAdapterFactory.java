/*
 * Static provision step that wraps a BrivaNiaAdapter as a ViewHolderDelegate through the facility
 * UI module.
 */
package app.dashboard.res;

import app.brivania.BrivaNiaAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class PlanAdapterFactory {
    /**
     * The BrivaNiaAdapter goes through provideBrivaNiaAdapter, one of the park-hours delegates.
     */
    public static ViewHolderDelegate provideAdapter(FacilityUiModule module, BrivaNiaAdapter adapter) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideBrivaNiaAdapter(adapter));
    }
}
