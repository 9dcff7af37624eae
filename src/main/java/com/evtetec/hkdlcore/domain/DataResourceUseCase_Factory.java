/*
 * Builds DataResourceUseCase objects through Dagger's Factory interface. The five providers are
 * stored once when the factory is constructed. Each get() asks all five for a value and passes
 * them by position to newInstance, which calls the DataResourceUseCase constructor directly.
 * create() is a static wrapper over the constructor, and newInstance can be called without any
 * providers when the dependencies are already at hand.
 */
package com.evtetec.hkdlcore.domain;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.data.datasource.LocalFileDataSource;
import com.evtetec.hkdlcore.data.repository.DataFileRepository;
import com.evtetec.hkdlcore.data.repository.PreferenceRepository;
import com.evtetec.hkdlcore.di.managers.NetworkManager;

import javax.inject.Provider;

public final class DataResourceUseCase_Factory implements Factory<DataResourceUseCase> {
  /**
   * Each provider field is final and set only in the constructor, so the providers cannot be
   * swapped once this factory exists.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<DataFileRepository> dataFileRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<LocalFileDataSource> localFileDataSourceProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public DataResourceUseCase_Factory(Provider<Context> applicationContextProvider,
      Provider<DataFileRepository> dataFileRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LocalFileDataSource> localFileDataSourceProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.dataFileRepositoryProvider = dataFileRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.localFileDataSourceProvider = localFileDataSourceProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public DataResourceUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: context,
    // data file repository, preference repository, local file source, network manager. This order
    // must match newInstance's parameter list, and no instance is cached between calls.
    return newInstance(applicationContextProvider.get(), dataFileRepositoryProvider.get(), preferenceRepositoryProvider.get(), localFileDataSourceProvider.get(), networkManagerProvider.get());
  }

  public static DataResourceUseCase_Factory create(Provider<Context> applicationContextProvider,
      Provider<DataFileRepository> dataFileRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LocalFileDataSource> localFileDataSourceProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new DataResourceUseCase_Factory(applicationContextProvider, dataFileRepositoryProvider, preferenceRepositoryProvider, localFileDataSourceProvider, networkManagerProvider);
  }

  public static DataResourceUseCase newInstance(Context applicationContext,
      DataFileRepository dataFileRepository, PreferenceRepository preferenceRepository,
      LocalFileDataSource localFileDataSource, NetworkManager networkManager) {
    return new DataResourceUseCase(applicationContext, dataFileRepository, preferenceRepository, localFileDataSource, networkManager);
  }
}
