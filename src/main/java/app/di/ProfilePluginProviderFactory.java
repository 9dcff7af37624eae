/*
 * Supplies the ProfilePluginProvider from ProfileModule.provideProfilePluginProvider, which takes
 * no inputs. The factory holds only the module, so each get() calls that method again, and a null
 * result throws NullPointerException.
 */
package app.di;

import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider;

public final class ProfilePluginProviderFactory implements dagger.internal.Factory<ProfilePluginProvider> {
  private final ProfileModule module;

  public ProfilePluginProviderFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfilePluginProvider get() {
    return provideProfilePluginProvider(module);
  }

  public static ProfilePluginProviderFactory create(ProfileModule module) {
    return new ProfilePluginProviderFactory(module);
  }

  public static ProfilePluginProvider provideProfilePluginProvider(ProfileModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProfilePluginProvider());
  }
}
