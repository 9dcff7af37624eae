/*
 * Supplies CheckOutRepository instances. create() or the constructor captures a provider of
 * RemoteCheckOutDataSource, and get() resolves that provider and hands the result to newInstance
 * for construction.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteCheckOutDataSource;

import javax.inject.Provider;

public final class CheckOutRepository_Factory implements Factory<CheckOutRepository> {
  private final Provider<RemoteCheckOutDataSource> remoteCheckOutDataSourceProvider;

  public CheckOutRepository_Factory(
      Provider<RemoteCheckOutDataSource> remoteCheckOutDataSourceProvider) {
    this.remoteCheckOutDataSourceProvider = remoteCheckOutDataSourceProvider;
  }

  @Override
  public CheckOutRepository get() {
    // Nothing is cached here, so two get() calls yield two distinct repositories, each built from
    // whatever the provider returns at that moment.
    return newInstance(remoteCheckOutDataSourceProvider.get());
  }

  public static CheckOutRepository_Factory create(
      Provider<RemoteCheckOutDataSource> remoteCheckOutDataSourceProvider) {
    return new CheckOutRepository_Factory(remoteCheckOutDataSourceProvider);
  }

  public static CheckOutRepository newInstance(RemoteCheckOutDataSource remoteCheckOutDataSource) {
    return new CheckOutRepository(remoteCheckOutDataSource);
  }
}
