/*
 * Builds LocalProductListDataSource objects, which depend on a Context and a
 * PreferenceDateDataSource. Both providers are stored at construction and queried in get(), whose
 * results go to newInstance() to construct a new data source on each call.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalProductListDataSource_Factory implements Factory<LocalProductListDataSource> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the PreferenceDateDataSource dependency, whose own factory in this package needs a
   * Context and a DataSourceUtils.
   */
  private final Provider<PreferenceDateDataSource> preferenceDateDataSourceProvider;

  public LocalProductListDataSource_Factory(Provider<Context> contextProvider,
      Provider<PreferenceDateDataSource> preferenceDateDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.preferenceDateDataSourceProvider = preferenceDateDataSourceProvider;
  }

  @Override
  public LocalProductListDataSource get() {
    // Arguments are fetched in the order the constructor takes them, context first and then the
    // preference data source.
    return newInstance(contextProvider.get(), preferenceDateDataSourceProvider.get());
  }

  public static LocalProductListDataSource_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceDateDataSource> preferenceDateDataSourceProvider) {
    return new LocalProductListDataSource_Factory(contextProvider, preferenceDateDataSourceProvider);
  }

  public static LocalProductListDataSource newInstance(Context context,
      PreferenceDateDataSource preferenceDateDataSource) {
    return new LocalProductListDataSource(context, preferenceDateDataSource);
  }
}
