/*
 * Dagger factory for FinderDeepLinkHandler: get and provideInstance resolve the park-location list
 * provider and pass the list to the constructor. This factory does no caching of its own, so each
 * get call builds a new handler.
 */
package com.evtetec.wdpro.park.deeplink;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class FinderDeepLinkHandler_Factory implements Factory<FinderDeepLinkHandler> {
  private final Provider<List<DeepLinkParkLocation>> parkLocationsProvider;

  public FinderDeepLinkHandler_Factory(
      Provider<List<DeepLinkParkLocation>> parkLocationsProvider) {
    this.parkLocationsProvider = parkLocationsProvider;
  }

  @Override
  public FinderDeepLinkHandler get() {
    return provideInstance(parkLocationsProvider);
  }

  public static FinderDeepLinkHandler provideInstance(
      Provider<List<DeepLinkParkLocation>> parkLocationsProvider) {
    return new FinderDeepLinkHandler(parkLocationsProvider.get());
  }

  public static FinderDeepLinkHandler_Factory create(
      Provider<List<DeepLinkParkLocation>> parkLocationsProvider) {
    return new FinderDeepLinkHandler_Factory(parkLocationsProvider);
  }
}
