/*
 * Produces the section-header delegate for the passes list. The adapter from the provider goes to
 * the module, and the module's return is exposed as a ViewHolderDelegate whose two type parameters
 * are both wildcards. Because the binding type is wildcarded, code injecting it gets no
 * compile-time check of the delegate's generic arguments from this factory.
 */
package com.evtetec.wdpro.mmdp.manage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.manage.adapter.MmdpYourPassesSectionHeaderAdapter;

import javax.inject.Provider;

public final class MmdpManagePassesModule_ProvideYourPassesSectionHeader$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
    private final MmdpManagePassesModule module;
    private final Provider<MmdpYourPassesSectionHeaderAdapter> yourPassesSectionHeaderAdapterProvider;

    @Override
    public ViewHolderDelegate<?, ?> get() {
        // Each call fetches a value from the adapter provider again. Whether that yields a new
        // adapter depends on how the provider is scoped.
        return provideYourPassesSectionHeader$mmdp_lib_release(this.module, this.yourPassesSectionHeaderAdapterProvider.get());
    }

    public MmdpManagePassesModule_ProvideYourPassesSectionHeader$mmdp_lib_releaseFactory(MmdpManagePassesModule mmdpManagePassesModule, Provider<MmdpYourPassesSectionHeaderAdapter> provider) {
        this.module = mmdpManagePassesModule;
        this.yourPassesSectionHeaderAdapterProvider = provider;
    }

    public static MmdpManagePassesModule_ProvideYourPassesSectionHeader$mmdp_lib_releaseFactory create(MmdpManagePassesModule mmdpManagePassesModule, Provider<MmdpYourPassesSectionHeaderAdapter> provider) {
        return new MmdpManagePassesModule_ProvideYourPassesSectionHeader$mmdp_lib_releaseFactory(mmdpManagePassesModule, provider);
    }

    /**
     * The module's result is null-checked before it is returned, so a null there surfaces as an
     * exception at injection time.
     */
    public static ViewHolderDelegate<?, ?> provideYourPassesSectionHeader$mmdp_lib_release(MmdpManagePassesModule mmdpManagePassesModule, MmdpYourPassesSectionHeaderAdapter mmdpYourPassesSectionHeaderAdapter) {
        return Preconditions.checkNotNullFromProvides(mmdpManagePassesModule.provideYourPassesSectionHeader$mmdp_lib_release(mmdpYourPassesSectionHeaderAdapter));
    }
}
