/*
 * Supplies the map Toggleable by passing a MapFeatureToggle to MapModule.provideMapStatus. get
 * resolves the toggle on every call and forwards it to the static provide, which throws a
 * NullPointerException when the module returns null.
 */
package app.di;

import mapfeature.MapFeatureToggle;
import map.view.Toggleable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapSettingsFactory implements Factory<Toggleable> {
  private final MapModule module;

  private final Provider<MapFeatureToggle> mapFeatureToggleProvider;

  public MapSettingsFactory(MapModule module,
      Provider<MapFeatureToggle> mapFeatureToggleProvider) {
    this.module = module;
    this.mapFeatureToggleProvider = mapFeatureToggleProvider;
  }

  public static MapSettingsFactory create(MapModule module,
      Provider<MapFeatureToggle> mapFeatureToggleProvider) {
    return new MapSettingsFactory(module, mapFeatureToggleProvider);
  }

  public static Toggleable provide(MapModule module, MapFeatureToggle mapFeatureToggle) {
    return Preconditions.checkNotNullFromProvides(module.provideMapStatus(mapFeatureToggle));
  }

  @Override
  public Toggleable get() {
    // No toggle is kept between calls, so each get asks both the provider and the module again.
    return provide(module, mapFeatureToggleProvider.get());
  }
}
