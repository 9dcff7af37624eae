/*
 * Dagger Factory for TitleDelegateAdapter in which get() and newInstance() each allocate a new
 * adapter; create() always returns the same factory, since it carries no state.
 */
package com.evtetec.wdpro.mmdp.common.adapter;

import dagger.internal.Factory;

public final class TitleDelegateAdapter_Factory implements Factory<TitleDelegateAdapter> {
  @Override
  public TitleDelegateAdapter get() {
    return newInstance();
  }

  public static TitleDelegateAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TitleDelegateAdapter newInstance() {
    return new TitleDelegateAdapter();
  }

  /**
   * This nested class is initialised on first use, giving a lazily created singleton factory.
   */
  private static final class InstanceHolder {
    private static final TitleDelegateAdapter_Factory INSTANCE = new TitleDelegateAdapter_Factory();
  }
}
