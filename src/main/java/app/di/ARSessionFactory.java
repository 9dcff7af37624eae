/*
 * Builds an HkdlDeepLinkHandler by calling its constructor directly, with no module method in
 * between, from a Context, an HKDLARConfiguration and an AuthenticationManager. get() pulls one
 * value from each provider at call time and hands them to newInstance. The factory keeps no
 * instance, so every get() constructs a new handler.
 */
package app.di;

import android.content.Context;

import com.evtetec.hkdlar.HKDLARConfiguration;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ARSessionFactory implements Factory<HkdlDeepLinkHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<HKDLARConfiguration> arConfigurationProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public ARSessionFactory(
      Provider<Context> contextProvider,
      Provider<HKDLARConfiguration> arConfigurationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.contextProvider = contextProvider;
    this.arConfigurationProvider = arConfigurationProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public HkdlDeepLinkHandler get() {
    // Providers are read in constructor-parameter order and resolved on every call, so their own
    // scoping decides whether the three dependencies are shared between handlers.
    return newInstance(
        contextProvider.get(),
        arConfigurationProvider.get(),
        authenticationManagerProvider.get());
  }

  public static ARSessionFactory create(
      Provider<Context> contextProvider,
      Provider<HKDLARConfiguration> arConfigurationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new ARSessionFactory(
        contextProvider, arConfigurationProvider, authenticationManagerProvider);
  }

  public static HkdlDeepLinkHandler newInstance(
      Context context,
      HKDLARConfiguration arConfiguration,
      AuthenticationManager authenticationManager) {
    return new HkdlDeepLinkHandler(context, arConfiguration, authenticationManager);
  }
}
