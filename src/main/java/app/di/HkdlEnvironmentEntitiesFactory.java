/*
 * Produces a PermissionToggle by passing a ProfileEnvironment2 and a StartUpEntities to
 * MapModule.provideGenericMapPrivacyHandler. get resolves both providers on every call, the
 * environment first, and forwards them to the static provide. provide throws a
 * NullPointerException if the module returns null.
 */
package app.di;

import app.config3.ProfileEnvironment2;
import app.injection2.StartUpEntities;
import app.permissions3.PermissionToggle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HkdlEnvironmentEntitiesFactory implements Factory<PermissionToggle> {
  private final MapModule module;

  private final Provider<ProfileEnvironment2> hkdlEnvironmentProvider;

  private final Provider<StartUpEntities> hkdlStartUpEntitiesProvider;

  /**
   * Keeps the module and both providers unresolved, so constructing the factory creates neither
   * dependency.
   */
  public HkdlEnvironmentEntitiesFactory(MapModule module,
      Provider<ProfileEnvironment2> hkdlEnvironmentProvider,
      Provider<StartUpEntities> hkdlStartUpEntitiesProvider) {
    this.module = module;
    this.hkdlEnvironmentProvider = hkdlEnvironmentProvider;
    this.hkdlStartUpEntitiesProvider = hkdlStartUpEntitiesProvider;
  }

  public static HkdlEnvironmentEntitiesFactory create(MapModule module,
      Provider<ProfileEnvironment2> hkdlEnvironmentProvider,
      Provider<StartUpEntities> hkdlStartUpEntitiesProvider) {
    return new HkdlEnvironmentEntitiesFactory(module, hkdlEnvironmentProvider, hkdlStartUpEntitiesProvider);
  }

  /**
   * Static form for callers that already hold both instances; the result comes entirely from the
   * module.
   */
  public static PermissionToggle provide(MapModule module,
      ProfileEnvironment2 hkdlEnvironment, StartUpEntities hkdlStartUpEntities) {
    return Preconditions.checkNotNullFromProvides(module.provideGenericMapPrivacyHandler(hkdlEnvironment, hkdlStartUpEntities));
  }

  @Override
  public PermissionToggle get() {
    return provide(module, hkdlEnvironmentProvider.get(), hkdlStartUpEntitiesProvider.get());
  }
}
