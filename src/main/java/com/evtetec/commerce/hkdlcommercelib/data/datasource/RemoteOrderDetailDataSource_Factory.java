/*
 * Builds RemoteOrderDetailDataSource objects for Dagger's Factory interface, each from a
 * CommerceService taken from the held Provider. get delegates to provideInstance, so both paths
 * build the object the same way. newRemoteOrderDetailDataSource serves callers that already hold a
 * CommerceService rather than a provider.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource;

import com.evtetec.commerce.hkdlcommercelib.repos.services.CommerceService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemoteOrderDetailDataSource_Factory implements Factory<RemoteOrderDetailDataSource> {
  private final Provider<CommerceService> commerceServiceProvider;

  public RemoteOrderDetailDataSource_Factory(Provider<CommerceService> commerceServiceProvider) {
    this.commerceServiceProvider = commerceServiceProvider;
  }

  @Override
  public RemoteOrderDetailDataSource get() {
    // The provider is asked on every get and a new data source is built each time, so nothing is
    // cached at this level.
    return provideInstance(commerceServiceProvider);
  }

  public static RemoteOrderDetailDataSource_Factory create(
      Provider<CommerceService> commerceServiceProvider) {
    return new RemoteOrderDetailDataSource_Factory(commerceServiceProvider);
  }

  public static RemoteOrderDetailDataSource newRemoteOrderDetailDataSource(CommerceService commerceService) {
    return new RemoteOrderDetailDataSource(commerceService);
  }

  public static RemoteOrderDetailDataSource provideInstance(
      Provider<CommerceService> commerceServiceProvider) {
    return new RemoteOrderDetailDataSource(commerceServiceProvider.get());
  }
}
