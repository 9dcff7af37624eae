/*
 * Creates VoucherRepository instances on demand by resolving a stored provider of
 * RemoteVoucherDataSource and passing the data source to newInstance, which invokes the
 * constructor.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteVoucherDataSource;

import javax.inject.Provider;

public final class VoucherRepository_Factory implements Factory<VoucherRepository> {
  private final Provider<RemoteVoucherDataSource> remoteVoucherDataSourceProvider;

  public VoucherRepository_Factory(
      Provider<RemoteVoucherDataSource> remoteVoucherDataSourceProvider) {
    this.remoteVoucherDataSourceProvider = remoteVoucherDataSourceProvider;
  }

  @Override
  public VoucherRepository get() {
    return newInstance(remoteVoucherDataSourceProvider.get());
  }

  /**
   * Equivalent to the public constructor. The provider stays unresolved here, so no data source is
   * requested from it until the first get().
   */
  public static VoucherRepository_Factory create(
      Provider<RemoteVoucherDataSource> remoteVoucherDataSourceProvider) {
    return new VoucherRepository_Factory(remoteVoucherDataSourceProvider);
  }

  public static VoucherRepository newInstance(RemoteVoucherDataSource remoteVoucherDataSource) {
    return new VoucherRepository(remoteVoucherDataSource);
  }
}
