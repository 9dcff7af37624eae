package com.evtetec.wdpro.locationservices.location_regions.services.client;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.httpclient.h_2;
import com.evtetec.wdpro.httpclient.l_2;
import com.evtetec.wdpro.httpclient.w_2;
import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceTime;
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.ControllerConfiguration;
import com.evtetec.wdpro.locationservices.location_regions.services.environment.LocationRegionsEnvironment;
import com.evtetec.wdpro.locationservices.location_regions.services.models.common.LocationServicesSDKClientVersion;

/**
 * Builds LocationRegionsApiClientImpl from eight dependencies, looking each one up again on every
 * get().
 */
public final class LocationRegionsApiClientImpl_Factory implements Factory<LocationRegionsApiClientImpl> {
  private final Provider<l_2> httpApiClientProvider;

  private final Provider<LocationRegionsEnvironment> environmentProvider;

  private final Provider<h_2> decoderProvider;

  /**
   * This is fully qualified because the simple name j_2 is already taken by the cc0 import in this
   * file.
   */
  private final Provider<com.evtetec.wdpro.httpclient.j_2> encoderProvider;

  private final Provider<DeviceTime> deviceTimeProvider;

  private final Provider<w_2> interceptorProvider;

  private final Provider<LocationServicesSDKClientVersion> sdkClientVersionProvider;

  private final Provider<ControllerConfiguration> configProvider;

  private LocationRegionsApiClientImpl_Factory(Provider<l_2> httpApiClientProvider,
      Provider<LocationRegionsEnvironment> environmentProvider, Provider<h_2> decoderProvider,
      Provider<com.evtetec.wdpro.httpclient.j_2> encoderProvider, Provider<DeviceTime> deviceTimeProvider,
      Provider<w_2> interceptorProvider,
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
    // All eight lookups run left to right on each call. If one throws, no client is built. Clients
    // share a dependency only when its provider returns the same object.
    return newInstance(httpApiClientProvider.get(), environmentProvider.get(), decoderProvider.get(), encoderProvider.get(), deviceTimeProvider.get(), interceptorProvider.get(), sdkClientVersionProvider.get(), configProvider.get());
  }

  public static LocationRegionsApiClientImpl_Factory create(Provider<l_2> httpApiClientProvider,
      Provider<LocationRegionsEnvironment> environmentProvider, Provider<h_2> decoderProvider,
      Provider<com.evtetec.wdpro.httpclient.j_2> encoderProvider, Provider<DeviceTime> deviceTimeProvider,
      Provider<w_2> interceptorProvider,
      Provider<LocationServicesSDKClientVersion> sdkClientVersionProvider, Provider<ControllerConfiguration> configProvider) {
    return new LocationRegionsApiClientImpl_Factory(httpApiClientProvider, environmentProvider, decoderProvider, encoderProvider, deviceTimeProvider, interceptorProvider, sdkClientVersionProvider, configProvider);
  }

  public static LocationRegionsApiClientImpl newInstance(l_2 httpApiClient,
      LocationRegionsEnvironment environment, h_2 decoder, com.evtetec.wdpro.httpclient.j_2 encoder,
      DeviceTime deviceTime, w_2 interceptor, LocationServicesSDKClientVersion sdkClientVersion,
      ControllerConfiguration config) {
    // The argument order mirrors the LocationRegionsApiClientImpl constructor. Adding a dependency
    // means updating the fields, the private constructor, create and both calls together, in the
    // same position.
    return new LocationRegionsApiClientImpl(httpApiClient, environment, decoder, encoder, deviceTime, interceptor, sdkClientVersion, config);
  }
}
