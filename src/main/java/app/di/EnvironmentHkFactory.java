/*
 * Supplies FeedLabels by passing the ProfileEnvironment2 from its provider to
 * EnvironmentModule.provideHkEnvironment on each get(), then null-checking the result.
 */
package app.di;

import analytics3.FeedLabels;
import app.config3.ProfileEnvironment2;

import javax.inject.Provider;

public final class EnvironmentHkFactory implements dagger.internal.Factory<FeedLabels> {
  private final EnvironmentModule module;

  private final Provider<ProfileEnvironment2> environmentProvider;

  public EnvironmentHkFactory(EnvironmentModule module,
      Provider<ProfileEnvironment2> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public FeedLabels get() {
    return provideHkEnvironment(module, environmentProvider.get());
  }

  public static EnvironmentHkFactory create(EnvironmentModule module,
      Provider<ProfileEnvironment2> environmentProvider) {
    return new EnvironmentHkFactory(module, environmentProvider);
  }

  public static FeedLabels provideHkEnvironment(EnvironmentModule module,
      ProfileEnvironment2 environment) {
    // provideHkEnvironment returns the environment unchanged, so these FeedLabels are the
    // ProfileEnvironment2 object itself. A null environment therefore fails this check.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHkEnvironment(environment));
  }
}
