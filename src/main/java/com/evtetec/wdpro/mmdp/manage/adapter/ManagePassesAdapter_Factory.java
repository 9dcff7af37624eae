/*
 * Builds ManagePassesAdapter objects for Dagger and gives each one a map from Integer keys to
 * ViewHolderDelegate instances. get takes that map from the stored provider and passes it to
 * newInstance, which calls the adapter's constructor.
 */
package com.evtetec.wdpro.mmdp.manage.adapter;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import java.util.Map;

import javax.inject.Provider;

public final class ManagePassesAdapter_Factory implements Factory<ManagePassesAdapter> {
  private final Provider<Map<Integer, ViewHolderDelegate<?, ?>>> mapProvider;

  public ManagePassesAdapter_Factory(
      Provider<Map<Integer, ViewHolderDelegate<?, ?>>> delegateMapProvider) {
    this.mapProvider = delegateMapProvider;
  }

  @Override
  public ManagePassesAdapter get() {
    // The provider is asked on every call, so whether adapters share one map depends on how that
    // provider is scoped.
    return newInstance(mapProvider.get());
  }

  public static ManagePassesAdapter_Factory create(
      Provider<Map<Integer, ViewHolderDelegate<?, ?>>> delegateMapProvider) {
    return new ManagePassesAdapter_Factory(delegateMapProvider);
  }

  public static ManagePassesAdapter newInstance(
      Map<Integer, ViewHolderDelegate<?, ?>> delegateMap) {
    return new ManagePassesAdapter(delegateMap);
  }
}
