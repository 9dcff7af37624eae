/*
 * Builds ARNetworkManager objects from ARLibModule. get hands the stored module and providers to
 * provideInstance, which resolves both providers and passes the values to
 * proxyProvidesARNetworkManager, where the module method runs. The class caches nothing, so every
 * get call resolves the providers and calls the module again.
 */
package com.evtetec.wdpro.hkdl_ar_lib;

import com.evtetec.wdpro.hkdl_ar_lib.http.ARNetworkManager;
import com.evtetec.wdpro.hkdl_ar_lib.http.ARNetworkManagerImpl;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ARLibModule_ProvidesARNetworkManagerFactory implements Factory<ARNetworkManager> {
    private final ARLibModule module;

    /**
     * The providers are stored unresolved and are only queried inside provideInstance, once per
     * get call.
     */
    private final Provider<ProxyFactory> proxyFactoryProvider;

    private final Provider<ARNetworkManagerImpl> arNetworkManagerImplProvider;

    public ARLibModule_ProvidesARNetworkManagerFactory(ARLibModule module,
                                                       Provider<ProxyFactory> proxyFactoryProvider,
                                                       Provider<ARNetworkManagerImpl> arNetworkManagerImplProvider) {
        this.module = module;
        this.proxyFactoryProvider = proxyFactoryProvider;
        this.arNetworkManagerImplProvider = arNetworkManagerImplProvider;
    }

    @Override
    public ARNetworkManager get() {
        return provideInstance(module, proxyFactoryProvider, arNetworkManagerImplProvider);
    }

    /**
     * Static equivalent of the constructor; it stores the arguments and calls no provider.
     */
    public static ARLibModule_ProvidesARNetworkManagerFactory create(ARLibModule module,
                                               Provider<ProxyFactory> proxyFactoryProvider,
                                               Provider<ARNetworkManagerImpl> arNetworkManagerImplProvider) {
        return new ARLibModule_ProvidesARNetworkManagerFactory(module, proxyFactoryProvider, arNetworkManagerImplProvider);
    }

    /**
     * Static, so it needs no factory instance; it only resolves the two providers before the
     * module call.
     */
    public static ARNetworkManager provideInstance(ARLibModule module,
                                                   Provider<ProxyFactory> proxyFactoryProvider,
                                                   Provider<ARNetworkManagerImpl> arNetworkManagerImplProvider) {
        return proxyProvidesARNetworkManager(
                module, proxyFactoryProvider.get(), arNetworkManagerImplProvider.get());
    }

    public static ARNetworkManager proxyProvidesARNetworkManager(
            ARLibModule instance, ProxyFactory proxyFactory, ARNetworkManagerImpl arNetworkManagerImpl) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so get never yields null.
        return Preconditions.checkNotNull(
                instance.providesARNetworkManager(proxyFactory, arNetworkManagerImpl),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
