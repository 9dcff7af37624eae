/*
 * Supplies LocalUiConfigDataSource instances to Dagger. The only way to build the factory is
 * through create with a Context provider. Each get() takes a Context from that provider and
 * constructs a fresh data source through newInstance.
 */
package com.evtetec.hkdlcore.data.datasource;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalUiConfigDataSource_Factory implements Factory<LocalUiConfigDataSource> {
  private final Provider<Context> contextProvider;

  private LocalUiConfigDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalUiConfigDataSource get() {
    // A new data source is built on every call; this factory keeps no instance between calls.
    return newInstance(contextProvider.get());
  }

  public static LocalUiConfigDataSource_Factory create(Provider<Context> contextProvider) {
    return new LocalUiConfigDataSource_Factory(contextProvider);
  }

  public static LocalUiConfigDataSource newInstance(Context context) {
    return new LocalUiConfigDataSource(context);
  }
}
