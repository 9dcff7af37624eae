/*
 * Exposes HKDLMoreFeatureItemsProvider under the MoreFeatureItemsProvider interface. get() asks
 * the provider for the HKDL instance, and the module returns that same object unchanged, so this
 * factory adds only a null check. Nothing here caches, so whether each call yields a new or a
 * shared instance depends on the injected provider.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.hkdl.HKDLMoreFeatureItemsProvider;
import com.evtetec.wdpro.park.morescreen.interfaces.MoreFeatureItemsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreModule_ProvideMoreFeatureActionProviderFactory implements Factory<MoreFeatureItemsProvider> {
    private final MoreModule module;
    private final Provider<HKDLMoreFeatureItemsProvider> moreFeatureItemsProvider;

    public MoreModule_ProvideMoreFeatureActionProviderFactory(MoreModule module, Provider<HKDLMoreFeatureItemsProvider> moreFeatureItemsProvider) {
        this.module = module;
        this.moreFeatureItemsProvider = moreFeatureItemsProvider;
    }

    @Override
    public MoreFeatureItemsProvider get() {
        return provideInstance(module, moreFeatureItemsProvider);
    }

    public static MoreFeatureItemsProvider provideInstance(MoreModule module, Provider<HKDLMoreFeatureItemsProvider> moreFeatureItemsProvider) {
        return proxyProvideMoreFeatureActionProvider(module, moreFeatureItemsProvider.get());
    }

    public static MoreModule_ProvideMoreFeatureActionProviderFactory create(MoreModule module, Provider<HKDLMoreFeatureItemsProvider> moreFeatureItemsProvider) {
        return new MoreModule_ProvideMoreFeatureActionProviderFactory(module, moreFeatureItemsProvider);
    }

    public static MoreFeatureItemsProvider proxyProvideMoreFeatureActionProvider(MoreModule instance, HKDLMoreFeatureItemsProvider moreFeatureItemsProvider) {
        // Throws NullPointerException with this message if the module passes back null; because
        // the module returns its argument, that happens only when the provider itself returned
        // null.
        return Preconditions.checkNotNull(instance.provideMoreFeatureActionProvider(moreFeatureItemsProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
