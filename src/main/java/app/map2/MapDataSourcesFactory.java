/*
 * Supplies a MapDataSourceRouter built from a map of string keys to MapDataSource providers,
 * resolving that map only when get() is called.
 */
package app.map2;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MapDataSourcesFactory implements Factory<MapDataSourceRouter> {
  private final Provider<Map<String, Provider<MapDataSource>>> genericMapDataSourcesProvider;

  public MapDataSourcesFactory(
      Provider<Map<String, Provider<MapDataSource>>> genericMapDataSourcesProvider) {
    this.genericMapDataSourcesProvider = genericMapDataSourcesProvider;
  }

  public static MapDataSourcesFactory create(
      Provider<Map<String, Provider<MapDataSource>>> genericMapDataSourcesProvider) {
    return new MapDataSourcesFactory(genericMapDataSourcesProvider);
  }

  public static MapDataSourceRouter newInstance(
      Map<String, Provider<MapDataSource>> genericMapDataSources) {
    return new MapDataSourceRouter(genericMapDataSources);
  }

  @Override
  public MapDataSourceRouter get() {
    // Only the map itself is resolved; its values stay Provider objects and reach the router
    // unresolved, so no MapDataSource is built here.
    return newInstance(genericMapDataSourcesProvider.get());
  }
}
