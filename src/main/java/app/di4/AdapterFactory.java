package app.di4;

import c30.e_2;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class AdapterFactory implements e_2<ViewHolderDelegate<?, ?>> {
    /**
     * Static only. The caller must supply the module, since no instance holds one.
     */
    public static ViewHolderDelegate<?, ?> provideAdapter(FinderModule finderModule) {
        return c30.i_2.e(finderModule.provideMoreAdapter3());
    }
}
