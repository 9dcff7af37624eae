/*
 * Supplies PreferenceDateDataSource instances to Dagger from two providers, one for the Context
 * and one for the DataSourceUtils. create stores both providers. Each get() pulls one value from
 * each provider and passes them to newInstance, which also serves callers that already have both
 * objects.
 */
package com.evtetec.hkdlcore.data.datasource;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.hkdlcore.utilities.DataSourceUtils;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferenceDateDataSource_Factory implements Factory<PreferenceDateDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<DataSourceUtils> dataSourceUtilsProvider;

  private PreferenceDateDataSource_Factory(Provider<Context> contextProvider,
      Provider<DataSourceUtils> dataSourceUtilsProvider) {
    this.contextProvider = contextProvider;
    this.dataSourceUtilsProvider = dataSourceUtilsProvider;
  }

  @Override
  public PreferenceDateDataSource get() {
    // Java evaluates arguments from left to right, so the Context provider is asked before the
    // DataSourceUtils provider on each call.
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
