/*
 * Builds ChecklistViewModel instances from ten dependencies. The instance form holds one Provider
 * per dependency, resolves all of them on every get() and passes the values to the static
 * provideExperienceRepository, which calls the ChecklistViewModel constructor. The static create
 * method simply wraps the constructor. provideExperienceRepository can also be called directly
 * with values already in hand. Nothing is cached here, so each get() yields a new view model.
 */
package checklist;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.sync.DatabaseManager;
import app.sync.DatabaseSyncManager;

import app.welderel.WeldeRelConfig;
import app.welderel.DatabaseStateRegistry;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import app.glue.AppVersionChecker;

import auth2.UserSessionCache;

public final class ExperienceRepositoryFactory implements Factory<ChecklistViewModel> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DatabaseSyncManager> publicDBProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<WeldeRelConfig> weldeRelConfigProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<DatabaseStateRegistry> weldeRelManagerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AppVersionChecker> appVersionUtilsProvider;

  private final Provider<UserSessionCache> cbAuthStorageProvider;

  /**
   * Only stores the providers; none is resolved until get() runs, so building the factory touches
   * no database, session or dispatcher.
   */
  public ExperienceRepositoryFactory(Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<Context> contextProvider, Provider<DatabaseSyncManager> publicDBProvider,
      Provider<DatabaseManager> dbManagerProvider, Provider<WeldeRelConfig> weldeRelConfigProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DatabaseStateRegistry> weldeRelManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider,
      Provider<UserSessionCache> cbAuthStorageProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.contextProvider = contextProvider;
    this.publicDBProvider = publicDBProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.weldeRelConfigProvider = weldeRelConfigProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.weldeRelManagerProvider = weldeRelManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.cbAuthStorageProvider = cbAuthStorageProvider;
  }

  public static ExperienceRepositoryFactory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<Context> contextProvider,
      Provider<DatabaseSyncManager> publicDBProvider,
      Provider<DatabaseManager> dbManagerProvider,
      Provider<WeldeRelConfig> weldeRelConfigProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DatabaseStateRegistry> weldeRelManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AppVersionChecker> appVersionUtilsProvider,
      Provider<UserSessionCache> cbAuthStorageProvider) {
    return new ExperienceRepositoryFactory(coroutineDispatcherProvider, contextProvider, publicDBProvider, dbManagerProvider, weldeRelConfigProvider, authenticationManagerProvider, weldeRelManagerProvider, analyticsHelperProvider, appVersionUtilsProvider, cbAuthStorageProvider);
  }

  /**
   * Passes the arguments on in the order they arrive. Adding or removing a dependency therefore
   * means changing this signature, the constructor call, get(), create and the constructor
   * together.
   */
  public static ChecklistViewModel provideExperienceRepository(
      CoroutineDispatcher coroutineDispatcher, Context context,
      DatabaseSyncManager publicDB, DatabaseManager dbManager,
      WeldeRelConfig weldeRelConfig, AuthenticationManager authenticationManager,
      DatabaseStateRegistry weldeRelManager, AnalyticsHelper analyticsHelper,
      AppVersionChecker appVersionUtils, UserSessionCache cbAuthStorage) {
    return new ChecklistViewModel(coroutineDispatcher, context, publicDB, dbManager, weldeRelConfig, authenticationManager, weldeRelManager, analyticsHelper, appVersionUtils, cbAuthStorage);
  }

  @Override
  public ChecklistViewModel get() {
    // Each call resolves all ten providers in parameter order before constructing. For example,
    // two get() calls give two distinct view models, and whether their dependencies are shared
    // depends on how those bindings are scoped.
    return provideExperienceRepository(coroutineDispatcherProvider.get(), contextProvider.get(), publicDBProvider.get(), dbManagerProvider.get(), weldeRelConfigProvider.get(), authenticationManagerProvider.get(), weldeRelManagerProvider.get(), analyticsHelperProvider.get(), appVersionUtilsProvider.get(), cbAuthStorageProvider.get());
  }
}
