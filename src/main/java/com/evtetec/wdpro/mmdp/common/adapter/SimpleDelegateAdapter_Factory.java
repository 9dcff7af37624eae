/*
 * Dagger Factory for SimpleDelegateAdapter, whose only input is an integer layout value read from
 * an injected Provider on each get(). create() wraps the given provider in a new factory.
 */
package com.evtetec.wdpro.mmdp.common.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleDelegateAdapter_Factory implements Factory<SimpleDelegateAdapter> {
  private final Provider<Integer> layoutProvider;

  public SimpleDelegateAdapter_Factory(Provider<Integer> layoutProvider) {
    this.layoutProvider = layoutProvider;
  }

  @Override
  public SimpleDelegateAdapter get() {
    // The provider's Integer is unboxed into newInstance's int parameter, so a provider returning
    // null throws NullPointerException here.
    return newInstance(layoutProvider.get());
  }

  public static SimpleDelegateAdapter_Factory create(Provider<Integer> layoutProvider) {
    return new SimpleDelegateAdapter_Factory(layoutProvider);
  }

  public static SimpleDelegateAdapter newInstance(int layout) {
    return new SimpleDelegateAdapter(layout);
  }
}
