/*
 * Creates VirtualQueueDashboardProviderImpl objects from an AppConfigManager and a
 * VirtualQueueThemer. Both providers are held from construction, and each get resolves them at
 * once, config first, then hands them to newInstance, producing a new dashboard provider per call.
 */
package com.evtetec.wdpro.virtualqueue.core.manager.dashboard;

import dagger.internal.Factory;

import com.evtetec.wdpro.virtualqueue.themer.VirtualQueueThemer;

import javax.inject.Provider;

import app.facility4.AppConfigManager;

public final class VirtualQueueDashboardProviderImpl_Factory implements Factory<VirtualQueueDashboardProviderImpl> {
    /**
     * Although named vendomatic, this provider supplies the AppConfigManager given as the first
     * constructor argument.
     */
    private final Provider<AppConfigManager> vendomaticProvider;
    private final Provider<VirtualQueueThemer> vqThemerProvider;

    public VirtualQueueDashboardProviderImpl_Factory(Provider<AppConfigManager> provider, Provider<VirtualQueueThemer> provider2) {
        this.vendomaticProvider = provider;
        this.vqThemerProvider = provider2;
    }

    @Override // javax.inject.Provider
    public VirtualQueueDashboardProviderImpl get() {
        // Unlike VirtualQueueLifeCycle_Factory, which defers its AppConfigManager behind a Lazy,
        // this factory fetches it immediately on every get, before the themer.
        return newInstance(this.vendomaticProvider.get(), this.vqThemerProvider.get());
    }

    public static VirtualQueueDashboardProviderImpl_Factory create(Provider<AppConfigManager> provider, Provider<VirtualQueueThemer> provider2) {
        return new VirtualQueueDashboardProviderImpl_Factory(provider, provider2);
    }

    public static VirtualQueueDashboardProviderImpl newInstance(AppConfigManager appConfigManager, VirtualQueueThemer virtualQueueThemer) {
        return new VirtualQueueDashboardProviderImpl(appConfigManager, virtualQueueThemer);
    }
}
