/*
 * Builds the regions API client from eight collaborators: the HTTP client, the environment, a
 * decoder and an encoder, device time, an interceptor, the SDK client version and the controller
 * configuration. Each collaborator is held as a provider and resolved only when get runs. As a
 * result, two clients built at different times may hold different objects wherever those providers
 * create new ones. Both get and newInstance pass the arguments in one fixed order, which has to
 * match the client's constructor.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.client;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.Encoder;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.Interceptor;
import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceTime;
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.ControllerConfiguration;
import com.evtetec.wdpro.locationservices.location_regions.services.environment.LocationRegionsEnvironment;
import com.evtetec.wdpro.locationservices.location_regions.services.models.common.LocationServicesSDKClientVersion;

public final class LocationRegionsApiClientImpl_Factory implements Factory<LocationRegionsApiClientImpl> {
  private final Provider<HttpApiClient> httpApiClientProvider;

  private final Provider<LocationRegionsEnvironment> environmentProvider;

  private final Provider<Decoder> decoderProvider;

  private final Provider<Encoder> encoderProvider;

  private final Provider<DeviceTime> deviceTimeProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<LocationServicesSDKClientVersion> sdkClientVersionProvider;

  private final Provider<ControllerConfiguration> configProvider;

  /**
   * Private so that instances come only through create, which forwards its eight providers
   * unchanged.
   */
  private LocationRegionsApiClientImpl_Factory(Provider<HttpApiClient> httpApiClientProvider,
      Provider<LocationRegionsEnvironment> environmentProvider, Provider<Decoder> decoderProvider,
      Provider<Encoder> encoderProvider, Provider<DeviceTime> deviceTimeProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<LocationServicesSDKClientVersion> sdkClientVersionProvider, Provider<ControllerConfiguration> configProvider) {
    this.httpApiClientProvider = httpApiClientProvider;
    this.environmentProvider = environmentProvider;
    this.decoderProvider = decoderProvider;
    this.encoderProvider = encoderProvider;
    this.deviceTimeProvider = deviceTimeProvider;
    this.interceptorProvider = interceptorProvider;
    this.sdkClientVersionProvider = sdkClientVersionProvider;
    this.configProvider = configProvider;
  }

  @Override
  public LocationRegionsApiClientImpl get() {
    // All eight providers are queried in parameter order on every call, so any provider that
    // creates objects runs once per client built. The values go to the constructor exactly as
    // returned, with no null check made here.
    return newInstance(httpApiClientProvider.get(), environmentProvider.get(), decoderProvider.get(), encoderProvider.get(), deviceTimeProvider.get(), interceptorProvider.get(), sdkClientVersionProvider.get(), configProvider.get());
  }

  public static LocationRegionsApiClientImpl_Factory create(Provider<HttpApiClient> httpApiClientProvider,
      Provider<LocationRegionsEnvironment> environmentProvider, Provider<Decoder> decoderProvider,
      Provider<Encoder> encoderProvider, Provider<DeviceTime> deviceTimeProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<LocationServicesSDKClientVersion> sdkClientVersionProvider, Provider<ControllerConfiguration> configProvider) {
    return new LocationRegionsApiClientImpl_Factory(httpApiClientProvider, environmentProvider, decoderProvider, encoderProvider, deviceTimeProvider, interceptorProvider, sdkClientVersionProvider, configProvider);
  }

  /**
   * Builds a client from objects the caller already holds, without providers. get delegates here
   * as well, so a change to the client's constructor has to be matched in this parameter list and
   * in the provider lists above.
   */
  public static LocationRegionsApiClientImpl newInstance(HttpApiClient httpApiClient,
      LocationRegionsEnvironment environment, Decoder decoder, Encoder encoder,
      DeviceTime deviceTime, Interceptor interceptor, LocationServicesSDKClientVersion sdkClientVersion,
      ControllerConfiguration config) {
    return new LocationRegionsApiClientImpl(httpApiClient, environment, decoder, encoder, deviceTime, interceptor, sdkClientVersion, config);
  }
}
