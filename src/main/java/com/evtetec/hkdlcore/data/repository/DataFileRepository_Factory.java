/*
 * Supplies DataFileRepository objects to Dagger by gathering four dependencies from providers held
 * in fields: an Android Context, remote and local file data sources, and a PreferenceRepository.
 * create and the constructor only store the providers. get resolves all four at call time and
 * passes them to newInstance, which calls the repository constructor directly. No instance is
 * cached, so each get yields a new repository unless the caller scopes the factory.
 */
package com.evtetec.hkdlcore.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.data.datasource.LocalFileDataSource;
import com.evtetec.hkdlcore.data.datasource.RemoteFileDataSource;

import javax.inject.Provider;

public final class DataFileRepository_Factory implements Factory<DataFileRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteFileDataSource> remoteFileDataSourceProvider;

  private final Provider<LocalFileDataSource> localFileDataSourceProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public DataFileRepository_Factory(Provider<Context> contextProvider,
      Provider<RemoteFileDataSource> remoteFileDataSourceProvider,
      Provider<LocalFileDataSource> localFileDataSourceProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.remoteFileDataSourceProvider = remoteFileDataSourceProvider;
    this.localFileDataSourceProvider = localFileDataSourceProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public DataFileRepository get() {
    // Providers are asked in constructor argument order, and every one is asked again on each
    // call, so a scoped provider returns its shared object while an unscoped one builds a new one.
    return newInstance(contextProvider.get(), remoteFileDataSourceProvider.get(), localFileDataSourceProvider.get(), preferenceRepositoryProvider.get());
  }

  public static DataFileRepository_Factory create(Provider<Context> contextProvider,
      Provider<RemoteFileDataSource> remoteFileDataSourceProvider,
      Provider<LocalFileDataSource> localFileDataSourceProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new DataFileRepository_Factory(contextProvider, remoteFileDataSourceProvider, localFileDataSourceProvider, preferenceRepositoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all four dependencies; the
   * argument order must match the DataFileRepository constructor exactly.
   */
  public static DataFileRepository newInstance(Context context,
      RemoteFileDataSource remoteFileDataSource, LocalFileDataSource localFileDataSource,
      PreferenceRepository preferenceRepository) {
    return new DataFileRepository(context, remoteFileDataSource, localFileDataSource, preferenceRepository);
  }
}
