package app.di4;

import app.diagnostics.BandwidthSampler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a BandwidthSampler from AppModule2.provideHelper, with no other dependencies. Each
 * get() calls the module again, and a null result throws NullPointerException.
 */
public final class NavigationServiceFactory implements Factory<BandwidthSampler> {
  private final AppModule2 module;

  public NavigationServiceFactory(AppModule2 module) {
    this.module = module;
  }

  public static NavigationServiceFactory create(AppModule2 module) {
    return new NavigationServiceFactory(module);
  }

  public static BandwidthSampler provideNavigationService(AppModule2 module) {
    return Preconditions.checkNotNullFromProvides(module.provideHelper());
  }

  @Override
  public BandwidthSampler get() {
    return provideNavigationService(module);
  }
}
