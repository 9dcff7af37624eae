package app.di4;

import app.diagnostics.BandwidthSampler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a BandwidthSampler from FinderModule.provideHelper, with no other dependencies. Each
 * get() calls the module again, and a null result throws NullPointerException.
 */
public final class NavigationServiceFactory implements Factory<BandwidthSampler> {
  private final FinderModule module;

  public NavigationServiceFactory(FinderModule module) {
    this.module = module;
  }

  public static NavigationServiceFactory create(FinderModule module) {
    return new NavigationServiceFactory(module);
  }

  public static BandwidthSampler provideNavigationService(FinderModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideHelper());
  }

  @Override
  public BandwidthSampler get() {
    return provideNavigationService(module);
  }
}
