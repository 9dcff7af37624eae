/*
 * Builds PreferenceDateDataSource objects from a Context and a DataSourceUtils. The factory keeps
 * both providers; get() queries them and newInstance() constructs a new data source per call. The
 * LocalProductListDataSource factory in this package depends on this type.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceDateDataSource_Factory implements Factory<PreferenceDateDataSource> {
  private final Provider<Context> contextProvider;

  /**
   * Read after the context provider in get(), matching the constructor's argument order.
   */
  private final Provider<DataSourceUtils> dataSourceUtilsProvider;

  public PreferenceDateDataSource_Factory(Provider<Context> contextProvider,
      Provider<DataSourceUtils> dataSourceUtilsProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceUtilsProvider = dataSourceUtilsProvider;
  }

  @Override
  public PreferenceDateDataSource get() {
    return newInstance(contextProvider.get(), dataSourceUtilsProvider.get());
  }

  public static PreferenceDateDataSource_Factory create(Provider<Context> contextProvider,
      Provider<DataSourceUtils> dataSourceUtilsProvider) {
    return new PreferenceDateDataSource_Factory(contextProvider, dataSourceUtilsProvider);
  }

  public static PreferenceDateDataSource newInstance(Context context,
      DataSourceUtils dataSourceUtils) {
    return new PreferenceDateDataSource(context, dataSourceUtils);
  }
}
