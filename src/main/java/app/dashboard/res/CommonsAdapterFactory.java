package app.dashboard.res;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import app.brivania.StringMessageAdapter;

public final class CommonsAdapterFactory implements c30.e_2<ViewHolderDelegate> {
    /**
     * Resolves to the StringMessageAdapter overload of provideBrivaNiaAdapter.
     */
    public static ViewHolderDelegate provideAdapter(
            FacilityUiModule module, StringMessageAdapter tickerAdapter) {
        return c30.i_2.e(module.provideBrivaNiaAdapter(tickerAdapter));
    }
}
