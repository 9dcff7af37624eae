/*
 * Supplies DeepLinkHandler objects to Dagger from a provider of the park location list. get
 * resolves the list on each call and passes it to newInstance, which calls the handler's
 * constructor. This factory keeps no instance, so whether one handler is shared depends on how the
 * binding is scoped.
 */
package app.deeplink;

import com.evtetec.wdpro.park.deeplink.DeepLinkParkLocation;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class DeepLinkHandlerFactory implements Factory<DeepLinkHandler> {
  private final Provider<List<DeepLinkParkLocation>> parkLocationsProvider;

  public DeepLinkHandlerFactory(Provider<List<DeepLinkParkLocation>> parkLocationsProvider) {
    this.parkLocationsProvider = parkLocationsProvider;
  }

  @Override
  public DeepLinkHandler get() {
    return newInstance(parkLocationsProvider.get());
  }

  public static DeepLinkHandlerFactory create(Provider<List<DeepLinkParkLocation>> parkLocationsProvider) {
    return new DeepLinkHandlerFactory(parkLocationsProvider);
  }

  public static DeepLinkHandler newInstance(List<DeepLinkParkLocation> parkLocations) {
    return new DeepLinkHandler(parkLocations);
  }
}
