/*
 * Builds the DatabaseManager by passing six resolved dependencies, including an optional set of
 * DocumentIdsListener instances, to AppModule.provideFinderSyncManager. get() asks every provider
 * for its value on each call, in parameter order, and then checks the module result for null.
 * ConfigSourceFactory, DbRepositoryFactory and DashboardDaoFactory2 each take a DatabaseManager
 * provider, so repeated calls here build repeated managers unless the binding is cached elsewhere.
 */
package app.di;

import android.content.Context;

import app.sync.DatabaseManager;
import app.sync.DocumentIdsListener;
import app.sync.SyncGatewayConfig;
import app.tracking.CrashHelper;
import analytics.AppInstanceId;
import locale.LocaleKey;

import java.util.Optional;
import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouchbaseDbManagerFactory implements Factory<DatabaseManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Typed SyncGatewayConfig even though its name says environment; it is passed second to the
   * module method.
   */
  private final Provider<SyncGatewayConfig> couchBaseEnvironmentProvider;

  private final Provider<LocaleKey> disneyLocaleProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<AppInstanceId> appInstanceIdProvider;

  /**
   * An Optional wrapping a set: an empty Optional and an Optional holding an empty set are
   * distinct inputs. The module receives whichever the provider returns, without inspection here.
   */
  private final Provider<Optional<Set<DocumentIdsListener>>> collectionChangeListenersProvider;

  public CouchbaseDbManagerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<SyncGatewayConfig> couchBaseEnvironmentProvider,
      Provider<LocaleKey> disneyLocaleProvider,
      Provider<CrashHelper> crashHelperProvider, Provider<AppInstanceId> appInstanceIdProvider,
      Provider<Optional<Set<DocumentIdsListener>>> collectionChangeListenersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.couchBaseEnvironmentProvider = couchBaseEnvironmentProvider;
    this.disneyLocaleProvider = disneyLocaleProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.appInstanceIdProvider = appInstanceIdProvider;
    this.collectionChangeListenersProvider = collectionChangeListenersProvider;
  }

  public static CouchbaseDbManagerFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<SyncGatewayConfig> couchBaseEnvironmentProvider,
      Provider<LocaleKey> disneyLocaleProvider,
      Provider<CrashHelper> crashHelperProvider, Provider<AppInstanceId> appInstanceIdProvider,
      Provider<Optional<Set<DocumentIdsListener>>> collectionChangeListenersProvider) {
    return new CouchbaseDbManagerFactory(module, contextProvider, couchBaseEnvironmentProvider, disneyLocaleProvider, crashHelperProvider, appInstanceIdProvider, collectionChangeListenersProvider);
  }

  public static DatabaseManager provideCouchbaseDbManager(AppModule instance,
      Context context, SyncGatewayConfig couchBaseEnvironment, LocaleKey disneyLocale,
      CrashHelper crashHelper, AppInstanceId appInstanceId,
      Optional<Set<DocumentIdsListener>> collectionChangeListeners) {
    // A null from provideFinderSyncManager throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFinderSyncManager(context, couchBaseEnvironment, disneyLocale, crashHelper, appInstanceId, collectionChangeListeners));
  }

  @Override
  public DatabaseManager get() {
    // No result is stored. All six provider calls are evaluated left to right before the module
    // runs.
    return provideCouchbaseDbManager(module, contextProvider.get(), couchBaseEnvironmentProvider.get(), disneyLocaleProvider.get(), crashHelperProvider.get(), appInstanceIdProvider.get(), collectionChangeListenersProvider.get());
  }
}
