package app.dashboard.res;

import app.brivania.ParkClosedAdapter;

import c30.e_2;
import c30.i_2;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class GlueAdapterFactory implements e_2<ViewHolderDelegate> {
    /**
     * The ParkClosedAdapter goes through the same provideBrivaNiaAdapter method as the other
     * delegate factories.
     */
    public static ViewHolderDelegate provideAdapter(FacilityUiModule module, ParkClosedAdapter adapter) {
        return i_2.e(module.provideBrivaNiaAdapter(adapter));
    }
}
