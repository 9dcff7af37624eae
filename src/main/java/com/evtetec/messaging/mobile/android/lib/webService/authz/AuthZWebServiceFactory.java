/*
 * Builds a separate Retrofit client for the AuthZ endpoint, with plain Gson and without the token
 * interceptor that the main factory uses. It creates one AuthZWebService proxy on first request
 * and returns that same proxy on later calls.
 */
package com.evtetec.messaging.mobile.android.lib.webService.authz;

import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Collections;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AuthZWebServiceFactory {

	private final Retrofit retrofit;
	private AuthZWebService authZWebService;
	
	public AuthZWebServiceFactory(SettingsProvider settingsProvider) {
		
        // Starting from MODERN_TLS but listing only TLS 1.2 limits connections to that protocol
        // version. Because this is the only spec, a server that cannot negotiate TLS 1.2 fails the
        // handshake.
        ConnectionSpec tlsSpec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
			    .tlsVersions(TlsVersion.TLS_1_2)
			    .build();
		OkHttpClient okClient = new OkHttpClient.Builder()
				.connectionSpecs(Collections.singletonList(tlsSpec))
				.build();
		Gson gson = new GsonBuilder().create();
		retrofit = new Retrofit.Builder()
				.baseUrl(settingsProvider.getAuthzEndpoint())
				.addConverterFactory(GsonConverterFactory.create(gson))
				.client(okClient).build();
	}

	public AuthZWebService getAuthZWebService() {
		if (authZWebService == null) {
			authZWebService = retrofit.create(AuthZWebService.class);
		}
		return authZWebService;
	}
}
