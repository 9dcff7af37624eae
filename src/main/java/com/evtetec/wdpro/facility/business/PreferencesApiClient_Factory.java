/*
 * Builds PreferencesApiClient instances from three providers, one per constructor argument. create
 * only wraps the providers. Each get call pulls a value from every provider and passes them to the
 * constructor through provideInstance. Sharing of instances or dependencies is decided by the
 * providers, not by this class.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesApiClient_Factory implements Factory<PreferencesApiClient> {
	private final Provider<FacilityEnvironment> facilityEnvironmentProvider;

	private final Provider<OAuthApiClient> httpApiClientProvider;

	private final Provider<AuthenticationManager> authenticatorManagerProvider;

	public PreferencesApiClient_Factory(Provider<FacilityEnvironment> facilityEnvironmentProvider,
			Provider<OAuthApiClient> httpApiClientProvider,
			Provider<AuthenticationManager> authenticatorManagerProvider) {
		this.facilityEnvironmentProvider = facilityEnvironmentProvider;
		this.httpApiClientProvider = httpApiClientProvider;
		this.authenticatorManagerProvider = authenticatorManagerProvider;
	}

	@Override
	public PreferencesApiClient get() {
		return provideInstance(facilityEnvironmentProvider, httpApiClientProvider, authenticatorManagerProvider);
	}

	public static PreferencesApiClient provideInstance(Provider<FacilityEnvironment> facilityEnvironmentProvider,
			Provider<OAuthApiClient> httpApiClientProvider,
			Provider<AuthenticationManager> authenticatorManagerProvider) {
		// The order here is environment, HTTP client, authentication manager, which must match the
		// PreferencesApiClient constructor rather than the order used by the other factories.
		return new PreferencesApiClient(facilityEnvironmentProvider.get(), httpApiClientProvider.get(),
				authenticatorManagerProvider.get());
	}

	public static PreferencesApiClient_Factory create(Provider<FacilityEnvironment> facilityEnvironmentProvider,
			Provider<OAuthApiClient> httpApiClientProvider,
			Provider<AuthenticationManager> authenticatorManagerProvider) {
		return new PreferencesApiClient_Factory(facilityEnvironmentProvider, httpApiClientProvider,
				authenticatorManagerProvider);
	}
}
