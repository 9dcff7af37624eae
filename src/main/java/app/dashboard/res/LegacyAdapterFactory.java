package app.dashboard.res;

import app.brivania.HeaderAdapter;

import c30.e_2;
import c30.i_2;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class LegacyAdapterFactory implements e_2<ViewHolderDelegate> {
    public static ViewHolderDelegate provideAdapter(FacilityUiModule module, HeaderAdapter adapter) {
        // This factory uses provideBrivaNiaAdapter2. ExpandAdapterFactory sends the same
        // HeaderAdapter type to provideBrivaNiaAdapter.
        return i_2.e(module.provideBrivaNiaAdapter2(adapter));
    }
}
