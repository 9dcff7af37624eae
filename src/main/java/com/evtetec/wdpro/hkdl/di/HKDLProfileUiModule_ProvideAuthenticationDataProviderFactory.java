/*
 * Produces the AuthenticationDataProvider for the profile UI module by passing an Android Context
 * and an HKDLProfileConfiguration to the module's provideAuthenticationDataProvider. get hands the
 * module and both Providers to provideInstance, which resolves them, Context first. It then calls
 * proxyProvideAuthenticationDataProvider, the single place where the module is called and its
 * result is checked for null. No value is kept between calls.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import com.evtetec.hkdlprofile.HKDLProfileConfiguration;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * create and the public constructor build the same factory. The static provideInstance and proxy
 * methods let a caller obtain the value without holding a factory, working either from Providers
 * or from already resolved values.
 */
public final class HKDLProfileUiModule_ProvideAuthenticationDataProviderFactory
		implements Factory<AuthenticationDataProvider> {
	private final HKDLProfileUiModule module;
	private final Provider<Context> contextProvider;
	private final Provider<HKDLProfileConfiguration> hkdlProfileConfigurationProvider;

	public HKDLProfileUiModule_ProvideAuthenticationDataProviderFactory(HKDLProfileUiModule module,
																		Provider<Context> contextProvider,
																		Provider<HKDLProfileConfiguration> hkdlProfileConfigurationProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.hkdlProfileConfigurationProvider = hkdlProfileConfigurationProvider;
	}

	@Override
	public AuthenticationDataProvider get() {
		return provideInstance(module, contextProvider, hkdlProfileConfigurationProvider);
	}

	public static AuthenticationDataProvider provideInstance(HKDLProfileUiModule module,
															 Provider<Context> contextProvider,
															 Provider<HKDLProfileConfiguration> hkdlProfileConfigurationProvider) {
		return proxyProvideAuthenticationDataProvider(module,  contextProvider.get(), hkdlProfileConfigurationProvider.get());
	}

	public static HKDLProfileUiModule_ProvideAuthenticationDataProviderFactory create(HKDLProfileUiModule module,
																					  Provider<Context> contextProvider,
																					  Provider<HKDLProfileConfiguration> hkdlProfileConfigurationProvider) {
		return new HKDLProfileUiModule_ProvideAuthenticationDataProviderFactory(
				module, contextProvider, hkdlProfileConfigurationProvider);
	}

	public static AuthenticationDataProvider proxyProvideAuthenticationDataProvider(HKDLProfileUiModule instance,
																					Context context,
																					HKDLProfileConfiguration hkdlProfileConfiguration) {
		// If the module returns null, this throws NullPointerException with the message shown.
		return Preconditions.checkNotNull(instance.provideAuthenticationDataProvider(context, hkdlProfileConfiguration), "Cannot return null from a non-@Nullable @Provides method");
	}
}
