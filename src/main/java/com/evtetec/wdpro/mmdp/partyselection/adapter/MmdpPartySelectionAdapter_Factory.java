/*
 * Builds MmdpPartySelectionAdapter from an Integer-keyed map of ViewHolderDelegate objects that an
 * injected Provider supplies. The map is fetched inside every get() rather than at construction,
 * so each call makes a new adapter from whatever map the provider returns at that moment.
 */
package com.evtetec.wdpro.mmdp.partyselection.adapter;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import java.util.Map;

import javax.inject.Provider;

public final class MmdpPartySelectionAdapter_Factory implements Factory<MmdpPartySelectionAdapter> {
  private final Provider<Map<Integer, ViewHolderDelegate<?, ?>>> delegateAdapterMapProvider;

  public MmdpPartySelectionAdapter_Factory(
      Provider<Map<Integer, ViewHolderDelegate<?, ?>>> delegateAdapterMapProvider) {
    this.delegateAdapterMapProvider = delegateAdapterMapProvider;
  }

  @Override
  public MmdpPartySelectionAdapter get() {
    return newInstance(delegateAdapterMapProvider.get());
  }

  public static MmdpPartySelectionAdapter_Factory create(
      Provider<Map<Integer, ViewHolderDelegate<?, ?>>> delegateAdapterMapProvider) {
    return new MmdpPartySelectionAdapter_Factory(delegateAdapterMapProvider);
  }

  /**
   * Static path that skips the Provider, for callers already holding the map; the map reference
   * goes straight to the constructor.
   */
  public static MmdpPartySelectionAdapter newInstance(
      Map<Integer, ViewHolderDelegate<?, ?>> delegateAdapterMap) {
    return new MmdpPartySelectionAdapter(delegateAdapterMap);
  }
}
