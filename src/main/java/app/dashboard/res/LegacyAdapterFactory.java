package app.dashboard.res;

import app.brivania.HeaderAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class LegacyAdapterFactory {
    public static ViewHolderDelegate provideAdapter(FacilityUiModule module, HeaderAdapter adapter) {
        // This factory uses provideBrivaNiaAdapter2. ExpandAdapterFactory sends the same
        // HeaderAdapter type to provideBrivaNiaHeaderAdapter.
        return Preconditions.checkNotNullFromProvides(module.provideBrivaNiaAdapter2(adapter));
    }
}
