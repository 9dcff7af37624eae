/*
 * Produces the CastAsGuestApiClient by giving the module's provideCastAsGuestApiClient a
 * ProxyFactory and a concrete CastAsGuestApiClientImpl, so the module decides which object is
 * exposed under the interface type. Control runs from get to provideInstance, which resolves the
 * ProxyFactory and then the implementation, and on to proxyProvideCastAsGuestApiClient, which
 * calls the module and rejects null.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.service.business.CastAsGuestApiClient;
import com.evtetec.wdpro.service.business.CastAsGuestApiClientImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Only the module and two Providers are held. Nothing built is cached, so each get call resolves
 * both dependencies and calls the module again.
 */
public final class HKDLProfileUiModule_ProvideCastAsGuestApiClientFactory implements Factory<CastAsGuestApiClient> {
	private final HKDLProfileUiModule module;
	private final Provider<ProxyFactory> proxyFactoryProvider;
	private final Provider<CastAsGuestApiClientImpl> castAsGuestApiClientProvider;

	public HKDLProfileUiModule_ProvideCastAsGuestApiClientFactory(HKDLProfileUiModule module,
																  Provider<ProxyFactory> proxyFactoryProvider,
																  Provider<CastAsGuestApiClientImpl> castAsGuestApiClientProvider) {
		this.module = module;
		this.proxyFactoryProvider = proxyFactoryProvider;
		this.castAsGuestApiClientProvider = castAsGuestApiClientProvider;
	}

	@Override
	public CastAsGuestApiClient get() {
		return provideInstance(module, proxyFactoryProvider, castAsGuestApiClientProvider);
	}

	public static CastAsGuestApiClient provideInstance(HKDLProfileUiModule module,
													   Provider<ProxyFactory> proxyFactoryProvider,
													   Provider<CastAsGuestApiClientImpl> castAsGuestApiClientProvider) {
		// ProxyFactory is resolved before the implementation because Java evaluates arguments left
		// to right.
		return proxyProvideCastAsGuestApiClient(module, proxyFactoryProvider.get(), castAsGuestApiClientProvider.get());
	}

	public static HKDLProfileUiModule_ProvideCastAsGuestApiClientFactory create(HKDLProfileUiModule module,
																				Provider<ProxyFactory> proxyFactoryProvider,
																				Provider<CastAsGuestApiClientImpl> castAsGuestApiClientProvider) {
		return new HKDLProfileUiModule_ProvideCastAsGuestApiClientFactory(
				module,
				proxyFactoryProvider,
				castAsGuestApiClientProvider);
	}

	public static CastAsGuestApiClient proxyProvideCastAsGuestApiClient(HKDLProfileUiModule instance,
																		ProxyFactory proxyFactory,
																		CastAsGuestApiClientImpl castAsGuestApiClient) {
		// A null from the module turns into a NullPointerException with this message.
		return Preconditions.checkNotNull(instance.provideCastAsGuestApiClient(proxyFactory, castAsGuestApiClient), "Cannot return null from a non-@Nullable @Provides method");
	}
}
