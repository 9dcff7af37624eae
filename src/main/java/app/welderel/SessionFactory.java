/*
 * Supplies SessionProvider instances through Dagger's Factory contract: get() resolves a
 * SessionIdSource and an AuthenticationManager and passes them to newInstance, which calls the
 * SessionProvider constructor, so every get() returns a new instance.
 */
package app.welderel;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<SessionProvider> {
  /**
   * The provider is named for an API client but yields a SessionIdSource.
   */
  private final Provider<SessionIdSource> weldeRelApiClientProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public SessionFactory(
      Provider<SessionIdSource> weldeRelApiClientProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.weldeRelApiClientProvider = weldeRelApiClientProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  public static SessionFactory create(
      Provider<SessionIdSource> weldeRelApiClientProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new SessionFactory(weldeRelApiClientProvider, authenticationManagerProvider);
  }

  /**
   * Usable without providers when both values are already in hand; the argument order follows the
   * SessionProvider constructor.
   */
  public static SessionProvider newInstance(
      SessionIdSource weldeRelApiClient, AuthenticationManager authenticationManager) {
    return new SessionProvider(weldeRelApiClient, authenticationManager);
  }

  @Override
  public SessionProvider get() {
    return newInstance(weldeRelApiClientProvider.get(), authenticationManagerProvider.get());
  }
}
