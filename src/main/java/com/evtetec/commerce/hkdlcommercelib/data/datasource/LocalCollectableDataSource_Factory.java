/*
 * Builds LocalCollectableDataSource objects from an Android Context; get() fetches the context
 * from the stored provider at call time, and newInstance() wraps it in a new data source on each
 * call.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalCollectableDataSource_Factory implements Factory<LocalCollectableDataSource> {
  private final Provider<Context> applicationContextProvider;

  public LocalCollectableDataSource_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public LocalCollectableDataSource get() {
    return newInstance(applicationContextProvider.get());
  }

  public static LocalCollectableDataSource_Factory create(
      Provider<Context> applicationContextProvider) {
    return new LocalCollectableDataSource_Factory(applicationContextProvider);
  }

  /**
   * Lets callers that already hold a Context build the data source directly, without going through
   * the provider.
   */
  public static LocalCollectableDataSource newInstance(Context applicationContext) {
    return new LocalCollectableDataSource(applicationContext);
  }
}
