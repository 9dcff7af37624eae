/*
 * Builds a ParkWorkerFactory from a location update delegate, an HTTP client adapter and an
 * animation file utility, each taken from its own provider. create() and the constructor only
 * store the three providers. Each get() resolves all three at that moment and calls the
 * ParkWorkerFactory constructor directly, with no caching, so every call yields a distinct
 * instance.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.park.httpclient.proxy.HttpUrlConnectionCustomClientAdapter;
import com.evtetec.wdpro.park.monitor.LocationUpdateDelegate;
import com.evtetec.wdpro.park.util.DisneyAnimationFileUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkWorkerFactory_Factory implements Factory<ParkWorkerFactory> {
  private final Provider<LocationUpdateDelegate> locationDelegateProvider;

  private final Provider<HttpUrlConnectionCustomClientAdapter> adapterProvider;

  private final Provider<DisneyAnimationFileUtils> fileUtilsProvider;

  public ParkWorkerFactory_Factory(Provider<LocationUpdateDelegate> locationDelegateProvider,
      Provider<HttpUrlConnectionCustomClientAdapter> adapterProvider,
      Provider<DisneyAnimationFileUtils> fileUtilsProvider) {
    this.locationDelegateProvider = locationDelegateProvider;
    this.adapterProvider = adapterProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public ParkWorkerFactory get() {
    return provideInstance(locationDelegateProvider, adapterProvider, fileUtilsProvider);
  }

  public static ParkWorkerFactory provideInstance(
      Provider<LocationUpdateDelegate> locationDelegateProvider,
      Provider<HttpUrlConnectionCustomClientAdapter> adapterProvider,
      Provider<DisneyAnimationFileUtils> fileUtilsProvider) {
    // The providers are asked in constructor-argument order: location delegate, then adapter, then
    // file utility. If one throws, the later ones are not called, and no null check is applied to
    // their results.
    return new ParkWorkerFactory(locationDelegateProvider.get(), adapterProvider.get(), fileUtilsProvider.get());
  }

  public static ParkWorkerFactory_Factory create(
      Provider<LocationUpdateDelegate> locationDelegateProvider,
      Provider<HttpUrlConnectionCustomClientAdapter> adapterProvider,
      Provider<DisneyAnimationFileUtils> fileUtilsProvider) {
    return new ParkWorkerFactory_Factory(locationDelegateProvider, adapterProvider, fileUtilsProvider);
  }
}
