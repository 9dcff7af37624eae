/*
 * Supplies the AuthConfig from AppModule.provideAuthConfig, which takes no inputs. Both get() and
 * the static method end in a null check that throws NullPointerException.
 */
package app.di;

import com.evtetec.wdpro.httpclient.authentication.AuthConfig;

public final class AuthConfigFactory implements dagger.internal.Factory<AuthConfig> {
  private final AppModule module;

  public AuthConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AuthConfig get() {
    return provideAuthConfig(module);
  }

  public static AuthConfigFactory create(AppModule module) {
    return new AuthConfigFactory(module);
  }

  public static AuthConfig provideAuthConfig(AppModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthConfig());
  }
}
