package app.dashboard.res;

import app.brivania.BrivaNiaAdapter;

import c30.e_2;
import c30.i_2;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class PlanAdapterFactory implements e_2<ViewHolderDelegate> {
    /**
     * The BrivaNiaAdapter goes through the same provideBrivaNiaAdapter method as the other
     * delegate factories.
     */
    public static ViewHolderDelegate provideAdapter(FacilityUiModule module, BrivaNiaAdapter adapter) {
        return i_2.e(module.provideBrivaNiaAdapter(adapter));
    }
}
