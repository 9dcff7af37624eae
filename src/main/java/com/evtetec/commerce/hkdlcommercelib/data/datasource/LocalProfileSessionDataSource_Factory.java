/*
 * Builds LocalProfileSessionDataSource objects from a Context: create() or the constructor stores
 * a Context provider, and each get() reads it and constructs a new data source through
 * newInstance().
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalProfileSessionDataSource_Factory implements Factory<LocalProfileSessionDataSource> {
  private final Provider<Context> contextProvider;

  public LocalProfileSessionDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalProfileSessionDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static LocalProfileSessionDataSource_Factory create(
      Provider<Context> contextProvider) {
    return new LocalProfileSessionDataSource_Factory(contextProvider);
  }

  /**
   * Takes the Context directly, for callers that do not go through a provider.
   */
  public static LocalProfileSessionDataSource newInstance(Context context) {
    return new LocalProfileSessionDataSource(context);
  }
}
