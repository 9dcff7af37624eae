/*
 * Builds VirtualQueueManagerImpl from a service API, a regions object and a CrashHelper. The three
 * providers are stored once, and each get resolves all three at once and passes them to
 * newInstance, giving a new manager on every call.
 */
package com.evtetec.wdpro.virtualqueue.core.manager;

import dagger.internal.Factory;

import com.evtetec.wdpro.virtualqueue.regions.VirtualQueueRegions;
import com.evtetec.wdpro.virtualqueue.service.VirtualQueueServiceApi;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class VirtualQueueManagerImpl_Factory implements Factory<VirtualQueueManagerImpl> {
    private final Provider<VirtualQueueServiceApi> apiProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    /**
     * Field declaration order differs from constructor order: regions is the second argument but
     * the last field declared.
     */
    private final Provider<VirtualQueueRegions> vqRegionsProvider;

    /**
     * The arguments are positional: provider is the API, provider2 the regions and provider3 the
     * CrashHelper, and create takes them in the same order.
     */
    public VirtualQueueManagerImpl_Factory(Provider<VirtualQueueServiceApi> provider, Provider<VirtualQueueRegions> provider2, Provider<CrashHelper> provider3) {
        this.apiProvider = provider;
        this.vqRegionsProvider = provider2;
        this.crashHelperProvider = provider3;
    }

    @Override // javax.inject.Provider
    public VirtualQueueManagerImpl get() {
        // The providers are called left to right with the API first, so if one of them throws, the
        // later ones are never reached and no manager is built.
        return newInstance(this.apiProvider.get(), this.vqRegionsProvider.get(), this.crashHelperProvider.get());
    }

    public static VirtualQueueManagerImpl_Factory create(Provider<VirtualQueueServiceApi> provider, Provider<VirtualQueueRegions> provider2, Provider<CrashHelper> provider3) {
        return new VirtualQueueManagerImpl_Factory(provider, provider2, provider3);
    }

    public static VirtualQueueManagerImpl newInstance(VirtualQueueServiceApi virtualQueueServiceApi, VirtualQueueRegions virtualQueueRegions, CrashHelper crashHelper) {
        return new VirtualQueueManagerImpl(virtualQueueServiceApi, virtualQueueRegions, crashHelper);
    }
}
