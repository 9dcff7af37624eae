/*
 * Builds the HKDL profile navigation listener from a LightBoxNavigator through
 * ProfileModule.provideHKDLProfileNavigationListener. The navigator is read from its provider on
 * each get(), and the resulting listener is null-checked before anything consumes it.
 */
package app.di;

import com.evtetec.hkdlprofile.LightBoxNavigator;
import com.evtetec.hkdlprofile.listeners.HKDLProfileNavigationListener;

import javax.inject.Provider;

/**
 * Uses ProfileModule, not ProfileModule. The listener it makes is one of the inputs
 * ValdelioDispatchFactory passes to provideValdelioDispatch.
 */
public final class ProfileNavigationListenerFactory implements dagger.internal.Factory<HKDLProfileNavigationListener> {
  private final ProfileModule module;

  /**
   * This provider is read only in get(), so the navigator is not requested when the factory is
   * constructed.
   */
  private final Provider<LightBoxNavigator> lightBoxNavigatorProvider;

  public ProfileNavigationListenerFactory(ProfileModule module,
      Provider<LightBoxNavigator> lightBoxNavigatorProvider) {
    this.module = module;
    this.lightBoxNavigatorProvider = lightBoxNavigatorProvider;
  }

  @Override
  public HKDLProfileNavigationListener get() {
    return provideProfileNavigationListener(module, lightBoxNavigatorProvider.get());
  }

  public static ProfileNavigationListenerFactory create(ProfileModule module,
      Provider<LightBoxNavigator> lightBoxNavigatorProvider) {
    return new ProfileNavigationListenerFactory(module, lightBoxNavigatorProvider);
  }

  public static HKDLProfileNavigationListener provideProfileNavigationListener(
      ProfileModule module, LightBoxNavigator navigator) {
    // A null listener throws NullPointerException here, before ValdelioDispatchFactory can pass it
    // on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHKDLProfileNavigationListener(navigator));
  }
}
