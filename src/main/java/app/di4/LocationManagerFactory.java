/*
 * Dagger factory whose get() fetches a Context from its provider and returns the LocationManager
 * that the module's provideLocationManager yields for it.
 */
package app.di4;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the LocationManager from FinderModule.provideLocationManager, using the Context from
 * contextProvider.
 */
@SuppressWarnings("ALL")
public final class LocationManagerFactory implements Factory<LocationManager> {
  private final FinderModule module;

  private final Provider<Context> contextProvider;

  public LocationManagerFactory(FinderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
  	// No caching: each get() asks the provider for a Context and calls the module again.
  	return provideLocationManager(module, contextProvider.get());
    }

  public static LocationManagerFactory create(FinderModule module,
      Provider<Context> contextProvider) {
    return new LocationManagerFactory(module, contextProvider);
  }

  /**
   * A null LocationManager from the module makes checkNotNullFromProvides throw
   * NullPointerException.
   */
  public static LocationManager provideLocationManager(FinderModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLocationManager(context));
  }
}
