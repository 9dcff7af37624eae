/*
 * Supplies OrderListRepository objects through Dagger's Factory interface, each wrapping a
 * RemoteOrderListDataSource obtained from the held Provider. If a
 * RemoteOrderListDataSource_Factory serves as that provider, a single get builds the chain from
 * CommerceService through data source to repository.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository;

import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteOrderListDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OrderListRepository_Factory implements Factory<OrderListRepository> {
  private final Provider<RemoteOrderListDataSource> remoteOrderListDataSourceProvider;

  public OrderListRepository_Factory(
      Provider<RemoteOrderListDataSource> remoteOrderListDataSourceProvider) {
    this.remoteOrderListDataSourceProvider = remoteOrderListDataSourceProvider;
  }

  @Override
  public OrderListRepository get() {
    return provideInstance(remoteOrderListDataSourceProvider);
  }

  public static OrderListRepository_Factory create(
      Provider<RemoteOrderListDataSource> remoteOrderListDataSourceProvider) {
    return new OrderListRepository_Factory(remoteOrderListDataSourceProvider);
  }

  public static OrderListRepository newOrderListRepository(
      RemoteOrderListDataSource remoteOrderListDataSource) {
    return new OrderListRepository(remoteOrderListDataSource);
  }

  public static OrderListRepository provideInstance(
      Provider<RemoteOrderListDataSource> remoteOrderListDataSourceProvider) {
    // The data source is looked up per call, so two get calls give two repositories unless the
    // provider itself returns one shared data source.
    return new OrderListRepository(remoteOrderListDataSourceProvider.get());
  }
}
