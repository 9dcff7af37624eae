package app.dashboard.res;

import app.brivania.HeaderAdapter;

import c30.e_2;
import c30.i_2;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class ExpandAdapterFactory implements e_2<ViewHolderDelegate> {
    /**
     * The HeaderAdapter goes through provideBrivaNiaAdapter. LegacyAdapterFactory sends the same
     * type to provideBrivaNiaAdapter2.
     */
    public static ViewHolderDelegate provideAdapter(FacilityUiModule module, HeaderAdapter adapter) {
        return i_2.e(module.provideBrivaNiaAdapter(adapter));
    }
}
