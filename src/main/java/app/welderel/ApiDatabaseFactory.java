/*
 * Supplies WeldeRelSessionProvider instances through Dagger's Factory contract. create() or the
 * constructor stores the four providers, get() resolves them and passes the values to newInstance,
 * and newInstance calls the constructor directly. Callers that already hold the four values can
 * call newInstance without any providers.
 */
package app.welderel;

import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import javax.inject.Provider;

import app.sync.DatabaseSyncManager;
import app.sync.SyncGatewayConfig;

import dagger.internal.Factory;

/**
 * Builds a WeldeRelSessionProvider from four providers. Nothing is cached here, so every get()
 * returns a new instance.
 */
public final class ApiDatabaseFactory implements Factory<WeldeRelSessionProvider> {
  /**
   * Providers are stored unresolved, and each one is asked for its value only inside get().
   */
  private final Provider<SyncGatewayConfig> couchBaseEnvironmentProvider;

  private final Provider<HttpApiClient> httpApiClientProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<DatabaseSyncManager> publicDatabaseProvider;

  /**
   * No null checks are made here, so a null provider surfaces only when get() calls it.
   */
  public ApiDatabaseFactory(
      Provider<SyncGatewayConfig> couchBaseEnvironmentProvider,
      Provider<HttpApiClient> httpApiClientProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DatabaseSyncManager> publicDatabaseProvider) {
    this.couchBaseEnvironmentProvider = couchBaseEnvironmentProvider;
    this.httpApiClientProvider = httpApiClientProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.publicDatabaseProvider = publicDatabaseProvider;
  }

  /**
   * Static shorthand for the constructor, taking the same four providers in the same order.
   */
  public static ApiDatabaseFactory create(
      Provider<SyncGatewayConfig> couchBaseEnvironmentProvider,
      Provider<HttpApiClient> httpApiClientProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DatabaseSyncManager> publicDatabaseProvider) {
    return new ApiDatabaseFactory(
        couchBaseEnvironmentProvider,
        httpApiClientProvider,
        authenticationManagerProvider,
        publicDatabaseProvider);
  }

  /**
   * Builds directly from resolved values, bypassing the providers. The argument order must match
   * the WeldeRelSessionProvider constructor.
   */
  public static WeldeRelSessionProvider newInstance(
      SyncGatewayConfig couchBaseEnvironment,
      HttpApiClient httpApiClient,
      AuthenticationManager authenticationManager,
      DatabaseSyncManager publicDatabase) {
    return new WeldeRelSessionProvider(
        couchBaseEnvironment, httpApiClient, authenticationManager, publicDatabase);
  }

  @Override
  public WeldeRelSessionProvider get() {
    // Java evaluates these arguments left to right, so the providers are asked in declared order,
    // and if one throws, the later ones are never asked.
    return newInstance(
        couchBaseEnvironmentProvider.get(),
        httpApiClientProvider.get(),
        authenticationManagerProvider.get(),
        publicDatabaseProvider.get());
  }
}
