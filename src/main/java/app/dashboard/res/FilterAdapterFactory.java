package app.dashboard.res;

import app.brivania.BrivaNiaDisclaimerAdapter;

import c30.e_2;
import c30.i_2;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class FilterAdapterFactory implements e_2<ViewHolderDelegate> {
    /**
     * The disclaimer adapter goes through the same provideBrivaNiaAdapter method as the other
     * park-hours delegate factories.
     */
    public static ViewHolderDelegate provideAdapter(FacilityUiModule module, BrivaNiaDisclaimerAdapter adapter) {
        return i_2.e(module.provideBrivaNiaAdapter(adapter));
    }
}
