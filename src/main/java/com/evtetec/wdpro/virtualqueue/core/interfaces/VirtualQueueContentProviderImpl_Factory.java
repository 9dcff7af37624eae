/*
 * Builds VirtualQueueContentProviderImpl objects around a VirtualQueueThemer. The constructor or
 * create stores a themer provider, and each get takes a themer from it and passes it to
 * newInstance, which callers that already hold a themer can also call directly.
 */
package com.evtetec.wdpro.virtualqueue.core.interfaces;

import dagger.internal.Factory;

import com.evtetec.wdpro.virtualqueue.themer.VirtualQueueThemer;

import javax.inject.Provider;

public final class VirtualQueueContentProviderImpl_Factory implements Factory<VirtualQueueContentProviderImpl> {
    private final Provider<VirtualQueueThemer> vqThemerProvider;

    public VirtualQueueContentProviderImpl_Factory(Provider<VirtualQueueThemer> provider) {
        this.vqThemerProvider = provider;
    }

    @Override // javax.inject.Provider
    public VirtualQueueContentProviderImpl get() {
        // The themer is fetched when get runs, not when the factory is created, so the provider is
        // not touched until an instance is requested.
        return newInstance(this.vqThemerProvider.get());
    }

    public static VirtualQueueContentProviderImpl_Factory create(Provider<VirtualQueueThemer> provider) {
        return new VirtualQueueContentProviderImpl_Factory(provider);
    }

    public static VirtualQueueContentProviderImpl newInstance(VirtualQueueThemer virtualQueueThemer) {
        return new VirtualQueueContentProviderImpl(virtualQueueThemer);
    }
}
