/*
 * Builds a Geolocation from an Android Context, a GeolocationConfiguration and an AppConfigManager
 * by calling AppModule.provideLocaleService. get resolves the three providers in that order on
 * every call and forwards the values to the static provide. A null from the module ends in a
 * NullPointerException, so callers never get a null Geolocation.
 */
package app.di;

import android.content.Context;

import app.facility4.AppConfigManager;
import com.evtetec.wdpro.commons.Geolocation;
import com.evtetec.wdpro.commons.GeolocationConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeolocationFactory implements Factory<Geolocation> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GeolocationConfiguration> ticketSalesGeolocationConfigurationProvider;

  private final Provider<AppConfigManager> vendomaticProvider;

  /**
   * Only stores the providers; no dependency is created until get is called.
   */
  public GeolocationFactory(AppModule module, Provider<Context> contextProvider,
      Provider<GeolocationConfiguration> ticketSalesGeolocationConfigurationProvider,
      Provider<AppConfigManager> vendomaticProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ticketSalesGeolocationConfigurationProvider = ticketSalesGeolocationConfigurationProvider;
    this.vendomaticProvider = vendomaticProvider;
  }

  public static GeolocationFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<GeolocationConfiguration> ticketSalesGeolocationConfigurationProvider,
      Provider<AppConfigManager> vendomaticProvider) {
    return new GeolocationFactory(module, contextProvider, ticketSalesGeolocationConfigurationProvider, vendomaticProvider);
  }

  public static Geolocation provide(AppModule module, Context context,
      GeolocationConfiguration geolocationConfiguration, AppConfigManager appConfigManager) {
    return Preconditions.checkNotNullFromProvides(
        module.provideLocaleService(context, geolocationConfiguration, appConfigManager));
  }

  @Override
  public Geolocation get() {
    // Each provider's get runs left to right, so the Context is obtained first and the
    // AppConfigManager last; the factory keeps none of them.
    return provide(module, contextProvider.get(), ticketSalesGeolocationConfigurationProvider.get(), vendomaticProvider.get());
  }
}
