/*
 * Supplies WeldeRelDatabaseManager instances through Dagger's Factory contract from ten
 * dependencies. create() and the constructor only store the providers; get() resolves each one and
 * passes the values to newInstance, which calls the manager's constructor with them in the same
 * order. Callers holding resolved values can call newInstance directly and skip the providers.
 */
package app.welderel;

import android.content.Context;

import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import java.util.Optional;
import java.util.Set;

import javax.inject.Provider;

import app.sync.DatabaseManager;
import app.sync.DocumentIdsListener;
import app.sync.SyncGatewayConfig;
import app.tracking.CrashHelper;
import locale.LocaleKey;

import dagger.internal.Factory;

/**
 * Builds a WeldeRelDatabaseManager from ten providers. No instance is kept, so each get()
 * creates a fresh manager.
 */
public final class AppServicesFactory implements Factory<WeldeRelDatabaseManager> {
  /**
   * All ten providers stay unresolved until get(), so each get() asks every provider again for its
   * current value.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<SyncGatewayConfig> couchBaseEnvironmentProvider;

  /**
   * The LocaleKey provider supplies the fourth constructor argument.
   */
  private final Provider<LocaleKey> disneyLocaleProvider;

  private final Provider<WeldeRelConfig> weldeRelConfigProvider;

  /**
   * The app.sync DatabaseManager and the WeldeRelConfig both go to the manager's constructor
   * unchanged.
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * An AppConfig is held under the name parkAppConfigurationProvider and becomes the eighth
   * constructor argument.
   */
  private final Provider<AppConfig> parkAppConfigurationProvider;

  /**
   * The listener set arrives wrapped in Optional and is passed through unchanged, so
   * WeldeRelDatabaseManager handles the empty case.
   */
  private final Provider<Optional<Set<DocumentIdsListener>>> collectionChangeListenersProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, but it is still a Provider whose
   * get() yields the SessionProvider; SessionFactory in this package is a Factory of that type.
   */
  private final Provider<SessionProvider> sessionProvider;

  /**
   * Stores the ten providers as given, without null checks, so a null provider fails only when
   * get() reaches it.
   */
  public AppServicesFactory(
      Provider<Context> contextProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<SyncGatewayConfig> couchBaseEnvironmentProvider,
      Provider<LocaleKey> disneyLocaleProvider,
      Provider<WeldeRelConfig> weldeRelConfigProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AppConfig> parkAppConfigurationProvider,
      Provider<Optional<Set<DocumentIdsListener>>> collectionChangeListenersProvider,
      Provider<SessionProvider> sessionProvider) {
    this.contextProvider = contextProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.couchBaseEnvironmentProvider = couchBaseEnvironmentProvider;
    this.disneyLocaleProvider = disneyLocaleProvider;
    this.weldeRelConfigProvider = weldeRelConfigProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.collectionChangeListenersProvider = collectionChangeListenersProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Static shorthand for the constructor, passing the ten providers through in the same order.
   */
  public static AppServicesFactory create(
      Provider<Context> contextProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<SyncGatewayConfig> couchBaseEnvironmentProvider,
      Provider<LocaleKey> disneyLocaleProvider,
      Provider<WeldeRelConfig> weldeRelConfigProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AppConfig> parkAppConfigurationProvider,
      Provider<Optional<Set<DocumentIdsListener>>> collectionChangeListenersProvider,
      Provider<SessionProvider> sessionProvider) {
    return new AppServicesFactory(
        contextProvider,
        crashHelperProvider,
        couchBaseEnvironmentProvider,
        disneyLocaleProvider,
        weldeRelConfigProvider,
        databaseManagerProvider,
        authenticationManagerProvider,
        parkAppConfigurationProvider,
        collectionChangeListenersProvider,
        sessionProvider);
  }

  /**
   * The parameter order mirrors WeldeRelDatabaseManager's constructor. Adding or reordering a
   * dependency means changing this method, get(), the constructor and create() together.
   */
  public static WeldeRelDatabaseManager newInstance(
      Context context,
      CrashHelper crashHelper,
      SyncGatewayConfig couchBaseEnvironment,
      LocaleKey disneyLocale,
      WeldeRelConfig weldeRelConfig,
      DatabaseManager databaseManager,
      AuthenticationManager authenticationManager,
      AppConfig parkAppConfiguration,
      Optional<Set<DocumentIdsListener>> collectionChangeListeners,
      SessionProvider sessionProvider) {
    return new WeldeRelDatabaseManager(
        context,
        crashHelper,
        couchBaseEnvironment,
        disneyLocale,
        weldeRelConfig,
        databaseManager,
        authenticationManager,
        parkAppConfiguration,
        collectionChangeListeners,
        sessionProvider);
  }

  @Override
  public WeldeRelDatabaseManager get() {
    // Arguments are evaluated left to right, so the context provider is asked first and the
    // session provider last; an exception from one stops the rest from being asked, and no manager
    // is built.
    return newInstance(
        contextProvider.get(),
        crashHelperProvider.get(),
        couchBaseEnvironmentProvider.get(),
        disneyLocaleProvider.get(),
        weldeRelConfigProvider.get(),
        databaseManagerProvider.get(),
        authenticationManagerProvider.get(),
        parkAppConfigurationProvider.get(),
        collectionChangeListenersProvider.get(),
        sessionProvider.get());
  }
}
