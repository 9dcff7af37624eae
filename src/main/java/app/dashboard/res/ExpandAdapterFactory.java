package app.dashboard.res;

import app.brivania.HeaderAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class ExpandAdapterFactory {
    /**
     * The HeaderAdapter goes through provideBrivaNiaHeaderAdapter. LegacyAdapterFactory sends the
     * same type to provideBrivaNiaAdapter2.
     */
    public static ViewHolderDelegate provideAdapter(FacilityUiModule module, HeaderAdapter adapter) {
        return Preconditions.checkNotNullFromProvides(module.provideBrivaNiaHeaderAdapter(adapter));
    }
}
