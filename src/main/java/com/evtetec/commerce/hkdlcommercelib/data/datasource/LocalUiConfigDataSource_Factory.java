/*
 * Builds LocalUiConfigDataSource objects from a Context; get() pulls the Context from the stored
 * provider on each call and passes it to newInstance(), so every call yields a new data source.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalUiConfigDataSource_Factory implements Factory<LocalUiConfigDataSource> {
  private final Provider<Context> contextProvider;

  public LocalUiConfigDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalUiConfigDataSource get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Returns a new factory on every call, since no factory instance is shared here.
   */
  public static LocalUiConfigDataSource_Factory create(Provider<Context> contextProvider) {
    return new LocalUiConfigDataSource_Factory(contextProvider);
  }

  public static LocalUiConfigDataSource newInstance(Context context) {
    return new LocalUiConfigDataSource(context);
  }
}
