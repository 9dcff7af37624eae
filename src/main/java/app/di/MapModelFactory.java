/*
 * Gets the MapProvider from MapModule.provideLegacyDisneyMapProvider. It is given the AppConfig, a
 * map toggle and three providers: one for the Baidu fragment, one for the Baidu view and one for
 * the map-unavailable fragment.
 */
package app.di;

import app.dashboard3.AppConfig;
import app.map3.BaiduMapFragment;
import app.map3.BaiduMapView;
import map.view.MapProvider;
import map.view.MapUnavailableFragment;
import map.view.Toggleable;

import javax.inject.Provider;

public final class MapModelFactory implements dagger.internal.Factory<MapProvider> {
  public static MapProvider provideMapModel(MapModule instance, AppConfig mockMap,
      Provider<BaiduMapFragment> legacyDisneyMapProvider,
      Provider<BaiduMapView> baiduMapLegacyDisneyMapViewholderProvider,
      Provider<MapUnavailableFragment> mapUnavailableFragmentProvider,
      Toggleable mapToggle) {
    // Passing Providers rather than instances means none of the three map objects is built before
    // the module method runs.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLegacyDisneyMapProvider(mockMap, legacyDisneyMapProvider, baiduMapLegacyDisneyMapViewholderProvider, mapUnavailableFragmentProvider, mapToggle));
  }
}
