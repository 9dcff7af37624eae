/*
 * Supplies LocalPoiLocationConfigDataSource instances to Dagger. create wraps a Context provider,
 * and each get() builds a new data source from whatever Context that provider returns at that
 * moment. newInstance builds one from a Context the caller already has.
 */
package com.evtetec.hkdlcore.data.datasource;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalPoiLocationConfigDataSource_Factory implements Factory<LocalPoiLocationConfigDataSource> {
  private final Provider<Context> contextProvider;

  private LocalPoiLocationConfigDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalPoiLocationConfigDataSource get() {
    // The provider is not asked for a Context until get() runs, and it is asked again on every
    // call.
    return newInstance(contextProvider.get());
  }

  public static LocalPoiLocationConfigDataSource_Factory create(Provider<Context> contextProvider) {
    return new LocalPoiLocationConfigDataSource_Factory(contextProvider);
  }

  public static LocalPoiLocationConfigDataSource newInstance(Context context) {
    return new LocalPoiLocationConfigDataSource(context);
  }
}
