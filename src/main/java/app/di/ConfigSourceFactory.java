/*
 * Produces the ConfigSource through AppModule.provideGlueTextRepository, fed with the Context and
 * the DatabaseManager. Every get() resolves both inputs again and calls the module; no instance is
 * kept here.
 */
package app.di;

import android.content.Context;

import app.facility.data.ConfigSource;
import app.sync.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigSourceFactory implements Factory<ConfigSource> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DatabaseManager> dbManagerProvider;

  public ConfigSourceFactory(AppModule module, Provider<Context> contextProvider,
      Provider<DatabaseManager> dbManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  public static ConfigSourceFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<DatabaseManager> dbManagerProvider) {
    return new ConfigSourceFactory(module, contextProvider, dbManagerProvider);
  }

  public static ConfigSource provideConfigSource(AppModule instance, Context context,
      DatabaseManager dbManager) {
    // Dagger matches this binding by the ConfigSource return type. A null from
    // provideGlueTextRepository throws NullPointerException instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideGlueTextRepository(context, dbManager));
  }

  @Override
  public ConfigSource get() {
    return provideConfigSource(module, contextProvider.get(), dbManagerProvider.get());
  }
}
