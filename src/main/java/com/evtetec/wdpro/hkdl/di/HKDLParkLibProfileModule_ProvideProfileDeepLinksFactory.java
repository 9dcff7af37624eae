/*
 * Supplies the DeepLinkNavigationProvider for profile deep links by resolving one
 * HKDLProfileDeepLinkNavigationProvider and handing it to the module's provideProfileDeepLinks
 * method. get delegates to provideInstance, which pulls the dependency from its Provider and
 * passes it to proxyProvideProfileDeepLinks, where the module is called and a null result is
 * rejected.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no built value, so each get call resolves the dependency again and calls the module again.
 */
public final class HKDLParkLibProfileModule_ProvideProfileDeepLinksFactory
		implements Factory<DeepLinkNavigationProvider> {
	private final HKDLParkLibProfileModule module;
	private final Provider<HKDLProfileDeepLinkNavigationProvider> hkdlProfileDeepLinkNavigationProvider;

	public HKDLParkLibProfileModule_ProvideProfileDeepLinksFactory(HKDLParkLibProfileModule module,
																   Provider<HKDLProfileDeepLinkNavigationProvider> hkdlProfileDeepLinkNavigationProvider) {
		this.module = module;
		this.hkdlProfileDeepLinkNavigationProvider = hkdlProfileDeepLinkNavigationProvider;
	}

	@Override
	public DeepLinkNavigationProvider get() {
		return provideInstance(module, hkdlProfileDeepLinkNavigationProvider);
	}

	public static DeepLinkNavigationProvider provideInstance(HKDLParkLibProfileModule module,
															 Provider<HKDLProfileDeepLinkNavigationProvider> hkdlProfileDeepLinkNavigationProvider) {
		// The Provider is read here once per call, so the module receives whatever that Provider
		// returns at this moment.
		return proxyProvideProfileDeepLinks(module, hkdlProfileDeepLinkNavigationProvider.get());
	}

	public static HKDLParkLibProfileModule_ProvideProfileDeepLinksFactory create(HKDLParkLibProfileModule module,
																				Provider<HKDLProfileDeepLinkNavigationProvider> hkdlProfileDeepLinkNavigationProvider) {
		return new HKDLParkLibProfileModule_ProvideProfileDeepLinksFactory(
				module,
				hkdlProfileDeepLinkNavigationProvider);
	}

	public static DeepLinkNavigationProvider proxyProvideProfileDeepLinks(HKDLParkLibProfileModule instance,
																		  HKDLProfileDeepLinkNavigationProvider hkdlProfileDeepLinkNavigationProvider) {
		// checkNotNull throws NullPointerException with this message if the module method returns
		// null, so callers of get never receive null.
		return Preconditions.checkNotNull(instance.provideProfileDeepLinks(hkdlProfileDeepLinkNavigationProvider), "Cannot return null from a non-@Nullable @Provides method");
	}
}
