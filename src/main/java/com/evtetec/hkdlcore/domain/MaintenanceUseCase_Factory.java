/*
 * Builds MaintenanceUseCase objects through Dagger's Factory interface. It stores one Provider of
 * RemoteMaintenanceDataSource, and each get() passes the value that provider returns to
 * newInstance, which invokes the MaintenanceUseCase constructor.
 */
package com.evtetec.hkdlcore.domain;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.data.datasource.RemoteMaintenanceDataSource;

import javax.inject.Provider;

public final class MaintenanceUseCase_Factory implements Factory<MaintenanceUseCase> {
  private final Provider<RemoteMaintenanceDataSource> remoteMaintenanceDataSourceProvider;

  public MaintenanceUseCase_Factory(
      Provider<RemoteMaintenanceDataSource> remoteMaintenanceDataSourceProvider) {
    this.remoteMaintenanceDataSourceProvider = remoteMaintenanceDataSourceProvider;
  }

  @Override
  public MaintenanceUseCase get() {
    // A new MaintenanceUseCase is built on every call, because this factory keeps no cached
    // instance and asks the provider again each time.
    return newInstance(remoteMaintenanceDataSourceProvider.get());
  }

  public static MaintenanceUseCase_Factory create(
      Provider<RemoteMaintenanceDataSource> remoteMaintenanceDataSourceProvider) {
    return new MaintenanceUseCase_Factory(remoteMaintenanceDataSourceProvider);
  }

  public static MaintenanceUseCase newInstance(
      RemoteMaintenanceDataSource remoteMaintenanceDataSource) {
    return new MaintenanceUseCase(remoteMaintenanceDataSource);
  }
}
