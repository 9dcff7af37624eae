/*
 * Dagger factory producing a new UserSessionCache on each get call, from an AuthenticationManager
 * fetched from its provider at that moment. create builds the factory, and newInstance calls the
 * constructor directly.
 */
package auth2;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthenticatorFactory
  implements Factory<UserSessionCache> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public AuthenticatorFactory(
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public UserSessionCache get() {
    return newInstance(authenticationManagerProvider.get());
  }

  public static AuthenticatorFactory create(
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new AuthenticatorFactory(authenticationManagerProvider);
  }

  /**
   * Skips the provider, for callers that already hold a manager.
   */
  public static UserSessionCache newInstance(AuthenticationManager authenticationManager) {
    return new UserSessionCache(authenticationManager);
  }
}
