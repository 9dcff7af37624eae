package app.di;

import app.config3.ProfileEnvironment2;
import app.display.HasCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Maps a ProfileEnvironment2 to HasCode through SettingsModule.provideHasCode. The environment is
 * the only input and is re-read on every get().
 */
public final class HasCodeFactory implements Factory<HasCode> {
  private final SettingsModule module;

  private final Provider<ProfileEnvironment2> environmentProvider;

  public HasCodeFactory(SettingsModule module, Provider<ProfileEnvironment2> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  public static HasCodeFactory create(SettingsModule module,
      Provider<ProfileEnvironment2> environmentProvider) {
    return new HasCodeFactory(module, environmentProvider);
  }

  public static HasCode provideHasCode(SettingsModule instance, ProfileEnvironment2 environment) {
    return Preconditions.checkNotNullFromProvides(instance.provideHasCode(environment));
  }

  @Override
  public HasCode get() {
    return provideHasCode(module, environmentProvider.get());
  }
}
