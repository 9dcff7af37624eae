/*
 * Creates a HkdlComponentImpl by calling its constructor directly with a LocationReporter, a
 * LocationAdapter and an AnimationFileCache. No module is involved and no null check is applied,
 * since a constructor cannot return null. Each get() resolves all three providers and builds a
 * separate instance.
 */
package app.di4;

import app.core.AnimationFileCache;
import app.diagnostics.LocationReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

import location.LocationAdapter;

public final class LocationPresenterFactory implements Factory<HkdlComponentImpl> {
  private final Provider<LocationReporter> locationDelegateProvider;

  private final Provider<LocationAdapter> adapterProvider;

  private final Provider<AnimationFileCache> fileUtilsProvider;

  public LocationPresenterFactory(Provider<LocationReporter> locationDelegateProvider,
      Provider<LocationAdapter> adapterProvider,
      Provider<AnimationFileCache> fileUtilsProvider) {
    this.locationDelegateProvider = locationDelegateProvider;
    this.adapterProvider = adapterProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public HkdlComponentImpl get() {
    // Providers are resolved in parameter order: reporter, then adapter, then file cache.
    return newLocationPresenter(locationDelegateProvider.get(), adapterProvider.get(), fileUtilsProvider.get());
  }

  public static LocationPresenterFactory create(
      Provider<LocationReporter> locationDelegateProvider, Provider<LocationAdapter> adapterProvider,
      Provider<AnimationFileCache> fileUtilsProvider) {
    return new LocationPresenterFactory(locationDelegateProvider, adapterProvider, fileUtilsProvider);
  }

  public static HkdlComponentImpl newLocationPresenter(
      LocationReporter locationDelegate, LocationAdapter adapter, AnimationFileCache fileUtils) {
    // Public and static, so the object can be built from values that are already resolved, without
    // a factory.
    return new HkdlComponentImpl(locationDelegate, adapter, fileUtils);
  }
}
