/*
 * Produces EnabledChangeListener: get() takes a MapFeatureToggle and a PermissionToggle from their
 * providers and passes them, in that order, to MapModule.provideMapSettings. The static
 * provideMapSettings is the factory's path to the module and refuses a null result; nothing is
 * cached, so each get() yields whatever a fresh module call returns.
 */
package app.di;

import javax.inject.Provider;

import app.permissions3.PermissionToggle;
import mapfeature.MapFeatureToggle;
import app.listeners.EnabledChangeListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapPrivacyFactory implements Factory<EnabledChangeListener> {
  private final MapModule module;

  private final Provider<MapFeatureToggle> mapFeatureToggleProvider;

  private final Provider<PermissionToggle> genericMapPrivacyPermissionHandlerProvider;

  public MapPrivacyFactory(
      MapModule module,
      Provider<MapFeatureToggle> mapFeatureToggleProvider,
      Provider<PermissionToggle> genericMapPrivacyPermissionHandlerProvider) {
    this.module = module;
    this.mapFeatureToggleProvider = mapFeatureToggleProvider;
    this.genericMapPrivacyPermissionHandlerProvider = genericMapPrivacyPermissionHandlerProvider;
  }

  @Override
  public EnabledChangeListener get() {
    return provideMapSettings(
        module, mapFeatureToggleProvider.get(), genericMapPrivacyPermissionHandlerProvider.get());
  }

  public static MapPrivacyFactory create(
      MapModule module,
      Provider<MapFeatureToggle> mapFeatureToggleProvider,
      Provider<PermissionToggle> genericMapPrivacyPermissionHandlerProvider) {
    return new MapPrivacyFactory(
        module, mapFeatureToggleProvider, genericMapPrivacyPermissionHandlerProvider);
  }

  public static EnabledChangeListener provideMapSettings(
      MapModule module,
      MapFeatureToggle mapFeatureToggle,
      PermissionToggle genericMapPrivacyPermissionHandler) {
    // Null from the module becomes a NullPointerException at this point, so this factory never
    // injects a null listener.
    return Preconditions.checkNotNull(
        module.provideMapSettings(mapFeatureToggle, genericMapPrivacyPermissionHandler));
  }
}
