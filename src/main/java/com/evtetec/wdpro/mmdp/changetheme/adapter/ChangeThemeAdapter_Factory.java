/*
 * Creates ChangeThemeAdapter objects from a map of Integer keys to ViewHolderDelegate values. It
 * resolves the map from mapProvider on each get call and passes it to the adapter constructor.
 */
package com.evtetec.wdpro.mmdp.changetheme.adapter;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import java.util.Map;

import javax.inject.Provider;

public final class ChangeThemeAdapter_Factory implements Factory<ChangeThemeAdapter> {
  private final Provider<Map<Integer, ViewHolderDelegate<?, ?>>> mapProvider;

  public ChangeThemeAdapter_Factory(
      Provider<Map<Integer, ViewHolderDelegate<?, ?>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public ChangeThemeAdapter get() {
    return newInstance(mapProvider.get());
  }

  public static ChangeThemeAdapter_Factory create(
      Provider<Map<Integer, ViewHolderDelegate<?, ?>>> mapProvider) {
    return new ChangeThemeAdapter_Factory(mapProvider);
  }

  /**
   * Passes on the same map reference it receives, without copying, filtering or checking it.
   */
  public static ChangeThemeAdapter newInstance(
      Map<Integer, ViewHolderDelegate<?, ?>> map) {
    return new ChangeThemeAdapter(map);
  }
}
