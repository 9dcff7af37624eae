/*
 * Dagger factory that supplies BulkHttpApiClient by handing an OAuth client, a plain HTTP client
 * and the commons environment to ParkLibModule.provideBulkHttpClientAdapter. Each get() call
 * resolves all three providers again and calls the module method.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.httpclient.BulkHttpApiClient;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkLibModule_ProvideBulkHttpClientAdapterFactory implements Factory<BulkHttpApiClient> {
  private final ParkLibModule module;

  private final Provider<OAuthApiClient> clientProvider;

  private final Provider<HttpApiClient> httpClientProvider;

  private final Provider<CommonsEnvironment> envProvider;

  public ParkLibModule_ProvideBulkHttpClientAdapterFactory(
      ParkLibModule module, 
      Provider<OAuthApiClient> clientProvider, 
      Provider<HttpApiClient> httpClientProvider, 
      Provider<CommonsEnvironment> envProvider) {  
    // Checked only when JVM assertions are enabled; otherwise a null is stored and fails later in
    // get().
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert envProvider != null;
    this.envProvider = envProvider;
  }

  @Override
  public BulkHttpApiClient get() {  
    // Java evaluates arguments left to right, so the providers are queried in the order OAuth
    // client, HTTP client, environment.
    BulkHttpApiClient provided = module.provideBulkHttpClientAdapter(clientProvider.get(), httpClientProvider.get(), envProvider.get());
    // The module method must not return null; if it does, get() throws NullPointerException
    // instead of injecting a null client.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BulkHttpApiClient> create(
      ParkLibModule module, 
      Provider<OAuthApiClient> clientProvider, 
      Provider<HttpApiClient> httpClientProvider, 
      Provider<CommonsEnvironment> envProvider) {  
    return new ParkLibModule_ProvideBulkHttpClientAdapterFactory(module, clientProvider, httpClientProvider, envProvider);
  }
}
