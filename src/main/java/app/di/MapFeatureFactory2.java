/*
 * Wires map feature state into a ResultRegistryControllerFactory. get() reads the feature toggle,
 * the map status toggle and the Context from their providers in that order, then passes them to
 * the static method, which null-checks what the module returns.
 */
package app.di;

import android.content.Context;

import app.registry.ResultRegistryControllerFactory;
import javax.inject.Provider;
import map.view.Toggleable;
import mapfeature.MapFeatureToggle;

/**
 * Builds a ResultRegistryControllerFactory from MapModule.provideMapController, using the feature
 * toggle, the map status toggle and a Context.
 */
public final class MapFeatureFactory2 implements dagger.internal.Factory<ResultRegistryControllerFactory> {
  private final MapModule module;

  private final Provider<MapFeatureToggle> mapFeatureToggleProvider;

  /**
   * This is a map.view.Toggleable, the same type MapModelFactory passes on as its map toggle.
   */
  private final Provider<Toggleable> mapStatusProvider;

  private final Provider<Context> contextProvider;

  public MapFeatureFactory2(MapModule module, Provider<MapFeatureToggle> mapFeatureToggleProvider,
      Provider<Toggleable> mapStatusProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.mapFeatureToggleProvider = mapFeatureToggleProvider;
    this.mapStatusProvider = mapStatusProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResultRegistryControllerFactory get() {
    return provideMapFeature(module, mapFeatureToggleProvider.get(), mapStatusProvider.get(), contextProvider.get());
  }

  public static MapFeatureFactory2 create(MapModule module,
      Provider<MapFeatureToggle> mapFeatureToggleProvider, Provider<Toggleable> mapStatusProvider,
      Provider<Context> contextProvider) {
    return new MapFeatureFactory2(module, mapFeatureToggleProvider, mapStatusProvider, contextProvider);
  }

  /**
   * This is named provideMapFeature but calls MapModule.provideMapController. The three inputs
   * keep their order, so reordering that module method's parameters means changing this call too.
   */
  public static ResultRegistryControllerFactory provideMapFeature(MapModule module,
      MapFeatureToggle mapFeatureToggle, Toggleable mapStatus, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMapController(mapFeatureToggle, mapStatus, context));
  }
}
