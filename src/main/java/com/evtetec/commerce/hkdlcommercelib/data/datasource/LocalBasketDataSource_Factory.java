/*
 * Builds LocalBasketDataSource objects from an HKDLCommerceDatabase: the factory keeps a provider,
 * and each get() asks it for a database and passes that to newInstance(), which constructs a new
 * data source.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.repos.database.HKDLCommerceDatabase;

import javax.inject.Provider;

public final class LocalBasketDataSource_Factory implements Factory<LocalBasketDataSource> {
  /**
   * Queried on every get() and never at construction, so the database is resolved only when a data
   * source is requested.
   */
  private final Provider<HKDLCommerceDatabase> commerceDatabaseProvider;

  public LocalBasketDataSource_Factory(
      Provider<HKDLCommerceDatabase> commerceDatabaseProvider) {
    this.commerceDatabaseProvider = commerceDatabaseProvider;
  }

  @Override
  public LocalBasketDataSource get() {
    return newInstance(commerceDatabaseProvider.get());
  }

  public static LocalBasketDataSource_Factory create(
      Provider<HKDLCommerceDatabase> commerceDatabaseProvider) {
    return new LocalBasketDataSource_Factory(commerceDatabaseProvider);
  }

  public static LocalBasketDataSource newInstance(HKDLCommerceDatabase commerceDatabase) {
    return new LocalBasketDataSource(commerceDatabase);
  }
}
