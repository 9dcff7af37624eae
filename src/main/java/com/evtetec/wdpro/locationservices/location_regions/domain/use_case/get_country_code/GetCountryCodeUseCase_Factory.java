/*
 * Builds GetCountryCodeUseCase objects for Dagger's object graph from four providers: saved
 * user-entered regions, stored country code, the geocoder helper and the location manager. A
 * caller gets the factory through create(), which stores the providers. Each later get() call
 * resolves all four and passes them to newInstance(), which calls the use case constructor.
 * newInstance() can also be called directly when the dependencies are already at hand.
 */
package com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_country_code;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_core.DisneyLocationManager;
import com.evtetec.wdpro.locationservices.location_core.geocoder.GeocoderHelper;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.UsersEnteredRegionsSavedPrefs;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.CountryCodePrefs;

public final class GetCountryCodeUseCase_Factory implements Factory<GetCountryCodeUseCase> {
  private final Provider<UsersEnteredRegionsSavedPrefs> enteredRegionsSavedPrefsProvider;

  private final Provider<CountryCodePrefs> countryCodePrefsProvider;

  private final Provider<GeocoderHelper> geocoderHelperProvider;

  private final Provider<DisneyLocationManager> disneyLocationManagerProvider;

  @Override
  public GetCountryCodeUseCase get() {
    // The providers are asked in the same order as the constructor parameters. Every call returns
    // a new use case, but whether the four dependencies are shared between calls depends on what
    // each provider returns.
    return newInstance(enteredRegionsSavedPrefsProvider.get(), countryCodePrefsProvider.get(), geocoderHelperProvider.get(), disneyLocationManagerProvider.get());
  }

  /**
   * Private, so create() is the only way to build a factory. No provider is checked for null here,
   * so a null one only fails when get() calls it.
   */
  private GetCountryCodeUseCase_Factory(Provider<UsersEnteredRegionsSavedPrefs> enteredRegionsSavedPrefsProvider,
      Provider<CountryCodePrefs> countryCodePrefsProvider,
      Provider<GeocoderHelper> geocoderHelperProvider,
      Provider<DisneyLocationManager> disneyLocationManagerProvider) {
    this.enteredRegionsSavedPrefsProvider = enteredRegionsSavedPrefsProvider;
    this.countryCodePrefsProvider = countryCodePrefsProvider;
    this.geocoderHelperProvider = geocoderHelperProvider;
    this.disneyLocationManagerProvider = disneyLocationManagerProvider;
  }

  public static GetCountryCodeUseCase_Factory create(
      Provider<UsersEnteredRegionsSavedPrefs> enteredRegionsSavedPrefsProvider,
      Provider<CountryCodePrefs> countryCodePrefsProvider,
      Provider<GeocoderHelper> geocoderHelperProvider,
      Provider<DisneyLocationManager> disneyLocationManagerProvider) {
    return new GetCountryCodeUseCase_Factory(enteredRegionsSavedPrefsProvider, countryCodePrefsProvider, geocoderHelperProvider, disneyLocationManagerProvider);
  }

  public static GetCountryCodeUseCase newInstance(
      UsersEnteredRegionsSavedPrefs enteredRegionsSavedPrefs,
      CountryCodePrefs countryCodePrefs, GeocoderHelper geocoderHelper,
      DisneyLocationManager disneyLocationManager) {
    return new GetCountryCodeUseCase(enteredRegionsSavedPrefs, countryCodePrefs, geocoderHelper, disneyLocationManager);
  }
}
