/*
 * Creates the DBManager by giving the module's providesDatabases an Android Context, a
 * CouchBaseEnvironment, the DisneyLocale and a CrashHelper. Those four inputs stay behind
 * Providers until get() runs, so the database manager is built only when something asks for it.
 * Each get() calls the module again. DBManager is the input type that the facility and
 * featured-happenings repository factories in this package ask for, and a null from the module is
 * rejected.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.i18n.DisneyLocale;
import com.evtetec.wdpro.dash.couchbase.CouchBaseEnvironment;
import com.evtetec.wdpro.dash.couchbase.DBManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvidesDatabasesFactory implements Factory<DBManager> {
  private final HKDLModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CouchBaseEnvironment> couchBaseEnvironmentProvider;

  private final Provider<DisneyLocale> disneyLocaleProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public HKDLModule_ProvidesDatabasesFactory(HKDLModule module, Provider<Context> contextProvider,
      Provider<CouchBaseEnvironment> couchBaseEnvironmentProvider,
      Provider<DisneyLocale> disneyLocaleProvider, Provider<CrashHelper> crashHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.couchBaseEnvironmentProvider = couchBaseEnvironmentProvider;
    this.disneyLocaleProvider = disneyLocaleProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public DBManager get() {
    return provideInstance(module, contextProvider, couchBaseEnvironmentProvider, disneyLocaleProvider, crashHelperProvider);
  }

  /**
   * Resolves in the order context, environment, locale, crash helper. A throw from one skips the
   * rest and the module call.
   */
  public static DBManager provideInstance(HKDLModule module, Provider<Context> contextProvider,
      Provider<CouchBaseEnvironment> couchBaseEnvironmentProvider,
      Provider<DisneyLocale> disneyLocaleProvider, Provider<CrashHelper> crashHelperProvider) {
    return proxyProvidesDatabases(module, contextProvider.get(), couchBaseEnvironmentProvider.get(), disneyLocaleProvider.get(), crashHelperProvider.get());
  }

  public static HKDLModule_ProvidesDatabasesFactory create(HKDLModule module,
      Provider<Context> contextProvider,
      Provider<CouchBaseEnvironment> couchBaseEnvironmentProvider,
      Provider<DisneyLocale> disneyLocaleProvider, Provider<CrashHelper> crashHelperProvider) {
    return new HKDLModule_ProvidesDatabasesFactory(module, contextProvider, couchBaseEnvironmentProvider, disneyLocaleProvider, crashHelperProvider);
  }

  public static DBManager proxyProvidesDatabases(HKDLModule instance, Context context,
      CouchBaseEnvironment couchBaseEnvironment, DisneyLocale disneyLocale,
      CrashHelper crashHelper) {
    // The thrown NullPointerException's message states the rule that a @Provides method without
    // @Nullable may not return null.
    return Preconditions.checkNotNull(instance.providesDatabases(context, couchBaseEnvironment, disneyLocale, crashHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
