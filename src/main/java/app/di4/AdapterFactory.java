package app.di4;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class AdapterFactory implements Factory<ViewHolderDelegate<?, ?>> {
    /**
     * Static only. The caller must supply the module, since no instance holds one.
     */
    public static ViewHolderDelegate<?, ?> provideAdapter(FinderModule finderModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(finderModule.provideMoreAdapter3());
    }
}
