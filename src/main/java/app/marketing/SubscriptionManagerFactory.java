/*
 * Dagger factory for SubscriptionManager. It holds one provider per constructor argument:
 * PushIdentifier, AuthenticationManager, ParkAppConfiguration, Context and FirebaseTokenStore.
 * get() reads all five and passes them to newInstance in constructor order, and create wraps the
 * factory's constructor for static use.
 */
package app.marketing;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import javax.inject.Provider;

public final class SubscriptionManagerFactory implements Factory<SubscriptionManager> {
  /**
   * Supplies the PushIdentifier that SubscriptionManager uses for identifier lookups and token
   * resends.
   */
  private final Provider<PushIdentifier> mobileAdobeIdentityProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the FirebaseTokenStore that SubscriptionManager reads and fetches push tokens from.
   */
  private final Provider<FirebaseTokenStore> firebaseTokenHelperProvider;

  public SubscriptionManagerFactory(Provider<PushIdentifier> mobileAdobeIdentityProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider, Provider<Context> contextProvider,
      Provider<FirebaseTokenStore> firebaseTokenHelperProvider) {
    this.mobileAdobeIdentityProvider = mobileAdobeIdentityProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.contextProvider = contextProvider;
    this.firebaseTokenHelperProvider = firebaseTokenHelperProvider;
  }

  @Override
  public SubscriptionManager get() {
    // Each call builds a new SubscriptionManager. Argument order must match the constructor
    // (identity, authentication, configuration, context, token store) because newInstance passes
    // them by position.
    return newInstance(mobileAdobeIdentityProvider.get(), authenticationManagerProvider.get(), parkAppConfigurationProvider.get(), contextProvider.get(), firebaseTokenHelperProvider.get());
  }

  public static SubscriptionManagerFactory create(
      Provider<PushIdentifier> mobileAdobeIdentityProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider, Provider<Context> contextProvider,
      Provider<FirebaseTokenStore> firebaseTokenHelperProvider) {
    return new SubscriptionManagerFactory(mobileAdobeIdentityProvider, authenticationManagerProvider, parkAppConfigurationProvider, contextProvider, firebaseTokenHelperProvider);
  }

  /**
   * Static entry point that bypasses the providers, for callers that already hold all five
   * dependencies.
   */
  public static SubscriptionManager newInstance(PushIdentifier mobileAdobeIdentity,
      AuthenticationManager authenticationManager, ParkAppConfiguration parkAppConfiguration, Context context,
      FirebaseTokenStore firebaseTokenHelper) {
    return new SubscriptionManager(mobileAdobeIdentity, authenticationManager, parkAppConfiguration, context, firebaseTokenHelper);
  }
}
