/*
 * Supplies GetCurrentPlaceUseCase to Dagger's object graph from three providers: current-place
 * preferences, the geocoder helper and the location manager. create() stores the providers once.
 * Every get() resolves them again and passes them through newInstance() to the use case
 * constructor. Callers that already hold the dependencies can call newInstance() directly.
 */
package com.evtetec.wdpro.locationservices.location_regions.domain.use_case.get_current_place;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_core.DisneyLocationManager;
import com.evtetec.wdpro.locationservices.location_core.geocoder.GeocoderHelper;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.CurrentPlacePrefs;

public final class GetCurrentPlaceUseCase_Factory implements Factory<GetCurrentPlaceUseCase> {
  private final Provider<CurrentPlacePrefs> currentPlacePrefsProvider;

  private final Provider<GeocoderHelper> geocoderHelperProvider;

  private final Provider<DisneyLocationManager> disneyLocationManagerProvider;

  @Override
  public GetCurrentPlaceUseCase get() {
    // Provider values are read when get() runs, not when the factory is created, so each call
    // takes whatever the providers give at that moment and always returns a new use case.
    return newInstance(currentPlacePrefsProvider.get(), geocoderHelperProvider.get(), disneyLocationManagerProvider.get());
  }

  private GetCurrentPlaceUseCase_Factory(Provider<CurrentPlacePrefs> currentPlacePrefsProvider,
      Provider<GeocoderHelper> geocoderHelperProvider,
      Provider<DisneyLocationManager> disneyLocationManagerProvider) {
    this.currentPlacePrefsProvider = currentPlacePrefsProvider;
    this.geocoderHelperProvider = geocoderHelperProvider;
    this.disneyLocationManagerProvider = disneyLocationManagerProvider;
  }

  public static GetCurrentPlaceUseCase_Factory create(
      Provider<CurrentPlacePrefs> currentPlacePrefsProvider,
      Provider<GeocoderHelper> geocoderHelperProvider,
      Provider<DisneyLocationManager> disneyLocationManagerProvider) {
    return new GetCurrentPlaceUseCase_Factory(currentPlacePrefsProvider, geocoderHelperProvider, disneyLocationManagerProvider);
  }

  /**
   * The arguments keep the constructor's order; since all three types differ, reordering them
   * would be a compile error.
   */
  public static GetCurrentPlaceUseCase newInstance(CurrentPlacePrefs currentPlacePrefs,
      GeocoderHelper geocoderHelper, DisneyLocationManager disneyLocationManager) {
    return new GetCurrentPlaceUseCase(currentPlacePrefs, geocoderHelper, disneyLocationManager);
  }
}
