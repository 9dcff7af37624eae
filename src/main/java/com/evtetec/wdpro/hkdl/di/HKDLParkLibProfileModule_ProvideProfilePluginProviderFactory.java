/*
 * Supplies the ProfilePluginProvider by calling the module's provideProfilePluginProvider, which
 * takes no arguments, so the only state held is the module given at construction. get,
 * provideInstance and the proxy method form a straight chain to that call.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HKDLParkLibProfileModule_ProvideProfilePluginProviderFactory
		implements Factory<ProfilePluginProvider> {
	private final HKDLParkLibProfileModule module;

	public HKDLParkLibProfileModule_ProvideProfilePluginProviderFactory(HKDLParkLibProfileModule module) {
		this.module = module;
	}

	@Override
	public ProfilePluginProvider get() {
		return provideInstance(module);
	}

	public static ProfilePluginProvider provideInstance(HKDLParkLibProfileModule module) {
		return proxyProvideProfilePluginProvider(module);
	}

	public static HKDLParkLibProfileModule_ProvideProfilePluginProviderFactory create(HKDLParkLibProfileModule module) {
		return new HKDLParkLibProfileModule_ProvideProfilePluginProviderFactory(module);
	}

	public static ProfilePluginProvider proxyProvideProfilePluginProvider(HKDLParkLibProfileModule instance) {
		// A null from the module becomes a NullPointerException carrying this message rather than
		// a null result.
		return Preconditions.checkNotNull(instance.provideProfilePluginProvider(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
