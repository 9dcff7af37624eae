package app.dashboard.res;

import app.brivania.CalendarDelegateAdapter;

import c30.e_2;
import c30.i_2;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class SearchAdapterFactory implements e_2<ViewHolderDelegate> {
    /**
     * The CalendarDelegateAdapter goes through the same provideBrivaNiaAdapter method as the
     * other park-hours delegate factories.
     */
    public static ViewHolderDelegate provideAdapter(FacilityUiModule module,
                                                    CalendarDelegateAdapter adapter) {
        return i_2.e(module.provideBrivaNiaAdapter(adapter));
    }
}
