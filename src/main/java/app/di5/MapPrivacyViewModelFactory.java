/*
 * Dagger factory for the map privacy ViewModel: get() resolves a MapFeatureToggle,
 * LiveConfigurations and EnabledChangeListener from their providers and hands them, with the
 * module, to the static provide method, which calls ViewModelModule.provideMapViewModel. Code that
 * already holds the three values can call the static method directly.
 */
package app.di5;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.facility4.LiveConfigurations;
import app.listeners.EnabledChangeListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mapfeature.MapFeatureToggle;

public final class MapPrivacyViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<MapFeatureToggle> mapFeatureToggleProvider;

  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  /**
   * Resolved in get(), not at construction, so building the factory does not yet obtain the
   * listener.
   */
  private final Provider<EnabledChangeListener> enableMapPrivacyPermissionInteractorProvider;

  public MapPrivacyViewModelFactory(ViewModelModule module,
      Provider<MapFeatureToggle> mapFeatureToggleProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<EnabledChangeListener> enableMapPrivacyPermissionInteractorProvider) {
    this.module = module;
    this.mapFeatureToggleProvider = mapFeatureToggleProvider;
    this.liveConfigurationsProvider = liveConfigurationsProvider;
    this.enableMapPrivacyPermissionInteractorProvider = enableMapPrivacyPermissionInteractorProvider;
  }

  @Override
  public ViewModel get() {
    return provideMapPrivacyViewModel(module, mapFeatureToggleProvider.get(), liveConfigurationsProvider.get(), enableMapPrivacyPermissionInteractorProvider.get());
  }

  public static MapPrivacyViewModelFactory create(ViewModelModule module,
      Provider<MapFeatureToggle> mapFeatureToggleProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<EnabledChangeListener> enableMapPrivacyPermissionInteractorProvider) {
    return new MapPrivacyViewModelFactory(module, mapFeatureToggleProvider, liveConfigurationsProvider, enableMapPrivacyPermissionInteractorProvider);
  }

  /**
   * The module method called is provideMapViewModel, not provideMapPrivacyViewModel; arguments go
   * in the order toggle, configurations, listener, and a null result throws NullPointerException.
   */
  public static ViewModel provideMapPrivacyViewModel(ViewModelModule instance,
      MapFeatureToggle mapFeatureToggle, LiveConfigurations liveConfigurations,
      EnabledChangeListener enableMapPrivacyPermissionInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapViewModel(mapFeatureToggle, liveConfigurations, enableMapPrivacyPermissionInteractor));
  }
}
