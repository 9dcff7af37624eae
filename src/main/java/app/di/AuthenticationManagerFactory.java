/*
 * Builds the AuthenticationManager for Dagger from the ProfileModule and nine injected providers.
 * get resolves every provider on each call and forwards the values to the static provide, which
 * hands them to ProfileModule.provideAuthenticationManager. The generated graph can also call
 * provide directly with instances it already has. create is a static alternative to the
 * constructor. The factory keeps no result between calls, so each get runs the module method
 * again.
 */
package app.di;

import android.content.Context;

import app.signin.SignInEventListener;
import com.evtetec.hkdlprofile.HKDLProfileConfiguration;
import com.evtetec.wdpro.httpclient.AuthAnalyticsHelper;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager;
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationManagerFactory implements Factory<AuthenticationManager> {
  private final ProfileModule module;

  /**
   * Each Provider field is resolved only inside get, so a provider that builds objects does so
   * once per get call and never when the factory is constructed.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DisneyAccountManager> disneyAccountManagerProvider;

  private final Provider<AuthEnvironment> environmentProvider;

  private final Provider<AuthenticationApiClient> authApiClientProvider;

  private final Provider<SignInEventListener> authListenerProvider;

  private final Provider<AuthenticationDataProvider> authenticationDataProvider;

  private final Provider<HKDLProfileConfiguration> hKDLProfileConfigurationProvider;

  private final Provider<UserMinimumProfileProvider> userMinimumProfileProvider;

  private final Provider<AuthAnalyticsHelper> authAnalyticsHelperProvider;

  /**
   * Stores the module and the nine providers without resolving any of them, so building the
   * factory creates no dependency.
   */
  public AuthenticationManagerFactory(ProfileModule module,
      Provider<Context> contextProvider, Provider<DisneyAccountManager> disneyAccountManagerProvider,
      Provider<AuthEnvironment> environmentProvider,
      Provider<AuthenticationApiClient> authApiClientProvider,
      Provider<SignInEventListener> authListenerProvider,
      Provider<AuthenticationDataProvider> authenticationDataProvider,
      Provider<HKDLProfileConfiguration> hKDLProfileConfigurationProvider,
      Provider<UserMinimumProfileProvider> userMinimumProfileProvider,
      Provider<AuthAnalyticsHelper> authAnalyticsHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.disneyAccountManagerProvider = disneyAccountManagerProvider;
    this.environmentProvider = environmentProvider;
    this.authApiClientProvider = authApiClientProvider;
    this.authListenerProvider = authListenerProvider;
    this.authenticationDataProvider = authenticationDataProvider;
    this.hKDLProfileConfigurationProvider = hKDLProfileConfigurationProvider;
    this.userMinimumProfileProvider = userMinimumProfileProvider;
    this.authAnalyticsHelperProvider = authAnalyticsHelperProvider;
  }

  /**
   * Does the same as the constructor; each call returns a new factory bound to the given module
   * and providers.
   */
  public static AuthenticationManagerFactory create(ProfileModule module,
      Provider<Context> contextProvider, Provider<DisneyAccountManager> disneyAccountManagerProvider,
      Provider<AuthEnvironment> environmentProvider,
      Provider<AuthenticationApiClient> authApiClientProvider,
      Provider<SignInEventListener> authListenerProvider,
      Provider<AuthenticationDataProvider> authenticationDataProvider,
      Provider<HKDLProfileConfiguration> hKDLProfileConfigurationProvider,
      Provider<UserMinimumProfileProvider> userMinimumProfileProvider,
      Provider<AuthAnalyticsHelper> authAnalyticsHelperProvider) {
    return new AuthenticationManagerFactory(module, contextProvider, disneyAccountManagerProvider, environmentProvider, authApiClientProvider, authListenerProvider, authenticationDataProvider, hKDLProfileConfigurationProvider, userMinimumProfileProvider, authAnalyticsHelperProvider);
  }

  /**
   * Static entry that takes dependencies that are already built, so callers holding instances skip
   * the Provider indirection; the argument order matches provideAuthenticationManager.
   */
  public static AuthenticationManager provide(ProfileModule module,
      Context context, DisneyAccountManager disneyAccountManager,
      AuthEnvironment authEnvironment, AuthenticationApiClient authApiClient,
      SignInEventListener authListener, AuthenticationDataProvider authenticationDataProvider,
      HKDLProfileConfiguration hkdlProfileConfiguration,
      UserMinimumProfileProvider userMinimumProfileProvider,
      AuthAnalyticsHelper authAnalyticsHelper) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null AuthenticationManager.
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticationManager(context, disneyAccountManager, authEnvironment, authApiClient, authListener, authenticationDataProvider, hkdlProfileConfiguration, userMinimumProfileProvider, authAnalyticsHelper));
  }

  @Override
  public AuthenticationManager get() {
    // Java evaluates these arguments left to right, so the providers are resolved in the parameter
    // order of provideAuthenticationManager, with the context first and the analytics helper last;
    // any object a provider creates is built in that order.
    return provide(module, contextProvider.get(), disneyAccountManagerProvider.get(), environmentProvider.get(), authApiClientProvider.get(), authListenerProvider.get(), authenticationDataProvider.get(), hKDLProfileConfigurationProvider.get(), userMinimumProfileProvider.get(), authAnalyticsHelperProvider.get());
  }
}
