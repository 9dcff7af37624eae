/*
 * Supplies the TravelTimeProvider from AppModule.provideMapConfig, which takes no inputs. The
 * factory stores only the module, so each get() calls that method anew and null-checks its result.
 */
package app.di;

import map.view.TravelTimeProvider;

public final class MapConfigFactory implements dagger.internal.Factory<TravelTimeProvider> {
  private final AppModule module;

  public MapConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TravelTimeProvider get() {
    return provideMapConfig(module);
  }

  public static MapConfigFactory create(AppModule module) {
    return new MapConfigFactory(module);
  }

  public static TravelTimeProvider provideMapConfig(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMapConfig());
  }
}
