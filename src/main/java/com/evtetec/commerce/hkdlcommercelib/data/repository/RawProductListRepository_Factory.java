/*
 * Builds a RawProductListRepository from two data sources, a LocalProductListDataSource and a
 * RemoteProductListDataSource, each obtained through its own provider. get() resolves the local
 * one first and the remote one second, and newInstance passes them to the constructor in the same
 * order. ProductListRepository_Factory consumes a provider of this repository, so one get() there
 * can drive one get() here.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalProductListDataSource;
import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteProductListDataSource;

import javax.inject.Provider;

public final class RawProductListRepository_Factory implements Factory<RawProductListRepository> {
  /**
   * ProductListRepository_Factory requests the same provider type, so one
   * LocalProductListDataSource binding can feed both factories in a single object graph.
   */
  private final Provider<LocalProductListDataSource> localProductListDataSourceProvider;

  private final Provider<RemoteProductListDataSource> remoteProductListDataSourceProvider;

  public RawProductListRepository_Factory(
      Provider<LocalProductListDataSource> localProductListDataSourceProvider,
      Provider<RemoteProductListDataSource> remoteProductListDataSourceProvider) {
    this.localProductListDataSourceProvider = localProductListDataSourceProvider;
    this.remoteProductListDataSourceProvider = remoteProductListDataSourceProvider;
  }

  @Override
  public RawProductListRepository get() {
    return newInstance(
        localProductListDataSourceProvider.get(), remoteProductListDataSourceProvider.get());
  }

  public static RawProductListRepository_Factory create(
      Provider<LocalProductListDataSource> localProductListDataSourceProvider,
      Provider<RemoteProductListDataSource> remoteProductListDataSourceProvider) {
    return new RawProductListRepository_Factory(
        localProductListDataSourceProvider, remoteProductListDataSourceProvider);
  }

  /**
   * Parameter order matches the constructor call below: local first, remote second.
   */
  public static RawProductListRepository newInstance(
      LocalProductListDataSource localProductListDataSource,
      RemoteProductListDataSource remoteProductListDataSource) {
    return new RawProductListRepository(localProductListDataSource, remoteProductListDataSource);
  }
}
