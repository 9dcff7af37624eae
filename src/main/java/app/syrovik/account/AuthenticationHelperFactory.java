/*
 * Builds an AuthenticatedUserProfileProvider around one AuthenticationManager: create stores the
 * manager's provider, and get fetches a manager from it and passes it to newInstance, which runs
 * the constructor.
 */
package app.syrovik.account;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthenticationHelperFactory implements Factory<AuthenticatedUserProfileProvider> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public AuthenticationHelperFactory(
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  public static AuthenticationHelperFactory create(
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new AuthenticationHelperFactory(authenticationManagerProvider);
  }

  public static AuthenticatedUserProfileProvider newInstance(
      AuthenticationManager authenticationManager) {
    return new AuthenticatedUserProfileProvider(authenticationManager);
  }

  @Override
  public AuthenticatedUserProfileProvider get() {
    // Each call returns a new profile provider object, even when the Provider hands back the same
    // manager every time.
    return newInstance(authenticationManagerProvider.get());
  }
}
