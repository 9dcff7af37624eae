/*
 * Supplies the AuthEnvironment by passing the ProfileEnvironment2 from its provider to
 * EnvironmentModule.provideAuthEnvironment. The environment is fetched on each get(), and the
 * result is null-checked.
 */
package app.di;

import app.config3.ProfileEnvironment2;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;

import javax.inject.Provider;

public final class AuthEnvironmentFactory implements dagger.internal.Factory<AuthEnvironment> {
  private final EnvironmentModule module;

  private final Provider<ProfileEnvironment2> environmentProvider;

  public AuthEnvironmentFactory(EnvironmentModule module,
      Provider<ProfileEnvironment2> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AuthEnvironment get() {
    return provideAuthEnvironment(module, environmentProvider.get());
  }

  public static AuthEnvironmentFactory create(EnvironmentModule module,
      Provider<ProfileEnvironment2> environmentProvider) {
    return new AuthEnvironmentFactory(module, environmentProvider);
  }

  public static AuthEnvironment provideAuthEnvironment(EnvironmentModule module,
      ProfileEnvironment2 environment) {
    // provideAuthEnvironment returns its argument unchanged, so the AuthEnvironment handed out is
    // the ProfileEnvironment2 object itself, seen through another interface.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthEnvironment(environment));
  }
}
