/*
 * Supplies OrderDetailRepository objects through Dagger's Factory interface, each wrapping a
 * RemoteOrderDetailDataSource drawn from the held Provider. When a
 * RemoteOrderDetailDataSource_Factory is passed in as that provider, one get call first builds the
 * data source from a CommerceService and then the repository around it.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository;

import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteOrderDetailDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OrderDetailRepository_Factory implements Factory<OrderDetailRepository> {
  private final Provider<RemoteOrderDetailDataSource> remoteOrderDetailDataSourceProvider;

  public OrderDetailRepository_Factory(
      Provider<RemoteOrderDetailDataSource> remoteOrderDetailDataSourceProvider) {
    this.remoteOrderDetailDataSourceProvider = remoteOrderDetailDataSourceProvider;
  }

  @Override
  public OrderDetailRepository get() {
    return provideInstance(remoteOrderDetailDataSourceProvider);
  }

  public static OrderDetailRepository_Factory create(
      Provider<RemoteOrderDetailDataSource> remoteOrderDetailDataSourceProvider) {
    return new OrderDetailRepository_Factory(remoteOrderDetailDataSourceProvider);
  }

  public static OrderDetailRepository newOrderDetailRepository(
      RemoteOrderDetailDataSource remoteOrderDetailDataSource) {
    return new OrderDetailRepository(remoteOrderDetailDataSource);
  }

  public static OrderDetailRepository provideInstance(
      Provider<RemoteOrderDetailDataSource> remoteOrderDetailDataSourceProvider) {
    // Each call asks the provider again, so the repository is as shared or as fresh as the data
    // source that provider returns.
    return new OrderDetailRepository(remoteOrderDetailDataSourceProvider.get());
  }
}
