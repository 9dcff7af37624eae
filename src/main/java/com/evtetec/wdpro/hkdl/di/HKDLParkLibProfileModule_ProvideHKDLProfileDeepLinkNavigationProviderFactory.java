/*
 * Supplies HKDLProfileDeepLinkNavigationProvider by calling the module's no-argument
 * provideHKDLProfileDeepLinkNavigationProvider. With no dependencies, get and provideInstance just
 * pass the module through to the proxy method. The proxy method makes the call and throws
 * NullPointerException if it returns null.
 */
package com.evtetec.wdpro.hkdl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HKDLParkLibProfileModule_ProvideHKDLProfileDeepLinkNavigationProviderFactory 
    implements Factory<HKDLProfileDeepLinkNavigationProvider> 
{
    private final HKDLParkLibProfileModule module;

    public HKDLParkLibProfileModule_ProvideHKDLProfileDeepLinkNavigationProviderFactory(final HKDLParkLibProfileModule module) 
    {
        this.module = module;
    }

    @Override
    public HKDLProfileDeepLinkNavigationProvider get() 
    {
        return provideInstance(module);
    }

    /**
     * Each call reaches the module, whose method builds a new provider object; any sharing of one
     * instance has to come from scoping outside this factory.
     */
    public static HKDLProfileDeepLinkNavigationProvider provideInstance(final HKDLParkLibProfileModule module) 
    {
        return proxyProvideHKDLProfileDeepLinkNavigationProvider(module);
    }

    public static HKDLParkLibProfileModule_ProvideHKDLProfileDeepLinkNavigationProviderFactory create(final HKDLParkLibProfileModule module) 
    {
        return new HKDLParkLibProfileModule_ProvideHKDLProfileDeepLinkNavigationProviderFactory(module);
    }

    public static HKDLProfileDeepLinkNavigationProvider proxyProvideHKDLProfileDeepLinkNavigationProvider(final HKDLParkLibProfileModule instance) 
    {
        return Preconditions.checkNotNull(instance.provideHKDLProfileDeepLinkNavigationProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
