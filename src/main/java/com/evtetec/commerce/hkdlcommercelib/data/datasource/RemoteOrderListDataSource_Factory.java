/*
 * Builds RemoteOrderListDataSource objects for Dagger's Factory interface from a CommerceService
 * held behind a Provider. create wraps a provider in a factory, get defers to provideInstance, and
 * newRemoteOrderListDataSource takes a ready CommerceService instead of a provider.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource;

import com.evtetec.commerce.hkdlcommercelib.repos.services.CommerceService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemoteOrderListDataSource_Factory implements Factory<RemoteOrderListDataSource> {
  private final Provider<CommerceService> commerceServiceProvider;

  public RemoteOrderListDataSource_Factory(Provider<CommerceService> commerceServiceProvider) {
    this.commerceServiceProvider = commerceServiceProvider;
  }

  @Override
  public RemoteOrderListDataSource get() {
    return provideInstance(commerceServiceProvider);
  }

  public static RemoteOrderListDataSource_Factory create(
      Provider<CommerceService> commerceServiceProvider) {
    return new RemoteOrderListDataSource_Factory(commerceServiceProvider);
  }

  public static RemoteOrderListDataSource newRemoteOrderListDataSource(
      CommerceService commerceService) {
    return new RemoteOrderListDataSource(commerceService);
  }

  public static RemoteOrderListDataSource provideInstance(
      Provider<CommerceService> commerceServiceProvider) {
    // The service is fetched from the provider here, at build time rather than when the factory
    // was made, so each call performs a fresh lookup.
    return new RemoteOrderListDataSource(commerceServiceProvider.get());
  }
}
