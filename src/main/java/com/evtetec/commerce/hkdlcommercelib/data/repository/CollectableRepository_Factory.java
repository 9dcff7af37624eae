/*
 * Turns a provider of LocalCollectableDataSource into CollectableRepository objects on demand:
 * get() resolves the data source and newInstance does the construction.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.datasource.LocalCollectableDataSource;

import javax.inject.Provider;

public final class CollectableRepository_Factory implements Factory<CollectableRepository> {
  private final Provider<LocalCollectableDataSource> localCollectableDataSourceProvider;

  public CollectableRepository_Factory(
      Provider<LocalCollectableDataSource> localCollectableDataSourceProvider) {
    this.localCollectableDataSourceProvider = localCollectableDataSourceProvider;
  }

  @Override
  public CollectableRepository get() {
    return newInstance(localCollectableDataSourceProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor. The provider is stored without a
   * null check, so a null one fails with NullPointerException only once get() runs.
   */
  public static CollectableRepository_Factory create(
      Provider<LocalCollectableDataSource> localCollectableDataSourceProvider) {
    return new CollectableRepository_Factory(localCollectableDataSourceProvider);
  }

  public static CollectableRepository newInstance(
      LocalCollectableDataSource localCollectableDataSource) {
    return new CollectableRepository(localCollectableDataSource);
  }
}
