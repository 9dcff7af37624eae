/*
 * Creates a LightBoxSession from a NetworkMonitor through
 * HKDLProfileUIModule.provideLightBoxSession. The factory stores the module and the monitor
 * provider, and get() resolves the monitor and calls the static provideLightBoxSession.
 */
package com.evtetec.hkdlprofile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlprofile.lightbox.LightBoxSession;
import com.evtetec.wdpro.commons.monitor.NetworkMonitor;

import javax.inject.Provider;

public final class HKDLProfileUIModule_ProvideLightBoxSessionFactory implements Factory<LightBoxSession> {
    private final HKDLProfileUIModule module;
    /**
     * Supplies the NetworkMonitor that is handed to the module as its reachabilityMonitor
     * argument.
     */
    private final Provider<NetworkMonitor> reachabilityMonitorProvider;

    public HKDLProfileUIModule_ProvideLightBoxSessionFactory(HKDLProfileUIModule module, Provider<NetworkMonitor> reachabilityMonitorProvider) {
        this.module = module;
        this.reachabilityMonitorProvider = reachabilityMonitorProvider;
    }

    @Override
    public LightBoxSession get() {
        // Runs the module method on every call, since this factory keeps no session of its own.
        return provideLightBoxSession(module, reachabilityMonitorProvider.get());
    }

    public static HKDLProfileUIModule_ProvideLightBoxSessionFactory create(HKDLProfileUIModule module2, Provider<NetworkMonitor> reachabilityMonitorProvider2) {
        return new HKDLProfileUIModule_ProvideLightBoxSessionFactory(module2, reachabilityMonitorProvider2);
    }

    public static LightBoxSession provideLightBoxSession(HKDLProfileUIModule instance, NetworkMonitor reachabilityMonitor) {
        // Throws NullPointerException if the module hands back a null session.
        return Preconditions.checkNotNullFromProvides(instance.provideLightBoxSession(reachabilityMonitor));
    }
}
