/*
 * Builds ProfileUseCase objects from four providers: the application Context and the login,
 * dashboard and collectable data sources. The constructor only stores the providers; get() pulls
 * one value from each and passes them to newInstance, which calls the use case constructor.
 * create() is the static way to build this factory.
 */
package com.evtetec.hkdlprofile.domain;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.hkdlprofile.data.datasource.RemoteCollectableDataSource;
import com.evtetec.hkdlprofile.data.datasource.RemoteDashboardDataSource;
import com.evtetec.hkdlprofile.data.datasource.RemoteLoginDataSource;

import javax.inject.Provider;

public final class ProfileUseCase_Factory implements Factory<ProfileUseCase> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<RemoteLoginDataSource> remoteLoginDataSourceProvider;

  private final Provider<RemoteDashboardDataSource> remoteDashboardDataSourceProvider;

  private final Provider<RemoteCollectableDataSource> remoteCollectableDataSourceProvider;

  /**
   * Providers are stored, not queried, so nothing is built until get() runs.
   */
  public ProfileUseCase_Factory(Provider<Context> applicationContextProvider,
      Provider<RemoteLoginDataSource> remoteLoginDataSourceProvider,
      Provider<RemoteDashboardDataSource> remoteDashboardDataSourceProvider,
      Provider<RemoteCollectableDataSource> remoteCollectableDataSourceProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.remoteLoginDataSourceProvider = remoteLoginDataSourceProvider;
    this.remoteDashboardDataSourceProvider = remoteDashboardDataSourceProvider;
    this.remoteCollectableDataSourceProvider = remoteCollectableDataSourceProvider;
  }

  @Override
  public ProfileUseCase get() {
    // Providers are read in parameter order (context, login, dashboard, collectable), and all four
    // again on every call, so each use case gets whatever each provider yields at that moment.
    return newInstance(applicationContextProvider.get(), remoteLoginDataSourceProvider.get(), remoteDashboardDataSourceProvider.get(), remoteCollectableDataSourceProvider.get());
  }

  public static ProfileUseCase_Factory create(Provider<Context> applicationContextProvider,
      Provider<RemoteLoginDataSource> remoteLoginDataSourceProvider,
      Provider<RemoteDashboardDataSource> remoteDashboardDataSourceProvider,
      Provider<RemoteCollectableDataSource> remoteCollectableDataSourceProvider) {
    return new ProfileUseCase_Factory(applicationContextProvider, remoteLoginDataSourceProvider, remoteDashboardDataSourceProvider, remoteCollectableDataSourceProvider);
  }

  /**
   * Skips the providers; callers that already hold the four dependencies must pass them in the
   * order the ProfileUseCase constructor takes them.
   */
  public static ProfileUseCase newInstance(Context applicationContext,
      RemoteLoginDataSource remoteLoginDataSource,
      RemoteDashboardDataSource remoteDashboardDataSource,
      RemoteCollectableDataSource remoteCollectableDataSource) {
    return new ProfileUseCase(applicationContext, remoteLoginDataSource, remoteDashboardDataSource, remoteCollectableDataSource);
  }
}
