/*
 * Static provision step that hands a ParkClosedAdapter to the facility UI module and returns the
 * result as a ViewHolderDelegate.
 */
package app.dashboard.res;

import app.brivania.ParkClosedAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class GlueAdapterFactory {
    /**
     * The ParkClosedAdapter goes through provideBrivaNiaParkClosedAdapter, one of the park-hours
     * delegates.
     */
    public static ViewHolderDelegate provideAdapter(FacilityUiModule module, ParkClosedAdapter adapter) {
        // A null delegate from the module makes this throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideBrivaNiaParkClosedAdapter(adapter));
    }
}
