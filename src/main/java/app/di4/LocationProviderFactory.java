/*
 * Dagger factory whose get call resolves a LocationEnrollmentSource from its provider and passes
 * it to the module on every call, keeping no instance between calls.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import onboarding2.ClientCardSourceWrapper;

import app.device.LocationEnrollmentSource;

/**
 * Supplies a ClientCardSourceWrapper built by the module's provideLocationClientCardSource from a
 * LocationEnrollmentSource.
 */
public final class LocationProviderFactory implements Factory<ClientCardSourceWrapper> {
  private final FinderModule module;

  private final Provider<LocationEnrollmentSource> locationSourceProvider;

  public LocationProviderFactory(FinderModule module,
      Provider<LocationEnrollmentSource> locationSourceProvider) {
    this.module = module;
    this.locationSourceProvider = locationSourceProvider;
  }

  @Override
  public ClientCardSourceWrapper get() {
    return provideLocationProvider(module, locationSourceProvider.get());
  }

  /**
   * Equivalent to the constructor; the provider is kept unresolved until get runs.
   */
  public static LocationProviderFactory create(FinderModule module,
      Provider<LocationEnrollmentSource> locationSourceProvider) {
    return new LocationProviderFactory(module, locationSourceProvider);
  }

  /**
   * Static path used without a factory instance; a null from the module throws
   * NullPointerException through checkNotNullFromProvides.
   */
  public static ClientCardSourceWrapper provideLocationProvider(FinderModule instance,
      LocationEnrollmentSource locationSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationClientCardSource(locationSource));
  }
}
