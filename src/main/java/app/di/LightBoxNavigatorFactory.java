/*
 * Wires the light box navigator into Dagger. get resolves a LightBoxSessionManager from its
 * provider on every call and passes it to the static provide, which returns the module's result or
 * throws a NullPointerException when that result is null.
 */
package app.di;

import com.evtetec.hkdlprofile.LightBoxNavigator;
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the LightBoxNavigator that ProfileModule.provideLightBoxNavigator builds from a
 * LightBoxSessionManager.
 */
public final class LightBoxNavigatorFactory implements Factory<LightBoxNavigator> {
  private final ProfileModule module;

  private final Provider<LightBoxSessionManager> lightBoxSessionManagerProvider;

  /**
   * Only stores the module and the provider; the session manager is not requested until get runs.
   */
  public LightBoxNavigatorFactory(ProfileModule module,
      Provider<LightBoxSessionManager> lightBoxSessionManagerProvider) {
    this.module = module;
    this.lightBoxSessionManagerProvider = lightBoxSessionManagerProvider;
  }

  public static LightBoxNavigatorFactory create(ProfileModule module,
      Provider<LightBoxSessionManager> lightBoxSessionManagerProvider) {
    return new LightBoxNavigatorFactory(module, lightBoxSessionManagerProvider);
  }

  /**
   * Can be called directly with an existing session manager, bypassing the provider.
   */
  public static LightBoxNavigator provide(ProfileModule module,
      LightBoxSessionManager lightBoxSessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideLightBoxNavigator(lightBoxSessionManager));
  }

  @Override
  public LightBoxNavigator get() {
    return provide(module, lightBoxSessionManagerProvider.get());
  }
}
