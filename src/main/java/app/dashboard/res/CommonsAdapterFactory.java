/*
 * Static helper that asks FacilityUiModule for the StringMessageAdapter delegate and throws
 * NullPointerException if the module returns null; the module returns its argument unchanged.
 */
package app.dashboard.res;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import app.brivania.StringMessageAdapter;

public final class CommonsAdapterFactory {
    /**
     * Resolves to provideStringMessageAdapter, the StringMessageAdapter entry of the park-hours delegates.
     */
    public static ViewHolderDelegate provideAdapter(
            FacilityUiModule module, StringMessageAdapter tickerAdapter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStringMessageAdapter(tickerAdapter));
    }
}
