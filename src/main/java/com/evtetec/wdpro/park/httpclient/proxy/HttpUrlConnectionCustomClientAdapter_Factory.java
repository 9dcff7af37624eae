/*
 * Supplies HttpUrlConnectionCustomClientAdapter objects for dependency injection from the proxy
 * settings and park library settings providers. The constructor and create only store both
 * providers. The get method delegates to provideInstance, which resolves them and builds a new
 * adapter, so the proxy switch, address and timeout are read from settings each time an adapter is
 * made.
 */
package com.evtetec.wdpro.park.httpclient.proxy;

import com.evtetec.wdpro.commons.settings.ProxySecretConfig;
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpUrlConnectionCustomClientAdapter_Factory implements Factory<HttpUrlConnectionCustomClientAdapter> {
  private final Provider<ProxySecretConfig> proxySecretConfigProvider;

  private final Provider<ParkLibSecretConfig> parkLibSecretConfigProvider;

  public HttpUrlConnectionCustomClientAdapter_Factory(
      Provider<ProxySecretConfig> proxySecretConfigProvider,
      Provider<ParkLibSecretConfig> parkLibSecretConfigProvider) {
    this.proxySecretConfigProvider = proxySecretConfigProvider;
    this.parkLibSecretConfigProvider = parkLibSecretConfigProvider;
  }

  @Override
  public HttpUrlConnectionCustomClientAdapter get() {
    return provideInstance(proxySecretConfigProvider, parkLibSecretConfigProvider);
  }

  public static HttpUrlConnectionCustomClientAdapter provideInstance(
      Provider<ProxySecretConfig> proxySecretConfigProvider,
      Provider<ParkLibSecretConfig> parkLibSecretConfigProvider) {
    // Arguments follow the adapter constructor's order: first the settings holding the proxy
    // switch, then the settings holding timeout, host and port.
    return new HttpUrlConnectionCustomClientAdapter(proxySecretConfigProvider.get(), parkLibSecretConfigProvider.get());
  }

  public static HttpUrlConnectionCustomClientAdapter_Factory create(
      Provider<ProxySecretConfig> proxySecretConfigProvider,
      Provider<ParkLibSecretConfig> parkLibSecretConfigProvider) {
    return new HttpUrlConnectionCustomClientAdapter_Factory(proxySecretConfigProvider, parkLibSecretConfigProvider);
  }
}
