/*
 * Supplies a ViewHolderDelegate to Dagger by asking the FinderModule's provideMoreAdapter3 on each
 * get, so each call reaches the module again.
 */
package app.di4;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class AdapterFactory implements Factory<ViewHolderDelegate<?, ?>> {
    private final FinderModule module;

    public AdapterFactory(FinderModule module) {
        this.module = module;
    }

    @Override
    public ViewHolderDelegate<?, ?> get() {
        return provideAdapter(module);
    }

    /**
     * Static variant. The caller supplies the module directly.
     */
    public static ViewHolderDelegate<?, ?> provideAdapter(FinderModule finderModule) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
        // null adapter never reaches injection sites.
        return dagger.internal.Preconditions.checkNotNullFromProvides(finderModule.provideMoreAdapter3());
    }
}
