/*
 * Supplies a LightBoxSession by passing a ReachabilityMonitor to the module's
 * provideHKDLLightBoxSession. get resolves the monitor through provideInstance and hands it to
 * proxyProvideHKDLLightBoxSession, which calls the module and rejects a null result. The factory
 * keeps no built session, so each get call resolves the monitor and calls the module again.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.hkdlprofile.lightbox.LightBoxSession;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLProfileUiModule_ProvideHKDLLightBoxSessionFactory implements Factory<LightBoxSession> {
	private final HKDLProfileUiModule module;
	private final Provider<ReachabilityMonitor> reachabilityMonitorProvider;

	public HKDLProfileUiModule_ProvideHKDLLightBoxSessionFactory(HKDLProfileUiModule module, Provider<ReachabilityMonitor> reachabilityMonitorProvider) {
		this.module = module;
		this.reachabilityMonitorProvider = reachabilityMonitorProvider;
	}

	@Override
	public LightBoxSession get() {
		return provideInstance(module, reachabilityMonitorProvider);
	}

	public static LightBoxSession provideInstance(HKDLProfileUiModule module, Provider<ReachabilityMonitor> reachabilityMonitorProvider) {
		// The monitor Provider is read here once per call, before the module method runs.
		return proxyProvideHKDLLightBoxSession(module, reachabilityMonitorProvider.get());
	}

	public static HKDLProfileUiModule_ProvideHKDLLightBoxSessionFactory create(HKDLProfileUiModule module, Provider<ReachabilityMonitor> reachabilityMonitorProvider) {
		return new HKDLProfileUiModule_ProvideHKDLLightBoxSessionFactory(module, reachabilityMonitorProvider);
	}

	public static LightBoxSession proxyProvideHKDLLightBoxSession(HKDLProfileUiModule instance, ReachabilityMonitor reachabilityMonitor) {
		// A null session from the module throws NullPointerException with this message.
		return Preconditions.checkNotNull(instance.provideHKDLLightBoxSession(reachabilityMonitor), "Cannot return null from a non-@Nullable @Provides method");
	}
}
