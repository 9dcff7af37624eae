/*
 * Dagger Factory that builds a DefaultFinderItemSorter from an injected Context provider.
 */
package com.evtetec.wdpro.facilityui.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFinderItemSorter_Factory implements Factory<DefaultFinderItemSorter> {
  private final Provider<Context> contextProvider;

  public DefaultFinderItemSorter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultFinderItemSorter get() {
    return provideInstance(contextProvider);
  }

  public static DefaultFinderItemSorter provideInstance(Provider<Context> contextProvider) {
    // Reads the provider on every call and returns a new sorter each time; this method does no
    // caching.
    return new DefaultFinderItemSorter(contextProvider.get());
  }

  public static DefaultFinderItemSorter_Factory create(Provider<Context> contextProvider) {
    return new DefaultFinderItemSorter_Factory(contextProvider);
  }
}
