/*
 * One of several EnvironmentModule factories that each derive a different type from
 * ProfileEnvironment2. It applies the Preconditions null check to the result, so a missing HasCode
 * fails at injection time.
 */
package app.di;

import app.config3.ProfileEnvironment2;
import app.display.HasCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Maps a ProfileEnvironment2 to HasCode through EnvironmentModule.provideAlEnvironment. The environment is
 * the only input and is re-read on every get().
 */
public final class HasCodeFactory implements Factory<HasCode> {
  private final EnvironmentModule module;

  private final Provider<ProfileEnvironment2> environmentProvider;

  public HasCodeFactory(EnvironmentModule module, Provider<ProfileEnvironment2> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  public static HasCodeFactory create(EnvironmentModule module,
      Provider<ProfileEnvironment2> environmentProvider) {
    return new HasCodeFactory(module, environmentProvider);
  }

  public static HasCode provideHasCode(EnvironmentModule instance, ProfileEnvironment2 environment) {
    // This static form lets a component pass an environment it has already resolved, in which case
    // the provider is not used.
    return Preconditions.checkNotNullFromProvides(instance.provideAlEnvironment(environment));
  }

  @Override
  public HasCode get() {
    return provideHasCode(module, environmentProvider.get());
  }
}
